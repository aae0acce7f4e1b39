package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.valralix.bsm.common.R;

import app.settings.IntentUtils;
import app.settings.PermissionListener;
import app.settings.SafeIntents;
import app.ui.dialogs.ImageConfirmDialogs;

import java.util.List;

/**
 * After a permanent denial with showDialog set, offers a dialog that opens the permission settings
 * for the denied list.
 */
public class PermissionCallback implements PermissionListener {

	public final PermissionRequests.OnAllowed callback;
	public final Context context;
	public final boolean showDialog;

	public PermissionCallback(PermissionRequests permissionRequests, final PermissionRequests.OnAllowed callback,  boolean showDialog, final Context context) {

		this.callback = callback;
		this.showDialog = showDialog;
		this.context = context;
	}

	@Override
	public void onGranted(@NonNull List<String> permissions, boolean all) {
		// The callback runs only on a full grant; a partial grant or a null callback does
		// nothing.
		if (callback!=null){
			if (all) {
				callback.onAllowed();
			}
		}
	}

	@Override
	public void onDenied(@NonNull List<String> permissions, boolean never) {
		// A plain denial, showDialog false or no matching PermissionText shows nothing.
		if (never && showDialog) {
			PermissionText permission= PermissionInterceptorRegistry.INSTANCE.findPermissionText(permissions);
			if (permission!=null){
				// 引导用户去授权
				ImageConfirmDialogs.show( permission.getTitle(),permission.getContent(), R.mipmap.location_img, 14, 36
                        , new ImageConfirmDialogs.ConfirmCallback() {
					@Override
					public void onConfirm() {
						Context context = PermissionCallback.this.context;
						List<String> list = permissions;
						// With an Activity found from the context, the intent is launched for
						// result with request code 1025; otherwise it is started from the plain
						// context.
						Activity activity = IntentUtils.findActivity(context);
						if (activity != null) {
							Intent intent = IntentUtils.getPermissionIntent(activity, list);
							SafeIntents.startActivityForResultSafely(new SafeIntents.ActivityLauncher(activity, null), intent, 1025);
						} else {
							Intent intent = IntentUtils.getPermissionIntent(context, list);
							// Starting an activity from a non-Activity context requires
							// FLAG_ACTIVITY_NEW_TASK.
							if (!(context instanceof Activity)) {
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							}
							SafeIntents.startActivitySafely(new SafeIntents.ContextLauncher(context, null), intent);
						}
					}
				});

			}
		}
	}


}
