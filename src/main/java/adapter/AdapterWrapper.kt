package adapter

import adapter.builder.LoadMoreBuilder2
import adapter.item.LoadStatus
import android.view.View
import android.view.ViewGroup
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.base.CommonVh
import com.ralveza.commonadapter.base.EmptyItemBean
import com.ralveza.commonadapter.instance.CommonAdapter
import com.ralveza.commonadapter.instance.LoadStatusAdapter
import proxy.ProxyEntry
import proxyregistry.registerProxy
import kotlin.reflect.KClass

/**
 * Registers the proxies of a CommonAdapter: item proxies on the adapter itself, status proxies on
 * its LoadStatusAdapter (proxyRegistry), which is created here when the adapter has none.
 */
open class AdapterWrapper(val adapter: CommonAdapter) {

    val proxyRegistry: LoadStatusAdapter = adapter.statusAdapter ?: LoadStatusAdapter().also { adapter.statusAdapter = it }

    init {
        if (adapter.proxies.none { EmptyItemBean.javaClass in it.classes }) {
            adapter.proxies.add(ProxyEntry<EmptyItemBean>(EmptyItemProxy, classes = listOf(EmptyItemBean.javaClass)))
        }
    }

    fun addProxy(proxy: IItemProxy, init: (LoadMoreBuilder2.() -> Unit)? = null) {
        val attacher = LoadMoreBuilder2()
        init?.invoke(attacher)
        adapter.proxies.add(ProxyEntry<Any>(proxy, attacher))
    }

    fun addSingle(classes: List<Class<*>>, proxy: IItemProxy, init: (LoadMoreBuilder2.() -> Unit)? = null) {
        registerProxy(proxyRegistry, classes, proxy, init ?: {})
    }

    fun addStatus(type: KClass<out LoadStatus>, proxy: IItemProxy, init: (LoadMoreBuilder2.() -> Unit)? = null) {
        addSingle(listOf(type.java), proxy, init)
    }

    fun bindLoadStatus(type: KClass<out LoadStatus>, proxy: IItemProxy, init: (LoadMoreBuilder2.() -> Unit)? = null) {
        addStatus(type, proxy, init)
    }

    /**
     * The EmptyItemBean that stands in the list while the status row shows a placeholder takes no
     * space.
     */
    private object EmptyItemProxy : IItemProxy {
        override fun onCreateVh(parent: ViewGroup, viewType: Int, listener: ((Any?) -> Unit)?): CommonVh =
            CommonVh(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) })

        override fun onBindVh(holder: CommonVh, position: Int, data: Any, payloads: MutableList<out Any>, listener: ((Any?) -> Unit)?) {
        }
    }
}
