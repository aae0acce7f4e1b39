package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared executors. mainThread runs each task on the main looper, in posting order; executor runs
 * background work on a pool.
 */
public final class TaskExecutors {
    private static volatile TaskExecutors instance;

    public final Executor mainThread;
    public final Executor executor;

    private TaskExecutors() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThread = handler::post;
        this.executor = Executors.newCachedThreadPool();
    }

    public static TaskExecutors get() {
        if (instance == null) {
            synchronized (TaskExecutors.class) {
                if (instance == null) {
                    instance = new TaskExecutors();
                }
            }
        }
        return instance;
    }
}
