/*
 * Builds intents that open this app's pages in the system settings, returning a candidate only
 * when IntentUtils.isIntentAvailable accepts it. getAppSettingsIntent tries screens from the app's
 * own details page down to the general settings screen. getMiuiPermissionIntent puts the
 * security-center launch intent behind the permission-editor intent with
 * SafeIntents.attachSubIntent, so a SafeIntents launcher can fall back to it when the editor fails
 * to start.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 应用设置意图封装类
 */
public final class AppSettingsIntents {

    /**
     * 获取应用详情页
     */
    @Nullable
    public static Intent getAppSettingsIntent(@NonNull Context context) {
        // 应用详情页面
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(IntentUtils.getPackageUri(context));
        if (IntentUtils.isIntentAvailable(context, intent)) {
            return intent;
        }
        // 应用列表页面
        intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
        if (IntentUtils.isIntentAvailable(context, intent)) {
            return intent;
        }
        intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        if (IntentUtils.isIntentAvailable(context, intent)) {
            return intent;
        }
        // 系统设置
        intent = new Intent(Settings.ACTION_SETTINGS);
        if (IntentUtils.isIntentAvailable(context, intent)) {
            return intent;
        }
        // Null when not even the general settings screen resolves, so callers must check the
        // result.
        return null;
    }

    /**
     * 小米权限设置
     */
    @Nullable
    public static Intent getMiuiPermissionIntent(Context context) {
        Intent permEditIntent = new Intent()
                .setAction("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.getPackageName());
        Intent secCenterIntent = context.getPackageManager()
                .getLaunchIntentForPackage("com.miui.securitycenter");
        if (!IntentUtils.isIntentAvailable(context, secCenterIntent)) {
            secCenterIntent = null;
        }
        if (!IntentUtils.isIntentAvailable(context, permEditIntent)) {
            permEditIntent = null;
        }
        if (IntentUtils.isIntentAvailable(context, secCenterIntent)) {
            return SafeIntents.attachSubIntent(permEditIntent, secCenterIntent);
        }
        // Reached when the security center does not resolve; this is null if the editor did not
        // resolve either.
        return permEditIntent;
    }
}
