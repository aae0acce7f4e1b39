/*
 * Creates CommonVh holders by inflating a layout against a parent without attaching it, and
 * forwards adapter setup to the RecyclerView setUp extension; the ViewGroup extension calls the
 * same holder factory.
 */
package viewholder

import adapterdsl.AdapterSetup
import adapterdsl.setUp
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ralveza.commonadapter.base.CommonVh

object ProxyRegistry {
    fun createVh(parent: ViewGroup, @LayoutRes layoutRes: Int): CommonVh =
        CommonVh(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    fun setUp(recyclerView: RecyclerView, init: AdapterSetup.() -> Unit): RecyclerView.Adapter<*>? = recyclerView.setUp(init)
}

fun ViewGroup.createVh(@LayoutRes layoutRes: Int): CommonVh = ProxyRegistry.createVh(this, layoutRes)
