/*
 * Small helpers that attach a suppressed exception unless it is the same object, check that a
 * parallelism level is at least 1, and convert dp to whole pixels.
 */
package app.util

import android.content.Context

/**
 * 描述: 一些杂七杂八的工具函数
 */
object MiscUtils {

    /**
     * 追加一个抑制后的异常
     */
    fun Throwable.addSuppressedSafely(exception: Throwable) {
        // 不能把异常追加到自身, JDK 会抛出 IllegalArgumentException
        if (this !== exception) {
            addSuppressed(exception)
        }
    }

    /**
     * 验证并发等级
     */
    fun requirePositiveParallelism(parallelism: Int) {
        require(parallelism >= 1) {
            "Expected positive parallelism level, but got $parallelism"
        }
    }

    /**
     * dp转px
     *
     * @return Int
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 10 dp at density
        // 2.625 gives 26.25 + 0.5, which becomes 26.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
