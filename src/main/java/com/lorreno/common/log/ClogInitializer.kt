/*
 * A startup initializer that reads the logger's level and then wraps the process-wide uncaught
 * exception handler, so every uncaught throwable is logged first and then passed on to the handler
 * that was installed before. It declares no dependencies.
 */
package com.lorreno.common.log

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import logging.Logger

@Keep
class ClogInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // 初始化日志
        Logger.level
        val mDefaultThreadExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            Logger.e("ClogInitializer", e)
            mDefaultThreadExceptionHandler?.uncaughtException(thread, e)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
