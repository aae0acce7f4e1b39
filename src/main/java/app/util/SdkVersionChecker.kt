package app.util

import android.content.Context
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred

/**
 * 检查SDK版本是否符合要求的实用程序
 */
@StabilityInferred(parameters = 0)
object SdkVersionChecker {

    /**
     * 检查SDK版本是否满足要求
     *
     * @param context 上下文
     * @param sdk     能够实现所需功能的终端SDK版本号
     * @return 如果SDK所在版本是否满足要求，则返回true，否则返回false
     */
    @JvmStatic
    fun isSdkLevelSupported(context: Context, sdk: Int) =
        Build.VERSION.SDK_INT >= sdk && context.applicationContext.applicationInfo.targetSdkVersion >= sdk
}
