package app.analytics;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide event poster: an event name ("SELECT_LOGIN", "TO_RESET_PWD", ...) is delivered on the
 * main thread to every registered listener. post, track, send and logEvent are one call.
 */
public final class Analytics {

    public interface Listener {
        void onEvent(String event);
    }

    private static final Analytics INSTANCE = new Analytics();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static Analytics get() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void post(String event) {
        mainHandler.post(() -> {
            for (Listener listener : listeners) {
                listener.onEvent(event);
            }
        });
    }

    public void track(String event) {
        post(event);
    }

    public void send(String event) {
        post(event);
    }

    public void logEvent(String event) {
        post(event);
    }
}
