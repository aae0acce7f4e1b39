/*
 * Around-closure body selected by type. Type 0 posts a booked-only paging query to
 * BookBatteryVM.queryParams. Any other type applies LocationAspect's around advice to the
 * address-picker call, using BatteryInfoTask type 1 as the inner closure. The address screen opens
 * only if every advice in that chain proceeds.
 */
package app.tasks;

import aop.CheckLocation;
import location.LocationAspect;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.home.ui.viewmodel.BookBatteryVM;
import com.valralix.mine.ui.activity.AddressActivity;

import java.lang.annotation.Annotation;
import java.util.HashMap;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BookBatteryTask extends AroundClosure {

    public final int type;

    public BookBatteryTask(Object[] args, int type) {
        super(args);
        this.type = type;
    }

    @Override
    public Object run(Object[] args) throws NoSuchMethodException {
        // arguments captured when the closure was created
        Object[] state = this.state;
        switch (type) {
            case 0: {
                BookBatteryVM proxy = (BookBatteryVM) state[0];
                int page = Conversions.intValue(state[1]);
                JoinPoint call = (JoinPoint) state[2];

                JoinPoint.StaticPart joinPoint = BookBatteryVM.getAppointmentStaticPart;

                HashMap<String, Object> params = new HashMap<>();
                params.put("pageNum", page);
                params.put("pageSize", 10);
                // The status is fixed to booked here, whereas AppointmentRecordTask chooses it
                // from a type argument. Page size is fixed at 10.
                params.put("bookStatus", "booked");
                proxy.queryParams.postValue(params);
                return null;
            }
            default: {
                BaseActivity activity = (BaseActivity) state[0];
                AddressActivity.SendLocationCallback callback = (AddressActivity.SendLocationCallback) state[1];
                JoinPoint call = (JoinPoint) state[2];

                JoinPoint.StaticPart joinPoint = AddressActivity.sendLocationJoinPoint;

                // The aspect instance is read directly. When it is null, the call fails with
                // NoAspectBoundException carrying initFailureCause, and the address screen is not
                // opened.
                LocationAspect inst = LocationAspect.instance;
                if (inst == null) throw new NoAspectBoundException("com.valralix.bsm.common.aop.LocationAspect", LocationAspect.initFailureCause);
                // Nesting: this advice wraps BatteryInfoTask type 1, which applies SingleClickAspect
                // around AppointmentTask type 1, which opens the address screen.
                ProceedingJoinPoint result = new BatteryInfoTask(new Object[]{activity, callback, call}, 1).linkClosureAndJoinPoint(65536);

                // annotation of the advised method, looked up once and cached
                Annotation annotation = AddressActivity.locationAnnotationCache;
                // This is the same lazy one-time lookup as in BatteryInfoTask, but it fills a
                // separate cache field that holds the CheckLocation annotation of the same method.
                if (annotation == null) {
                    annotation = AddressActivity.class.getDeclaredMethod("N"
                            , BaseActivity.class, AddressActivity.SendLocationCallback.class)
                            .getAnnotation(CheckLocation.class);
                    AddressActivity.locationAnnotationCache = annotation;
                }
                CheckLocation locationAnnotation = (CheckLocation) annotation;
                // LocationAspect.around takes only the join point. run returns null whatever the
                // advice does.
                inst.around(result);

                return null;
            }
        }
    }
}
