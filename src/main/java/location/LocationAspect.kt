package location

import android.Manifest
import android.content.Context
import app.settings.PermissionRequest
import com.blankj.utilcode.util.LogUtils
import core.AppHolder
import org.aspectj.lang.ProceedingJoinPoint
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object LocationAspect {

    /** The woven callers read the aspect and its failure cause from these two static fields. */
    @JvmField
    val instance: LocationAspect? = this

    @JvmField
    var initFailureCause: Throwable? = null

    /**
     * Around advice of @CheckLocation methods: the method runs once GPS is on and the location
     * permission is granted, asked for on the activity on top.
     *
     * @param jp 切点
     */
    fun around(jp: ProceedingJoinPoint) {
        val activity = AppHolder.getInstance().currentActivity ?: return
        LocationPermissionGuard.requestLocation(activity, jp)
    }

    /**
     * @param context 上下文
     * @return 是否已授予精确定位权限
     */
    @JvmStatic
    fun isFineLocationGranted(context: Context): Boolean {
        return PermissionRequest.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * 继续执行被拦截的方法，出错时记录日志
     *
     * @param jp 切点
     */
    @JvmStatic
    fun proceed(jp: ProceedingJoinPoint) {
        try {
            jp.proceed()
        }catch (throwable: Throwable){
            LogUtils.e("LocationAspect", throwable.message);
        }
    }
}
