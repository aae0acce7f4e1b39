/*
 * Builds a PageFetch from the config through the supplied factory, then turns each PageEvent into
 * a coroutine launched on that fetch's scope. Load calls loadInitial, and Refresh clears
 * lastResult and collects a new fetch flow into a PageEventRelay.
 */
package app.pagehelper

import com.ralveza.pagehelper.LoadState
import com.ralveza.pagehelper.PageEventRelay
import com.ralveza.pagehelper.PageFetch
import com.ralveza.pagehelper.PageSource
import kotlinx.coroutines.launch

class PageHelper<Key : Any, Input : Any, Value : LoadListProvider>(
    val config: PageConfig,
    pageFetchCreate: (PageConfig) -> PageFetch<Key, Input, Value>
) {
    val pageFetch: PageFetch<Key, Input, Value> = pageFetchCreate.invoke(config)
    val pagingState = pageFetch.pageFlow
    /**
     * Must be true before sendEvent is called, or it throws UnsupportedOperationException.
     */
    var initialized = false

    fun sendEvent(event: PageEvent) {
        if (!initialized) {
            throw UnsupportedOperationException("PageHelper call init first ")
        }
        pageFetch!!.scope.launch {
            when (event) {
                PageEvent.Load -> {
                    pageFetch!!.loadInitial()
                }
                PageEvent.Refresh -> {
                    // Drop the last result and load again from the current key
                    pageFetch!!.lastResult = null
                    // The parameters are the configured page size, the current key and
                    // keyProvider's result (null when there is no provider), and Finished(true) is
                    // passed as the load state.
                    pageFetch!!.createFetchFlow(
                        PageSource.PageParam(pageFetch!!.config.pageSize, pageFetch!!.key, pageFetch!!.keyProvider?.invoke()),
                        LoadState.Finished(true)
                    ).collect(
                        collector = PageEventRelay(pageFetch!!)
                    )
                }
            }
        }
    }
}
