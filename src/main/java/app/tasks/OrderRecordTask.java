/*
 * Around-closure body chosen by type. Type 0 builds the paged order-record query from page, date
 * range, station, payment filter and plate, and posts it to OrderRecordVM.recordsInput. It matches
 * AddCouponTask type 0 except that it adds pageNum and pageSize and posts to a different field.
 * Any other type posts a JSON body from a fresh builder to AccountCancelVM.logOffTrigger, whose
 * observers act on it.
 */
package app.tasks;

import android.text.TextUtils;

import app.network.json.JsonBodyBuilder;
import com.valralix.home.ui.viewmodel.OrderRecordVM;
import com.valralix.mine.ui.viewmodel.AccountCancelVM;

import java.util.HashMap;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderRecordTask extends AroundClosure {

    public final int type;

    public OrderRecordTask(Object[] args, int type) {
        super(args);
        this.type = type;
    }

    @Override
    public Object run(Object[] args) {
        // arguments captured when the closure was created
        Object[] state = this.state;
        switch (type) {
            case 0: {
                OrderRecordVM proxy = (OrderRecordVM) state[0];
                int page = Conversions.intValue(state[1]);
                String startDate = (String) state[2];
                String endDate = (String) state[3];
                String stationName = (String) state[4];
                int pay = Conversions.intValue(state[5]);
                String plateNumber = (String) state[6];
                JoinPoint call = (JoinPoint) state[7];

                JoinPoint.StaticPart joinPoint = OrderRecordVM.getOrderRecordsPoint;

                HashMap<String, Object> params = new HashMap<>();
                // pageNum is passed through unchanged, and the page size is fixed at 10.
                params.put("pageNum", page);
                params.put("pageSize", 10);
                // Both bounds are stretched to whole days by appending 00:00:00 to the start date
                // and 23:59:59 to the end date. A null or empty date leaves its key out.
                if (!TextUtils.isEmpty(startDate)) {
                    params.put("start", startDate + " 00:00:00");
                }
                if (!TextUtils.isEmpty(endDate)) {
                    params.put("end", endDate + " 23:59:59");
                }
                if (!TextUtils.isEmpty(stationName)) {
                    params.put("stationName", stationName);
                }
                if (!TextUtils.isEmpty(plateNumber)) {
                    params.put("plateNumber", plateNumber);
                }
                // Pay codes are translated for the server: 1 becomes "0", 2 stays "2" and 3
                // becomes "1". Any other value omits paymentStatus.
                switch (pay) {
                    case 1:
                        params.put("paymentStatus", "0");
                        break;
                    case 2:
                        params.put("paymentStatus", "2");
                        break;
                    case 3:
                        params.put("paymentStatus", "1");
                        break;
                }
                proxy.recordsInput.postValue(params);
                return null;
            }
            default: {
                AccountCancelVM proxy = (AccountCancelVM) state[0];
                JoinPoint call = (JoinPoint) state[1];

                // No params are added to the builder, so posting the built body is itself the
                // signal.
                proxy.logOffTrigger.postValue(JsonBodyBuilder.create().build());
                return null;
            }
        }
    }
}
