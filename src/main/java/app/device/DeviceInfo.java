package app.device;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * The device identifier the login sends as deviceNo.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String deviceNo() {
        return DeviceUtils.getUniqueDeviceId();
    }
}
