package callback

import com.ralveza.commonadapter.instance.BaseAdapter

/**
 * Looks up the item of a BaseAdapter row at click time.
 */
class AdapterBinding(private val adapter: BaseAdapter) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = adapter.differ.currentList.getOrNull(position)
}
