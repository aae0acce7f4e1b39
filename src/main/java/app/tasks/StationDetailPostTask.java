/*
 * Rebuilds the captured arguments of an intercepted call and posts them as LiveData input, with
 * mode choosing the target. Mode 0 expects a PowerStationDetailVM, a station number and a
 * millisecond timestamp. It posts a map holding the station number and that time formatted as a
 * date-time string. Any other mode expects an IMVM plus two ids and posts them as an
 * IMRequestBean. Both branches return null.
 */
package app.tasks;

import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.mine.model.IMRequestBean;
import com.valralix.mine.ui.viewmodel.IMVM;

import java.util.Date;
import java.util.HashMap;

import dateformat.DateFormatCache;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class StationDetailPostTask extends AroundClosure {

    public final int mode;

    public StationDetailPostTask(Object[] objs, int mode) {
        super(objs);
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object run(Object[] objects) {
        switch (mode) {
            case 0: {
                final PowerStationDetailVM vm = (PowerStationDetailVM) state[0];
                final String stationNo = (String) state[1];
                // Conversions.longValue unboxes the captured value, and new Date below reads it as
                // epoch milliseconds.
                final long now = Conversions.longValue(state[2]);
                final JoinPoint call = (JoinPoint) state[3];
                final JoinPoint.StaticPart staticPart = PowerStationDetailVM.getAppointmentTimePoint;
                final HashMap<String, Object> entry = new HashMap<>();
                entry.put("stationNo", stationNo);
                // The pattern uses second precision on a 24-hour clock, so the millisecond part of
                // now is dropped from queryDateTime.
                entry.put("queryDateTime", DateFormatCache.getFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
                vm.appointmentTimeInput.postValue(entry);
                return null;
            }
            default: {
                final IMVM vm = (IMVM) state[0];
                final String fromId = (String) state[1];
                final String toId = (String) state[2];
                final JoinPoint call = (JoinPoint) state[3];
                final JoinPoint.StaticPart staticPart = IMVM.imInfoStaticPart;
                // Slot 1 becomes the bean's first argument and slot 2 its second, so the state
                // array must keep fromId before toId.
                final IMRequestBean b = new IMRequestBean(fromId, toId);
                vm.infoRequest.postValue(b);
                return null;
            }
        }

    }

}
