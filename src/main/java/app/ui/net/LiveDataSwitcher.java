package app.ui.net;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.user.api.ErrorInfo;

public class LiveDataSwitcher {
    /**
     * Loads the result for a trigger value
     * @param <LD>  trigger load params
     * @param <T> return result data
     */
    public interface DataLoader<LD, T> {
        void load(LD loadArgs, MutableLiveData<ErrorInfo<T>> result);
    }

    /**
     * switch map
     * @param liveData current liveData
     * @param loader loader function
     * @param <LD>  trigger load params
     * @param <T> return result data
     * @return  new LiveData
     */
    public static <LD, T> LiveData<ErrorInfo<T>> switchMap(MutableLiveData<LD> liveData, DataLoader<LD, T> loader) {
        // Each new value of liveData runs the loader with a new result; values posted to an
        // earlier result are no longer forwarded.
        return Transformations.switchMap(liveData, new SwitchMapFunction(loader));
    }
}
