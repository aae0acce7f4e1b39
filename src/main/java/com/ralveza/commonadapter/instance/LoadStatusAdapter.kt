/*
 * Shows at most one row, describing the current LoadStatus through the proxy entry registered for
 * that status's class. The row exists only when status is not Idle and has a registered proxy;
 * callers change status and send the notifications themselves.
 */
package com.ralveza.commonadapter.instance

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.StatusBinding
import com.ralveza.commonadapter.base.CommonVh
import adapter.item.LoadStatus
import proxy.ProxyEntry

class LoadStatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val proxies = LinkedHashMap<Class<*>, ProxyEntry<LoadStatus>>()
    val viewTypeNames = LinkedHashSet<String>()
    var status: LoadStatus = LoadStatus.Idle

    fun shouldShow(status: LoadStatus): Boolean =
        !(status is LoadStatus.Idle || !proxies.containsKey(status.javaClass))

    override fun getItemCount(): Int = if (shouldShow(status)) 1 else 0

    /**
     * The view type is the position of the proxy's class name in viewTypeNames insertion order,
     * falling back to 0 when the name is not listed.
     */
    override fun getItemViewType(position: Int): Int {
        val entry = proxies[status.javaClass]!!
        val name = entry.proxy::class.toString()
        var vt = 0
        for (candidateName in viewTypeNames) {
            if (candidateName == name) {
                return vt
            }
            vt++
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val entry = proxies[status.javaClass]!!
        return entry.proxy.onCreateVh(parent, viewType, null).also {
            entry.attacher.attach(it, StatusBinding(this))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CommonVh
        val entry = proxies[status.javaClass]!!
        entry.proxy.onBindVh(holder, position, status, mutableListOf(), null)
    }
}
