/*
 * Prepends a device header to each payload passed through c. The header is twelve fields written
 * with ByteUtils.writeString and then a zero byte. The fields are fixed platform strings, an id
 * from DeviceIds, the Build manufacturer, model and device, and three DeviceInfo values. The
 * context given at construction is the source for the id and the DeviceInfo fields.
 */
package app.monitor;

import android.content.Context;
import android.os.Build;

import com.amap.api.col._3l.i8;

import java.io.ByteArrayOutputStream;

public final class DeviceHeaderWriter extends i8 {
    public Context context;

    public DeviceHeaderWriter(Context context, i8 next) {
        super(next, null);
        this.context = context;
    }

    @Override // com.amap.api.col._3l.i8
    public final byte[] c(byte[] data) {
        Context context = this.context;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Stays empty if any header write throws and the error is reported, so the payload then
        // passes through without a header.
        byte[] header = new byte[0];
        try {
            // Device header fields, terminated by a zero byte and placed before the payload
            ByteUtils.writeString(byteArrayOutputStream, "1.2.13.6");
            ByteUtils.writeString(byteArrayOutputStream, "Android");
            ByteUtils.writeString(byteArrayOutputStream, "");
            ByteUtils.writeString(byteArrayOutputStream, "");
            ByteUtils.writeString(byteArrayOutputStream, DeviceIds.getId(context));
            ByteUtils.writeString(byteArrayOutputStream, Build.MANUFACTURER);
            ByteUtils.writeString(byteArrayOutputStream, Build.MODEL);
            ByteUtils.writeString(byteArrayOutputStream, Build.DEVICE);
            ByteUtils.writeString(byteArrayOutputStream, "");
            ByteUtils.writeString(byteArrayOutputStream, DeviceInfo.getValue(context));
            ByteUtils.writeString(byteArrayOutputStream, DeviceInfo.getExtra(context));
            ByteUtils.writeString(byteArrayOutputStream, DeviceInfo.getDetail(context));
            byteArrayOutputStream.write(new byte[1]);
            header = byteArrayOutputStream.toByteArray();
        } catch (Throwable e) {
            // If reporting itself throws, the stream is closed and the reporting error is thrown
            // to the caller in place of the original one.
            try {
                ErrorReporter.report(e, "sm", "gh");
            } catch (Throwable e1) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
                throw e1;
            }
        }
        try {
            byteArrayOutputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Header bytes come first and the payload second; for a 40-byte header and a 100-byte
        // payload the result is 140 bytes.
        byte[] result = new byte[header.length + data.length];
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(data, 0, result, header.length, data.length);
        return result;
    }
}
