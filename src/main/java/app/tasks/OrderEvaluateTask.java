/*
 * Around-closure body chosen by type. Type 0 posts an order serial to OrderEvaluateInfoVM.orderSn.
 * Any other type starts the camera and tells it to write the photo to a new file in the app's
 * cache folder. The file name is passed to ImageCaptureListener, so the result handler can locate
 * the photo once the camera returns.
 */
package app.tasks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.feedback.listener.ImageCaptureListener;

import com.blankj.utilcode.util.Utils;
import com.valralix.home.ui.viewmodel.OrderEvaluateInfoVM;
import com.valralix.mine.ui.activity.IMActivity;

import java.io.File;
import java.util.Date;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderEvaluateTask extends AroundClosure {

    public final int type;

    public OrderEvaluateTask(Object[] args, int type) {
        super(args);
        this.type = type;
    }

    @Override
    public Object run(Object[] args) {
        // arguments captured when the closure was created
        Object[] state = this.state;
        switch (type) {
            case 0: {
                OrderEvaluateInfoVM proxy = (OrderEvaluateInfoVM) state[0];
                String orderSn = (String) state[1];
                JoinPoint call = (JoinPoint) state[2];

                proxy.orderSn.postValue(orderSn);
                return null;
            }
            default: {
                IMActivity activity = (IMActivity) state[0];
                JoinPoint call = (JoinPoint) state[1];

                JoinPoint.StaticPart joinPoint = IMActivity.takePhotoPart;

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The name is the current epoch time in milliseconds followed by .jpg. The same
                // name is handed to the listener below, so the two must stay in step.
                String fileName = new Date().getTime() + ".jpg";
                File cacheDir = new File(activity.getCacheDir(), "BSM");
                // Creates the BSM folder under the cache directory on first use; later calls find
                // it already present.
                if (!cacheDir.exists()) cacheDir.mkdirs();
                File file = new File(cacheDir + File.separator + fileName);
                Uri uri = Build.VERSION.SDK_INT >= 24
                        ? FileProvider.getUriForFile(activity, Utils.getApp().getPackageName() + ".provider.fileprovider", file)
                        : Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activity.startActivityForResultWithListener(intent, null, new ImageCaptureListener(activity, fileName));
                return null;
            }
        }
    }
}
