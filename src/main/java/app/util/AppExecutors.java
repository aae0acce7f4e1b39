/*
 * Holds one eagerly built pair of executors: a cached thread pool for background work, and an
 * executor that posts each task to a main-looper handler, so callbacks run on the main thread in
 * posting order.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background executor for work and a main-thread executor for callbacks.
 */
public final class AppExecutors {

    private static final AppExecutors INSTANCE = new AppExecutors();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    public final Executor callbackExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        return INSTANCE;
    }
}
