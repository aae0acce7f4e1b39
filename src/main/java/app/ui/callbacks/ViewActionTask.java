/*
 * Reads its inputs from this.state, ignoring the values passed to run, and always returns null.
 * Kind 0 slots are the crash activity, the clicked view and the join point; other kinds read a
 * view model, a number, a boxed id and the join point.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.valralix.bsm.R;
import com.valralix.bsm.ui.activity.CrashActivity;
import com.valralix.home.model.GetBatteryRequest;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Body of an intercepted call, chosen by kind. Kind 0 handles the crash screen's header icons. Any
 * other kind posts a battery request. The slot order of this.state is fixed per kind.
 */
public class ViewActionTask extends AroundClosure {

    public final int kind;

    public ViewActionTask(Object[] args, int kind) {
        super(args);
        this.kind = kind;
    }

    @Override
    public Object run(Object[] args) {
        switch (kind) {
            case 0:
                args = this.state;
                CrashActivity activity = (CrashActivity) args[0];
                View it = (View) args[1];
                JoinPoint joinPoint = (JoinPoint) args[2];

                String[] prefixes = CrashActivity.stackFramePrefixes;
                // Dispatch is by view id: menu opens the drawer at the start edge, share sends the
                // stored stack trace as plain text through a chooser with an empty title, close
                // acts as back; any other id does nothing.
                int id = it.getId();
                if (id == R.id.iv_main_menu) {
                    activity.drawerLayout.openDrawer(Gravity.START);
                } else if (id == R.id.iv_share) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", activity.stackTrace);
                    activity.startActivity(Intent.createChooser(intent, ""));
                } else if (id == R.id.iv_close) {
                    activity.onBackPressed();
                }
                break;
            default:
                args = this.state;
                PowerStationDetailVM viewModel = (PowerStationDetailVM) args[0];
                String number = (String) args[1];
                // The id sits boxed in the Object array, so it is unboxed through
                // Conversions.longValue before building the request.
                long id1 = Conversions.longValue(args[2]);
                joinPoint = (JoinPoint) args[3];
                viewModel.batteryInput.postValue(new GetBatteryRequest(number, id1));
                break;
        }
        return null;
    }
}
