package proxyregistry

import adapter.builder.LoadMoreBuilder2
import adapter.item.LoadStatus
import com.ralveza.commonadapter.api.IItemProxy
import com.ralveza.commonadapter.instance.LoadStatusAdapter
import proxy.ProxyEntry

/**
 * Registers proxy for the given status classes of a LoadStatusAdapter, with its click wiring.
 */
fun registerProxy(registry: LoadStatusAdapter, classes: List<Class<*>>, proxy: IItemProxy, init: LoadMoreBuilder2.() -> Unit) {
    val entry = ProxyEntry<LoadStatus>(proxy, LoadMoreBuilder2().apply(init), classes)
    for (type in classes) {
        registry.proxies[type] = entry
    }
    registry.viewTypeNames.add(proxy::class.toString())
}
