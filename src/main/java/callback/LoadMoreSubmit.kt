package callback

import com.ralveza.commonadapter.base.LoadMoreBuilder
import com.ralveza.commonadapter.instance.CommonAdapter

/**
 * Runs after a page is submitted: loading more is allowed again, then the caller's callback runs.
 */
class LoadMoreSubmit(
    private val adapter: CommonAdapter,
    private val builder: LoadMoreBuilder,
    private val callback: Runnable?
) : Runnable {
    override fun run() {
        builder.state = LoadMoreBuilder.STATE_IDLE
        callback?.run()
    }
}
