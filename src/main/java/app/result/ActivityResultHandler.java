package app.result;

import android.content.Intent;
import android.database.Cursor;

import androidx.appcompat.widget.AppCompatTextView;

import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.ui.activity.BindPlateNumberActivity;
import com.valralix.bsm.common.ui.activity.InputPlateNumberActivity;
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity;
import com.valralix.mine.ui.activity.CouponActivity;
import com.valralix.mine.ui.activity.IMActivity;
import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.util.Objects;

/**
 * One listener type serves four screens. kind picks the branch in onActivityResult2 and fixes the
 * runtime type of target, so each constructor's kind must match the cast in its branch.
 */
public final class ActivityResultHandler implements BaseActivity.ActivityResultListener {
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
        // Every branch acts only on resultCode -1 (Activity.RESULT_OK). Any other code, or a null
        // intent where one is read, returns with no effect.
        switch (this.kind) {
            case 0:
                InputPlateNumberActivity.ClickCallback callback = (InputPlateNumberActivity.ClickCallback) this.target;
                int flags = InputPlateNumberActivity.REQUEST_CODE;
                if (resultCode == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("PLATE_NUMBER");
                    callback.onPlateNumber(stringExtra);
                    return;
                }
                return;
            case 1:
                BaseActivity activity = (BaseActivity) this.target;
                int flags2 = UnBindPlateNumberActivity.REQUEST_CODE;
                // Only a BindPlateNumberActivity is closed. Other BaseActivity targets ignore the
                // result.
                if (resultCode == -1 && (activity instanceof BindPlateNumberActivity)) {
                    activity.finish();
                    return;
                }
                return;
            case 2:
                CouponActivity activity2 = (CouponActivity) this.target;
                int flags3 = CouponActivity.DEFAULT_CODE;
                Objects.requireNonNull(activity2);
                if (resultCode == -1) {
                    activity2.resultSet = true;
                    activity2.mViewModel.a();
                    return;
                }
                return;
            default:
                // default takes kind 3 and any other value, so target must be an IMActivity here.
                IMActivity iMActivity = (IMActivity) this.target;
                JoinPoint.StaticPart hostState = IMActivity.openGalleryPart;
                Objects.requireNonNull(iMActivity);
                if (resultCode == -1 && intent != null) {
                    // Resolves the picked content Uri to a file path through the "_data" column
                    // and passes that file to compressImage.
                    Cursor managedQuery = iMActivity.managedQuery(intent.getData(), new String[]{"_data"}, null, null, null);
                    if (managedQuery == null || !managedQuery.moveToFirst()) {
                        return;
                    }
                    int columnIndexOrThrow = managedQuery.getColumnIndexOrThrow("_data");
                    String string = managedQuery.getString(columnIndexOrThrow);
                    if (string == null) {
                        return;
                    }
                    iMActivity.compressImage(new File(string));
                    return;
                }
                return;
        }
    }
}
