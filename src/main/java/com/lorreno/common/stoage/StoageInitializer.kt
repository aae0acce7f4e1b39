/*
 * A startup initializer that initializes MMKV storage with the given context when it is created,
 * and depends on no other initializer.
 */
package com.lorreno.common.stoage

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV

class StoageInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // 初始化MMKV
        MMKV.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
