/*
 * Starts activities through a Launcher and lets one intent carry fallbacks as a chain stored in
 * its "sub_intent_key" extra. attachSubIntent appends an intent to the end of a chain, and
 * getSubIntent and getDeepestSubIntent walk it. The two start methods try the head of the chain
 * and, when starting throws, retry with the next intent until one starts or the chain ends. The
 * Fragment, Activity and Context launchers adapt the platform start calls to that interface.
 */
package app.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 安全的 Intent 类，用于处理可能失败的 Intent 启动
 */
public final class SafeIntents {

    /**
     * 启动 Activity
     * @param launcher Launcher
     * @param intent Intent
     */
    public static boolean startActivitySafely(@NonNull Launcher launcher, @NonNull Intent intent) {
        try {
            launcher.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception triggers the fallback: for a chain A to B to C, a failing A retries
            // with B, then C, and false comes back only after C also throws; recursion depth
            // equals the chain length.
            final Intent subIntent = getSubIntent(intent);
            if (subIntent != null) {
                return startActivitySafely(launcher, subIntent);
            }
            return false;
        }
    }

    /**
     * 启动 Activity 并写入结果
     * @param launcher Launcher
     * @param intent Intent
     * @param requestCode RequestCode
     */
    public static boolean startActivityForResultSafely(@NonNull Launcher launcher, @NonNull Intent intent, int requestCode) {
        try {
            launcher.launchForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            final Intent subIntent = getSubIntent(intent);
            if (subIntent != null) {
                // Same fallback walk as startActivitySafely, reusing the one requestCode for every
                // intent in the chain.
                return startActivityForResultSafely(launcher, subIntent, requestCode);
            }
            return false;
        }
    }

    public static Intent getSubIntent(@NonNull Intent intent) {
        // Uses the type-checked getParcelableExtra overload from API 33 when
        // VersionUtils.isAndroid13() is true and the untyped one otherwise; either gives null when
        // the extra is absent.
        if (VersionUtils.isAndroid13()) {
            return intent.getParcelableExtra("sub_intent_key", Intent.class);
        }
        return intent.getParcelableExtra("sub_intent_key");
    }

    public static Intent getDeepestSubIntent(@NonNull Intent intent) {
        final Intent subIntent = getSubIntent(intent);
        if (subIntent != null) {
            // Follows the chain to its last intent; an intent without a sub-intent is its own
            // deepest.
            return getDeepestSubIntent(subIntent);
        }
        return intent;
    }

    public static Intent attachSubIntent(@Nullable Intent intent, @Nullable Intent subIntent) {
        // If only one argument is non-null it is returned as is; when both are null, null comes
        // back.
        if (intent == null && subIntent != null) {
            return subIntent;
        } else if (subIntent == null) {
            return intent;
        }
        final Intent deepestSubIntent;
        final Intent subIntent1 = getSubIntent(intent);
        // For an intent A that carries B, subIntent C is put into the extra of the deepest intent
        // reached from A (B here), and A is returned.
        deepestSubIntent = subIntent1 != null ? getDeepestSubIntent(subIntent1) : intent;
        deepestSubIntent.putExtra("sub_intent_key", subIntent);
        return intent;
    }

    /**
     * Abstracts the two start calls so the retry logic above works the same from a fragment, an
     * activity or a plain context.
     */
    public interface Launcher {

        /**
         * 启动 Activity
         * @param intent Intent
         */
        void startActivity(@NonNull Intent intent);

        /**
         * 启动 Activity 并写入结果
         * @param intent Intent
         * @param requestCode RequestCode
         */
        void launchForResult(@NonNull Intent intent, int requestCode);
    }

    /**
     * Fragment启动方式
     */
    public static class FragmentLauncher implements Launcher {

        public final Fragment fragment;

        public FragmentLauncher(Fragment fragment, LaunchOptions options) {
            this.fragment = fragment;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            fragment.startActivity(intent);
        }

        @Override
        public void launchForResult(@NonNull Intent intent, int requestCode) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Activity启动方式
     */
    public static class ActivityLauncher implements Launcher {

        public final Activity activity;

        public ActivityLauncher(Activity activity, LaunchOptions options) {
            this.activity = activity;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            activity.startActivity(intent);
        }

        @Override
        public void launchForResult(@NonNull Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Context启动方式
     */
    public static class ContextLauncher implements Launcher {

        public final Context context;

        public ContextLauncher(Context context, LaunchOptions options) {
            this.context = context;
        }

        @Override
        public void startActivity(@NonNull Intent intent) {
            context.startActivity(intent);
        }

        @Override
        public void launchForResult(@NonNull Intent intent, int requestCode) {
            // Falls back to a plain start when the context has no activity
            final Activity activity = IntentUtils.findActivity(context);
            // Without an activity the requestCode is dropped, so no result comes back for this
            // start.
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }
}
