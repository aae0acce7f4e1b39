/*
 * Around-closure body selected by type. Type 0 wraps a store number and start time in a
 * GetBatteryRequest and posts it to BatteryInfoVM.batteryRequest. Any other type applies
 * SingleClickAspect's around advice to the address-picker call. It wraps the same activity,
 * callback and JoinPoint in an AppointmentTask of type 1, turns that into a ProceedingJoinPoint
 * and hands it to the aspect. The address screen therefore opens only if the advice proceeds.
 */
package app.tasks;

import aop.SingleClick;
import aop.SingleClickAspect;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.home.model.GetBatteryRequest;
import com.valralix.home.ui.viewmodel.BatteryInfoVM;
import com.valralix.mine.ui.activity.AddressActivity;

import java.lang.annotation.Annotation;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BatteryInfoTask extends AroundClosure {

    public final int type;

    public BatteryInfoTask(Object[] args, int type) {
        super(args);
        this.type = type;
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        // arguments captured when the closure was created
        Object[] state = this.state;
        switch (type) {
            case 0: {
                BatteryInfoVM proxy = (BatteryInfoVM) state[0];
                String storeNo = (String) state[1];
                long startTime = Conversions.longValue(state[2]);
                JoinPoint call = (JoinPoint) state[3];

                proxy.batteryRequest.postValue(new GetBatteryRequest(storeNo, startTime));
                return null;
            }
            default: {
                BaseActivity activity = (BaseActivity) state[0];
                AddressActivity.SendLocationCallback callback = (AddressActivity.SendLocationCallback) state[1];
                JoinPoint call = (JoinPoint) state[2];

                JoinPoint.StaticPart joinPoint = AddressActivity.sendLocationJoinPoint;

                SingleClickAspect inst = SingleClickAspect.aspectOf();

                // The inner closure gets the same three values in the same order, so proceeding
                // runs the address-opening branch with the original arguments.
                ProceedingJoinPoint result = new AppointmentTask(new Object[]{activity, callback, call}, 1).linkClosureAndJoinPoint(65536);
                // annotation of the advised method, looked up once and cached
                Annotation annotation = AddressActivity.aroundAnnotationCache;
                // The reflective lookup runs only while the static cache is empty; later calls
                // reuse the stored annotation. It throws NoSuchMethodException, declared on run,
                // if AddressActivity has no method of that name with those parameter types.
                if (annotation == null) {
                    annotation = AddressActivity.class.getDeclaredMethod("N"
                            , BaseActivity.class, AddressActivity.SendLocationCallback.class)
                            .getAnnotation(SingleClick.class);
                    AddressActivity.aroundAnnotationCache = annotation;
                }
                // The annotation is passed so the aspect can read its settings. run returns null
                // whatever the aspect does.
                inst.around(result, (SingleClick) annotation);

                return null;
            }
        }
    }
}
