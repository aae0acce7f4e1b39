package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application and tracks the activity on top through the activity lifecycle
 * callbacks. The dialogs use the current activity as their context.
 */
public final class AppHolder implements Application.ActivityLifecycleCallbacks {

    private static final AppHolder INSTANCE = new AppHolder();

    public Application application;
    public Context context;
    /** The activity on top; currentActivity, topActivity and activity name the same one. */
    public Activity currentActivity;
    public Activity topActivity;
    public Activity activity;

    private final List<Activity> activities = new ArrayList<>();

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static AppHolder get() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        this.context = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Finishes every open activity, which ends the app. */
    public void exitApp() {
        for (Activity each : new ArrayList<>(activities)) {
            each.finish();
        }
    }

    /** The user declined a forced update: the app may not go on. */
    public void forceUpdate() {
        exitApp();
    }

    private void setTop(Activity top) {
        currentActivity = top;
        topActivity = top;
        activity = top;
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        activities.add(created);
        setTop(created);
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        setTop(resumed);
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        activities.remove(destroyed);
        if (destroyed == currentActivity) {
            setTop(activities.isEmpty() ? null : activities.get(activities.size() - 1));
        }
    }
}
