package adapterdsl

import adapter.AdapterWrapper
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralveza.commonadapter.instance.CommonAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * Registers proxies on the adapter being set up.
 */
class AdapterBuilder(adapter: CommonAdapter) : AdapterWrapper(adapter)

/**
 * The receiver of RecyclerView.setUp: the list's layout and decorations, then its adapter.
 */
class AdapterSetup(val recyclerView: RecyclerView) {
    var adapter: RecyclerView.Adapter<*>? = null

    /** A vertical list unless a layout manager is already set. */
    fun setUpDefaults() {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
    }

    fun setupDefaults() = setUpDefaults()

    fun addAll() = setUpDefaults()

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(decoration)
    }

    fun adapter(scope: CoroutineScope, init: AdapterBuilder.() -> Unit): CommonAdapter {
        val commonAdapter = CommonAdapter(scope)
        AdapterBuilder(commonAdapter).init()
        recyclerView.bindAdapter(commonAdapter)
        adapter = commonAdapter
        return commonAdapter
    }
}

/**
 * Sets the list up and returns the adapter made in it.
 */
fun RecyclerView.setUp(init: AdapterSetup.() -> Unit): RecyclerView.Adapter<*>? {
    val setup = AdapterSetup(this)
    setup.init()
    return setup.adapter
}

/**
 * Shows the adapter's rows followed by its status row.
 */
fun RecyclerView.bindAdapter(adapter: CommonAdapter) {
    val status = adapter.statusAdapter
    this.adapter = if (status != null) ConcatAdapter(adapter, status) else adapter
}
