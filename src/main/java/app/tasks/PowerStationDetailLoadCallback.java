/*
 * A second LiveDataSwitcher loader for PowerStationDetailVM, with three request kinds. Kind 0
 * queries plate numbers from a JSON body, and kind 1 checks an existing booking from a parameter
 * map. Any other kind fetches battery information for a station and start time taken from a
 * GetBatteryRequest. Each branch casts the input, creates the API through ApiClient and schedules
 * it with SchedulingTransformer(true). It then subscribes a callback that is given the view model
 * and the result LiveData.
 */
package app.tasks;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;

import app.user.api.UserApi;

import com.valralix.home.model.GetBatteryRequest;
import com.valralix.home.model.HomeApi;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.home.ui.viewmodel.BatteryInfoCallback;
import com.valralix.home.ui.viewmodel.CheckBookingCallback;
import com.valralix.home.ui.viewmodel.PlateNumberCallback;

import okhttp3.RequestBody;

import java.util.Map;
import java.util.Objects;
import org.aspectj.lang.JoinPoint;

public final class PowerStationDetailLoadCallback implements LiveDataSwitcher.DataLoader {

    public final PowerStationDetailVM viewModel;

    /**
     * Fixed at construction. 0 and 1 select specific requests, and every other value, including
     * negative ones, falls through to the battery query.
     */
    public final int kind;

    public PowerStationDetailLoadCallback(PowerStationDetailVM viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void load(Object data, MutableLiveData result) {
        switch (kind) {
            case 0: {
                PowerStationDetailVM viewModel = this.viewModel;

                // The cast runs when the loader is invoked, so a wrong input type shows up as a
                // ClassCastException at that moment.
                RequestBody body = (RequestBody) data;
                JoinPoint.StaticPart joinPoint = PowerStationDetailVM.getAppointmentTimePoint;
                Objects.requireNonNull(viewModel);

                ApiClient.create(UserApi.class)
                        .queryPlateNumber(body)
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new PlateNumberCallback(viewModel, result));

                return;
            }
            case 1: {
                PowerStationDetailVM viewModel = this.viewModel;

                // This branch expects a Map rather than a RequestBody, even though it goes to the
                // same UserApi as kind 0.
                Map body = (Map) data;
                JoinPoint.StaticPart joinPoint = PowerStationDetailVM.getAppointmentTimePoint;
                Objects.requireNonNull(viewModel);

                ApiClient.create(UserApi.class)
                        .checkBooking(body)
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new CheckBookingCallback(viewModel, result));

                return;
            }
            default: {
                PowerStationDetailVM viewModel = this.viewModel;

                // A null request throws NullPointerException at getStationNo, after the view-model
                // check but before any call is created.
                GetBatteryRequest request = (GetBatteryRequest) data;
                JoinPoint.StaticPart joinPoint = PowerStationDetailVM.getAppointmentTimePoint;
                Objects.requireNonNull(viewModel);

                // The request object is split into station number and start time, which are passed
                // to getBattery as separate arguments.
                ApiClient.create(HomeApi.class)
                        .getBattery(request.getStationNo(), request.getStartTime())
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new BatteryInfoCallback(viewModel, result));
            }
        }
    }

}
