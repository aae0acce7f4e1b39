/*
 * Around-closure body with two branches chosen by type. Type 0 posts an order number to
 * AppointmentRecordVM.cancelOrderNo for its observers to act on. Any other type opens
 * AddressActivity from the given BaseActivity and routes the screen's result back to the caller's
 * SendLocationCallback. BatteryInfoTask reuses this second branch as the innermost step of its
 * advice chain.
 */
package app.tasks;

import android.content.Intent;

import app.ui.callbacks.ActivityResultHandler;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.home.ui.viewmodel.AppointmentRecordVM;
import com.valralix.mine.ui.activity.AddressActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentTask extends AroundClosure {

    public final int type;

    public AppointmentTask(Object[] args, int type) {
        super(args);
        this.type = type;
    }

    @Override
    public Object run(Object[] args) {
        // arguments captured when the closure was created
        Object[] state = this.state;
        switch (type) {
            case 0: {
                AppointmentRecordVM proxy = (AppointmentRecordVM) state[0];
                String orderNo = (String) state[1];
                JoinPoint call = (JoinPoint) state[2];

                proxy.cancelOrderNo.postValue(orderNo);
                return null;
            }
            default: {
                BaseActivity activity = (BaseActivity) state[0];
                AddressActivity.SendLocationCallback callback = (AddressActivity.SendLocationCallback) state[1];
                JoinPoint call = (JoinPoint) state[2];

                JoinPoint.StaticPart joinPoint = AddressActivity.sendLocationJoinPoint;

                Intent intent = new Intent(activity, AddressActivity.class);
                // Nothing is returned here. The callback hears back only when AddressActivity
                // finishes, through the ActivityResultHandler that wraps it.
                activity.startActivityForResultWithListener(intent, null, new ActivityResultHandler(callback));
                return null;
            }
        }
    }
}
