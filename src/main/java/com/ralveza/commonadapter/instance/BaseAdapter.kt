/*
 * Dispatches rows to proxy entries: ViewTypeResolver maps each row to a view type that doubles as
 * an index into proxies, and that entry creates and binds the holder and attaches bindings to it.
 * Rows live in differ.currentList; submitList diffs on Dispatchers.Default, then replaces that
 * list on the main thread and dispatches the updates through differ.updateCallback.
 */
package com.ralveza.commonadapter.instance

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import callback.AdapterBinding
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.base.CommonVh
import com.ralveza.commonadapter.diff.DiffCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listdiff.DiffState
import proxy.ProxyEntry
import proxy.ViewTypeResolver

/**
 *  基础Adapter: 支持Adapter 的使用，提供基于Proxy分发的机制，
 *  通过ViewTypeResolver:获取ViewType， 通过attacher:绑定视图联动事件
 */
open class BaseAdapter(scope: CoroutineScope) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val proxies = ArrayList<ProxyEntry<*>>()

    val differ = DiffState(scope, AdapterListUpdateCallback(this))

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        return ViewTypeResolver.resolve(differ.currentList[position], proxies)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Because the view type indexes proxies directly, every resolved type must be a valid
        // index there.
        val entry = proxies[viewType]
        val vh = entry.proxy.onCreateVh(parent, viewType, null)
        entry.attacher.attach(vh, AdapterBinding(this))

        return vh
    }

    /**
     * Full binds forward an empty mutable payload list, so the open overload always gets a
     * non-null list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolder(holder as CommonVh, position, mutableListOf())

    open fun onBindViewHolder(holder: CommonVh, position: Int, payloads: MutableList<Any>) {
        val data = differ.currentList[position]
        val viewType = ViewTypeResolver.resolve(data, proxies)
        val entry = proxies[viewType]
        @Suppress("UNCHECKED_CAST")
        val p = entry.proxy as IItemProxy
        p.onBindVh(holder, position, data, payloads, null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) = onBindViewHolder(holder as CommonVh, position, payloads)

    open fun submitList(commitList: List<Any>, useDiff: Boolean = false, callback: Runnable? = null) {
        differ.scope.launch(Dispatchers.Main) {
            // A later call supersedes this one: only the newest diff is dispatched.
            val generation = ++differ.generation
            // Snapshot the old list, because currentList is cleared and refilled in place below.
            val oldList = differ.currentList.toList()
            // 在后台线程计算差异，回到主线程后再分发更新
            val diffResult = withContext(Dispatchers.Default) {
                DiffUtil.calculateDiff(DiffCallback(commitList, oldList))
            }
            // A higher generation means a newer submitList has started; this result is then
            // dropped, leaving the list unchanged and the callback not run.
            if (generation != differ.generation) return@launch
            // The list is replaced before dispatch so item counts already match when the update
            // callback notifies the adapter.
            differ.currentList.clear()
            differ.currentList.addAll(commitList)
            diffResult.dispatchUpdatesTo(differ.updateCallback)
            callback?.run()
        }
    }
}
