package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Shared executors. mainThread runs each task on the main looper, in posting order.
 */
public final class TaskExecutors {
    private static volatile TaskExecutors instance;

    public final Executor mainThread;

    private TaskExecutors() {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThread = handler::post;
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
