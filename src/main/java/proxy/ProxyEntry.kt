package proxy

import adapter.builder.LoadMoreBuilder2
import com.ralveza.commonadapter.api.IItemProxy

/**
 * One registered proxy: the item classes it draws (empty: any item no other entry claims) and the
 * attacher that wires the clicks of each holder it creates.
 */
class ProxyEntry<T>(
    val proxy: IItemProxy,
    val attacher: LoadMoreBuilder2 = LoadMoreBuilder2(),
    val classes: List<Class<*>> = emptyList(),
)
