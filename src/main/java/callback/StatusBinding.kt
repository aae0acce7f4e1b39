package callback

import com.ralveza.commonadapter.instance.LoadStatusAdapter

/**
 * The status row's item is the adapter's current status.
 */
class StatusBinding(private val adapter: LoadStatusAdapter) : (Int) -> Any? {
    override fun invoke(position: Int): Any? = adapter.status
}
