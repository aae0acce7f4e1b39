/*
 * Runs the body of two advised methods as AspectJ around-closures, with the branch chosen by type.
 * Type 0 turns order-record filter arguments into a parameter map and posts it to
 * OrderRecordVM.sumInput. Any other type builds a JSON body from a card number and password and
 * posts it to AddCouponVM.bindTrigger. The closure makes no network call itself; observers of
 * those LiveData fields take over. Each branch reads its arguments from the state array at fixed
 * positions.
 */
package app.tasks;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.network.json.JsonBodyBuilder;
import com.valralix.home.ui.viewmodel.OrderRecordVM;
import com.valralix.mine.ui.viewmodel.AddCouponVM;

import okhttp3.RequestBody;

import java.util.HashMap;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddCouponTask extends AroundClosure {

    public final int type;

    /**
     * args must hold the advised call's target, then its parameters, then its JoinPoint, in
     * exactly the positions run reads for that type.
     */
    public AddCouponTask(Object[] args, int type) {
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
                String startDate = (String) state[1];
                String endDate = (String) state[2];
                String stationName = (String) state[3];
                int pay = Conversions.intValue(state[4]);
                String plateNumber = (String) state[5];
                JoinPoint call = (JoinPoint) state[6];

                JoinPoint.StaticPart joinPoint = OrderRecordVM.getOrderRecordsPoint;

                HashMap<String, Object> params = new HashMap<>();
                // Dates are widened to whole days. A start date D becomes "D 00:00:00" and an end
                // date D becomes "D 23:59:59", so both bounds cover the full day. A null or empty
                // date leaves its key out.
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
                // The pay code is translated before sending: 1 sends "0", 2 sends "2" and 3 sends
                // "1". Any other value, such as 0, omits paymentStatus entirely.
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
                // postValue may be called off the main thread. Observers receive the map later on
                // the main thread, and if several posts happen before then, only the last is
                // delivered.
                proxy.sumInput.postValue(params);
                return null;
            }
            default: {
                AddCouponVM proxy = (AddCouponVM) state[0];
                String card = (String) state[1];
                String password = (String) state[2];
                JoinPoint call = (JoinPoint) state[3];

                // Card number and password go into the body as given, with none of the empty
                // checks the filter branch applies.
                MutableLiveData<RequestBody> trigger = proxy.bindTrigger;
                JsonBodyBuilder builder = JsonBodyBuilder.create();
                builder.params.put("cardNo", card);
                builder.params.put("cardPassword", password);
                trigger.postValue(builder.build());
                return null;
            }
        }
    }
}
