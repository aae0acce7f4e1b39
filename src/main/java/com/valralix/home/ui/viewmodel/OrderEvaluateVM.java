/*
 * Runs the two requests for rating an order. A value set on tagInput fetches the evaluation tags,
 * and a field map set on submitInput sends the evaluation as a JSON body. Each result callback
 * posts into the second lambda argument that LiveDataSwitcher.switchMap supplies.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.json.JsonBodyBuilder;
import app.ui.net.ApiClient;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.SchedulingTransformer;
import app.ui.net.TransformerFactory;
import app.user.api.ErrorInfo;

import com.valralix.home.model.EvaluateTagBean;
import com.valralix.home.model.HomeApi;

import java.util.HashMap;

public class OrderEvaluateVM extends ViewModel {
    public final MutableLiveData<String> tagInput = new MutableLiveData<>();
    public final MutableLiveData<HashMap<String, Object>> submitInput = new MutableLiveData<>();
    /**
     * getEvaluateTag takes no argument, so the string set on tagInput does not change the request.
     */
    public final LiveData<ErrorInfo<EvaluateTagBean>> tagResult =
            LiveDataSwitcher.switchMap(tagInput, (input, result) ->
                    ApiClient.create(HomeApi.class).getEvaluateTag()
                            .compose(TransformerFactory.create())
                            .subscribe(new TagCallback(this, result)));
    /**
     * The map's entries go into the JSON body, and the same map is handed to SubmitCallback, which
     * posts it back so observers know which evaluation finished.
     */
    public final LiveData<ErrorInfo<HashMap<String, Object>>> submitResult =
            LiveDataSwitcher.switchMap(submitInput, (map, result) ->
                    ApiClient.create(HomeApi.class).postEvaluate(JsonBodyBuilder.create().putAll(map).build())
                            .compose(new SchedulingTransformer(true))
                            .subscribe(new SubmitCallback(this, result, map)));
}
