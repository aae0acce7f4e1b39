/*
 * Body of an around-advised appointment-record query. It unpacks page, date range, station, status
 * type and plate from the closure state, builds a paging query map and posts it to
 * AppointmentRecordVM.queryParams for its observers. Text filters are added only when non-empty.
 */
package app.tasks;

import android.text.TextUtils;

import com.valralix.home.ui.viewmodel.AppointmentRecordVM;

import java.util.HashMap;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentRecordTask extends AroundClosure {

    public AppointmentRecordTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // arguments captured when the closure was created
        Object[] state = this.state;
        AppointmentRecordVM proxy = (AppointmentRecordVM) state[0];
        int page = Conversions.intValue(state[1]);
        String startDate = (String) state[2];
        String endDate = (String) state[3];
        String stationName = (String) state[4];
        int type = Conversions.intValue(state[5]);
        String plateNumber = (String) state[6];
        JoinPoint call = (JoinPoint) state[7];

        JoinPoint.StaticPart joinPoint = AppointmentRecordVM.getAppointmentStaticPart;

        HashMap<String, Object> params = new HashMap<>();
        // pageNum is passed through unchanged, and the page size is fixed at 10.
        params.put("pageNum", page);
        params.put("pageSize", 10);
        if (!TextUtils.isEmpty(stationName)) {
            params.put("stationName", stationName);
        }
        if (!TextUtils.isEmpty(plateNumber)) {
            params.put("plateNumber", plateNumber);
        }
        // type picks the bookStatus filter: 1 booked, 2 failure, 3 completed. Type 4 sends five
        // end states joined by commas in one string. Any other value, such as 0, omits the key.
        switch (type) {
            case 1:
                params.put("bookStatus", "booked");
                break;
            case 2:
                params.put("bookStatus", "failure");
                break;
            case 3:
                params.put("bookStatus", "completed");
                break;
            case 4:
                params.put("bookStatus", "expired,cancel,break,canceling,cancel_unlock");
                break;
        }
        // Unlike the order-record queries, dates are sent exactly as given, with no time-of-day
        // suffix.
        if (!TextUtils.isEmpty(startDate)) {
            params.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDate", endDate);
        }
        proxy.queryParams.postValue(params);
        return null;
    }
}
