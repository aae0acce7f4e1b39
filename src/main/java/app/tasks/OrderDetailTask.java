/*
 * Around-closure body chosen by type. Type 0 posts an order serial to OrderDetailVM.orderSn for
 * its observers. Any other type opens the system image picker from IMActivity. The chosen image
 * comes back through an ActivityResultHandler bound to that same activity.
 */
package app.tasks;

import android.content.Intent;
import android.provider.MediaStore;

import app.result.ActivityResultHandler;

import com.valralix.home.ui.viewmodel.OrderDetailVM;
import com.valralix.mine.ui.activity.IMActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailTask extends AroundClosure {

    public final int type;

    public OrderDetailTask(Object[] args, int type) {
        super(args);
        this.type = type;
    }

    @Override
    public Object run(Object[] args) {
        // arguments captured when the closure was created
        Object[] state = this.state;
        switch (type) {
            case 0: {
                OrderDetailVM proxy = (OrderDetailVM) state[0];
                String orderSn = (String) state[1];
                JoinPoint call = (JoinPoint) state[2];

                proxy.orderSn.postValue(orderSn);
                return null;
            }
            default: {
                IMActivity activity = (IMActivity) state[0];
                JoinPoint call = (JoinPoint) state[1];

                JoinPoint.StaticPart joinPoint = IMActivity.openGalleryPart;

                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResultWithListener(intent, null, new ActivityResultHandler(activity));
                return null;
            }
        }
    }
}
