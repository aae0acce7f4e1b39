/*
 * Holds empty static hooks that the default callback methods delegate to, so calling them has no
 * effect.
 */
package app.dialog;

// 回调的默认空实现
public final class CallbackNotifier {

    public static void notifyConfirm(AppointmentInfoDialogs.AppointmentInfoCallback callback) {
    }

    public static void notifyCancel(AppointmentInfoDialogs.AppointmentInfoCallback callback) {
    }
}
