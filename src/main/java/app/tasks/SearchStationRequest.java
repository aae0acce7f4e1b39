/*
 * Loads station data for a SearchStationVM through LiveDataSwitcher's DataLoader hook, with mode
 * picking the request. Mode 0 treats the incoming object as a query map and fetches power
 * stations. Any other mode ignores the object and deletes the station search history. Both
 * requests run through the factory transformer and report into the supplied MutableLiveData
 * through a view-model callback.
 */
package app.tasks;

import androidx.lifecycle.MutableLiveData;

import com.valralix.home.model.HomeApi;
import com.valralix.home.ui.viewmodel.SearchStationVM;

import java.util.Map;

import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;
import org.aspectj.lang.JoinPoint;

public final class SearchStationRequest implements LiveDataSwitcher.DataLoader {

    public final int mode;

    public final SearchStationVM viewModel;

    public SearchStationRequest(SearchStationVM viewModel, int mode) {
        super();
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void load(Object o, MutableLiveData mutableLiveData) {
        switch (mode) {
            case 0: {
                final SearchStationVM viewModel = this.viewModel;
                // The cast is unchecked, so o must be a Map of query parameters; any other type
                // fails here with ClassCastException.
                final Map<String, Object> map = (Map) o;
                final JoinPoint.StaticPart state = SearchStationVM.GET_STATION_JOIN_POINT;
                ApiClient.create(HomeApi.class)
                        .getPowerStation(map)
                        .compose(TransformerFactory.create())
                        .subscribe(new SearchStationVM.StationCallback(viewModel, mutableLiveData));
                return;
            }
            default: {
                // This branch does not read the loaded object, because the delete request takes no
                // parameters.
                final SearchStationVM viewModel = this.viewModel;
                final JoinPoint.StaticPart state = SearchStationVM.DELETE_HISTORY_JOIN_POINT;
                ApiClient.create(HomeApi.class)
                        .deleteStationHistory()
                        .compose(TransformerFactory.create())
                        .subscribe(new SearchStationVM.DeleteCallback(viewModel, mutableLiveData));
            }
        }
    }

}
