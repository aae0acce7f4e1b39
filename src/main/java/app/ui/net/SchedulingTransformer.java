/*
 * Rx transformer that subscribes upstream on the IO scheduler and delivers results on the Android
 * main thread. It also wraps the stream with loading-indicator callbacks that act only when the
 * flag is true. The operators are built directly from RxJava's internal classes, with the same
 * null and buffer-size checks the fluent methods run.
 */
package app.ui.net;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class SchedulingTransformer implements ObservableTransformer {

    public final boolean flag;

    public SchedulingTransformer(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        boolean flag = this.flag;
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        ObservableSubscribeOn subscribeOn = new ObservableSubscribeOn<>(upstream, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // delayError is false, so an error can overtake items still queued for the main thread.
        // The queue is sized from Flowable.bufferSize.
        ObservableObserveOn observeOn = new ObservableObserveOn<>(subscribeOn, mainScheduler, false, bufferSize);
        ActionConsumer onSubscribe = new ActionConsumer(flag, 0);
        Action emptyAction = Functions.EMPTY_ACTION;
        // The show callback runs on the subscribing thread when a downstream observer subscribes,
        // before the IO work is scheduled.
        Observable withSubscribe = new ObservableDoOnLifecycle<>(observeOn, onSubscribe, emptyAction);
        ActionConsumer onNext = new ActionConsumer(flag, 1);
        // These callbacks sit after observeOn, so the hide callbacks for items and errors run on
        // the main thread.
        return withSubscribe
                .doOnNext(onNext)
                .doOnError(new ActionConsumer(flag, 2));
    }
}
