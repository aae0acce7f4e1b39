/*
 * Supplies the loader that LiveDataSwitcher calls with each new input for PowerStationDetailVM,
 * choosing one of four requests by kind. Kind 0 fetches appointment times from a parameter map;
 * kind 1 binds a plate from a JSON body. Kind 2 books a battery from a JSON body, and any other
 * kind cancels a booking by order number. Each branch casts data to the type its request needs,
 * creates the API through ApiClient and applies a transformer. It then subscribes a callback that
 * is given the view model and the result LiveData.
 */
package app.tasks;

import androidx.lifecycle.MutableLiveData;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.ui.net.TransformerFactory;

import app.user.api.UserApi;

import com.valralix.home.model.HomeApi;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.home.ui.viewmodel.AppointmentTimeCallback;
import com.valralix.home.ui.viewmodel.BindPlateCallback;
import com.valralix.home.ui.viewmodel.CheckPlateCallback;
import com.valralix.home.ui.viewmodel.CancelBookCallback;

import okhttp3.RequestBody;

import java.util.Map;
import java.util.Objects;
import org.aspectj.lang.JoinPoint;

public final class PowerStationDetailCallback implements LiveDataSwitcher.DataLoader {

    public final PowerStationDetailVM viewModel;

    /**
     * Fixed at construction, so one instance always issues the same request.
     */
    public final int kind;

    public PowerStationDetailCallback(PowerStationDetailVM viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void load(Object data, MutableLiveData result) {
        switch (kind) {
            case 0: {
                PowerStationDetailVM viewModel = this.viewModel;

                // data must be a Map here. Any other type fails with ClassCastException when the
                // loader is invoked, not when it is created.
                Map params = (Map) data;
                JoinPoint.StaticPart joinPoint = PowerStationDetailVM.getAppointmentTimePoint;
                // Throws NullPointerException before any request is built if the loader was
                // constructed with a null view model.
                Objects.requireNonNull(viewModel);

                ApiClient.create(HomeApi.class)
                        .getAppointmentTime(params)
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new AppointmentTimeCallback(viewModel, result));

                return;
            }
            case 1: {
                PowerStationDetailVM viewModel = this.viewModel;

                RequestBody body = (RequestBody) data;
                JoinPoint.StaticPart joinPoint = PowerStationDetailVM.getAppointmentTimePoint;
                Objects.requireNonNull(viewModel);

                ApiClient.create(UserApi.class)
                        .bindPlate(body)
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new BindPlateCallback(viewModel, result));

                return;
            }
            case 2: {
                PowerStationDetailVM viewModel = this.viewModel;

                RequestBody body = (RequestBody) data;
                JoinPoint.StaticPart joinPoint = PowerStationDetailVM.getAppointmentTimePoint;
                Objects.requireNonNull(viewModel);

                ApiClient.create(HomeApi.class)
                        .bookBattery(body)
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new CheckPlateCallback(viewModel, result));

                return;
            }
            default: {
                PowerStationDetailVM viewModel = this.viewModel;

                // The default branch covers every kind other than 0, 1 and 2, including negative
                // values, so all of them cancel a booking. data must then be the order number
                // string.
                String orderNo = (String) data;
                JoinPoint.StaticPart joinPoint = PowerStationDetailVM.getAppointmentTimePoint;
                Objects.requireNonNull(viewModel);

                // Unlike the other three branches, this one uses TransformerFactory.create()
                // rather than SchedulingTransformer(true), so its scheduling follows that factory.
                ApiClient.create(HomeApi.class)
                        .cancelBookBattery(orderNo)
                        .compose(TransformerFactory.create())
                        .subscribe(new CancelBookCallback(viewModel, result));
            }
        }
    }

}
