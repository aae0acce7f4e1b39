/*
 * Creates a new MutableLiveData for each trigger value and lets the loader fill it, so switchMap
 * drops the previous result when a new value arrives. With a null loader, the returned LiveData
 * never receives a value.
 */
package app.ui.net;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

public final class SwitchMapFunction implements Function1 {
    public final LiveDataSwitcher.DataLoader loader;

    public SwitchMapFunction(LiveDataSwitcher.DataLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object input) {
        LiveDataSwitcher.DataLoader dataLoader = this.loader;
        MutableLiveData result = new MutableLiveData<>();
        if (dataLoader != null) {
            dataLoader.load(input, result);
        }

        return result;
    }
}
