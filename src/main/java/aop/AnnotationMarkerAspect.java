package aop;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valralix.bsm.common.R;

import org.aspectj.lang.ProceedingJoinPoint;

import core.AppHolder;

/**
 * Aspect of @AnnotationMarker: the woven methods hand their body to around(), which runs it only
 * when the device is online.
 */
public final class AnnotationMarkerAspect {

    private static final AnnotationMarkerAspect INSTANCE = new AnnotationMarkerAspect();

    private AnnotationMarkerAspect() {
    }

    public static AnnotationMarkerAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * With no active connected network the call is dropped and the hint is toasted. If the
     * application or the ConnectivityManager is missing, the check is skipped and the call goes
     * ahead.
     */
    public Object around(ProceedingJoinPoint joinPoint) {
        Application application = AppHolder.getInstance().application;
        if (application != null) {
            ConnectivityManager manager = ContextCompat.getSystemService(application, ConnectivityManager.class);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isConnected()) {
                    Toast.makeText(application, R.string.common_network_hint, Toast.LENGTH_SHORT).show();
                    return null;
                }
            }
        }
        try {
            return joinPoint.proceed();
        } catch (Throwable throwable) {
            throw AnnotationMarkerAspect.<RuntimeException>sneakyThrow(throwable);
        }
    }

    // The woven callers declare no checked exceptions, so what the body throws passes unchanged.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
