/*
 * App Startup initializer that stores the context it receives in a process-wide companion
 * property. Before its create runs, App Startup first runs the initializers that dependencies
 * returns: StoageInitializer, BaseUiInitializer and ClogInitializer. Until create has run,
 * application stays null, so readers must handle null.
 */
package com.lorreno.common

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import com.lorreno.common.baseui.BaseUiInitializer
import com.lorreno.common.log.ClogInitializer
import com.lorreno.common.stoage.StoageInitializer

@Keep
class ModuleInitializer : Initializer<Unit> {
    companion object {
        /**
         * Set only by setApplication, which create calls; null until then.
         */
        var application: Context? = null
    }

    fun setApplication(context: Context) {
        application = context
    }

    override fun create(context: Context) {
        setApplication(context)
    }

    /**
     * App Startup initializes every class in this list before calling create.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        val list = mutableListOf<Class<out Initializer<*>>>()
        list.add(StoageInitializer::class.java)
        list.add(BaseUiInitializer::class.java)
        list.add(ClogInitializer::class.java)
        return list
    }

}
