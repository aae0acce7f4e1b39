/*
 * Shows a confirm dialog with a title, a text and an image from a drawable resource. The image is
 * fitted to the screen width and scaled to keep its aspect ratio. Its cancel and confirm buttons
 * share DialogButtonListener, and only confirm calls the caller's callback.
 */
package app.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseDialog;

import core.AppHolder;
import style.DialogStyles;
import app.util.MiscUtils;

/**
 * 封装自定义对话框
 */
public class ImageConfirmDialogs {

    /**
     * margin1 and margin2 are the image's top and bottom margins in dp; resourceId must decode to
     * a bitmap, since its size is read without a null check.
     */
    public static void show(String title, String content, int resourceId, int margin1, int margin2, ConfirmCallback callback) {
        new ImageConfirmDialog(title, content, resourceId, margin1, margin2, callback).show();
    }

    public interface ConfirmCallback {
        /**
         * 按钮回调
         */
        void onConfirm();
    }

    /**
     * 自定义图片确认框
     */
    public static final class ImageConfirmDialog extends BaseDialog.Builder<ImageConfirmDialog> {
        public ImageConfirmDialog(String title, String content, int resourceId, int margin1, int margin2, ConfirmCallback listener) {
            super(AppHolder.getInstance().currentActivity);
            setContentView(R.layout.to_setting_layout);
            setAnimStyle(DialogStyles.CONFIRM_ANIM);
            setCancelable(true);
            // Back press can close the dialog, but touching outside it does not.
            setCanceledOnTouchOutside(false);
            setBackgroundDimEnabled(false);
            final TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            final TextView tvContent = (TextView) findViewById(R.id.tv_content);
            tvTitle.setText(title);
            tvContent.setText(content);
            final AppCompatImageView iv = (AppCompatImageView) findViewById(R.id.iv_show);
            // The full bitmap is decoded up front because its pixel size sets the image view's
            // height below.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
            // The image is as wide as the screen minus 124 dp in total.
            lp.width = getResources().getDisplayMetrics().widthPixels - MiscUtils.dpToPx(context, 124f);
            // Height keeps the bitmap's aspect ratio; for example, a 600 by 300 bitmap shown 800
            // px wide gets 800 * 300 / 600 = 400 px. The multiplication comes first so integer
            // division does not drop precision.
            lp.height = (lp.width * height) / width;
            lp.bottomMargin = MiscUtils.dpToPx(context, margin2);
            lp.topMargin = MiscUtils.dpToPx(context, margin1);
            lp.leftMargin = MiscUtils.dpToPx(context, 30f);
            lp.rightMargin = MiscUtils.dpToPx(context, 30f);
            iv.setLayoutParams(lp);
            iv.setImageBitmap(bitmap);
            // Mode 0 only closes the dialog; mode 1 closes it and then calls the callback.
            findViewById(R.id.tv_cancel).setOnClickListener(new DialogButtonListener(this, listener, 0));
            findViewById(R.id.tv_confirm).setOnClickListener(new DialogButtonListener(this, listener, 1));
        }
    }
}
