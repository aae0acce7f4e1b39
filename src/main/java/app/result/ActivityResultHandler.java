/*
 * Routes an activity result to one of four targets, chosen by the constructor that was used. Kind
 * 0 passes a plate number string to an InputPlateNumberActivity.ClickCallback. Kind 1 finishes a
 * BaseActivity if it is a BindPlateNumberActivity. Kind 2 sets a CouponActivity's resultSet flag
 * and calls its view model. Kind 3 resolves a returned content URI to a file path for IMActivity
 * to compress. The target is stored as Object and cast back according to kind.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.widget.AppCompatTextView;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.ui.activity.BindPlateNumberActivity;
import com.valralix.bsm.common.ui.activity.InputPlateNumberActivity;
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity;
import com.valralix.mine.ui.activity.CouponActivity;
import com.valralix.mine.ui.activity.IMActivity;

import java.io.File;
import java.util.Objects;

public final class ActivityResultHandler implements BaseActivity.ActivityResultListener {
    /**
     * Selects the switch branch; each constructor pairs it with its own target type, so the cast
     * in that branch matches.
     */
    public final int kind;
    public final Object target;

    public ActivityResultHandler(BaseActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public ActivityResultHandler(InputPlateNumberActivity.ClickCallback target) {
        this.kind = 0;
        this.target = target;
    }

    public ActivityResultHandler(CouponActivity target) {
        this.kind = 2;
        this.target = target;
    }

    public ActivityResultHandler(IMActivity target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        // Every branch acts only on Activity.RESULT_OK. Any other code, or a null
        // intent where one is read, returns with no effect.
        switch (this.kind) {
            case 0:
                InputPlateNumberActivity.ClickCallback callback = (InputPlateNumberActivity.ClickCallback) this.target;
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // A missing extra yields null, which is passed on unchanged to onPlateNumber.
                    String plateNumber = intent.getStringExtra("PLATE_NUMBER");
                    callback.onPlateNumber(plateNumber);
                    return;
                }
                return;
            case 1:
                BaseActivity activity = (BaseActivity) this.target;
                // Only a BindPlateNumberActivity is finished; any other BaseActivity ignores the
                // result.
                if (resultCode == Activity.RESULT_OK && (activity instanceof BindPlateNumberActivity)) {
                    activity.finish();
                    return;
                }
                return;
            case 2:
                CouponActivity activity2 = (CouponActivity) this.target;
                Objects.requireNonNull(activity2);
                if (resultCode == Activity.RESULT_OK) {
                    // The flag is set before the view model call, so it is already true when a()
                    // runs.
                    activity2.resultSet = true;
                    activity2.mViewModel.a();
                    return;
                }
                return;
            // Only kind 3, from the IMActivity constructor, reaches this branch.
            default:
                IMActivity imActivity = (IMActivity) this.target;
                Objects.requireNonNull(imActivity);
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // Queries the returned URI for the _data column, which for media content holds
                    // a file path.
                    Cursor cursor = imActivity.managedQuery(intent.getData(), new String[]{"_data"}, null, null, null);
                    // A null cursor or an empty result leaves nothing to compress.
                    if (cursor == null || !cursor.moveToFirst()) {
                        return;
                    }
                    int dataColumn = cursor.getColumnIndexOrThrow("_data");
                    String path = cursor.getString(dataColumn);
                    // A row with no stored path is skipped instead of being passed to File.
                    if (path == null) {
                        return;
                    }
                    imActivity.compressImage(new File(path));
                    return;
                }
                return;
        }
    }
}
