/*
 * Each event collected from a fetch flow goes straight to PageFetch.handleEvent, so the fetch
 * feeds its own channel.
 */
package com.ralveza.pagehelper

import app.pagehelper.LoadListProvider
import kotlinx.coroutines.flow.FlowCollector

class PageEventRelay<Key, Value : LoadListProvider>(
    private val pageFetch: PageFetch<Key, *, Value>
) : FlowCollector<PageEvent<PageSource.PageResult<Key, Value>>> {
    override suspend fun emit(value: PageEvent<PageSource.PageResult<Key, Value>>) {
        pageFetch.handleEvent(value)
    }
}
