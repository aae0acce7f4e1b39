/*
 * Issues battery-station requests for a StationBatteryVM as a LiveDataSwitcher data loader, with
 * mode choosing the call. Mode 0 starts a battery swap. Any other mode asks the server whether the
 * record named by the incoming id has been evaluated. Results reach the caller's MutableLiveData
 * through StationBatteryVM callbacks.
 */
package app.tasks;

import androidx.lifecycle.MutableLiveData;

import com.valralix.home.model.HomeApi;
import com.valralix.home.ui.viewmodel.StationBatteryVM;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.ui.net.TransformerFactory;
import org.aspectj.lang.JoinPoint;

public final class StationBatteryRequest implements LiveDataSwitcher.DataLoader {

    public final int mode;

    public final StationBatteryVM viewModel;

    public StationBatteryRequest(StationBatteryVM viewModel, int mode) {
        super();
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void load(Object o, MutableLiveData mutableLiveData) {
        switch (mode) {
            case 0: {
                final StationBatteryVM viewModel = this.viewModel;
                final String roleId = (String) o;
                final JoinPoint.StaticPart state = StationBatteryVM.BATTERY_SWAP_JOIN_POINT;
                ApiClient.create(HomeApi.class)
                        .startBatterySwap()
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new StationBatteryVM.SwapCallback(viewModel, mutableLiveData));
                return;
            }
            default: {
                final StationBatteryVM viewModel = this.viewModel;
                // o must be a String id. It is sent to the server and also handed to
                // HasEvaluatedCallback, so the callback gets the same id that was queried.
                final String id = (String) o;
                final JoinPoint.StaticPart state = StationBatteryVM.HAS_EVALUATED_JOIN_POINT;
                ApiClient.create(HomeApi.class)
                        .hasEvaluated(id)
                        .compose(TransformerFactory.create())
                        .subscribe(new StationBatteryVM.HasEvaluatedCallback(viewModel, mutableLiveData, id));
            }
        }
    }

}
