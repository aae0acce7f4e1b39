/*
 * Runs one page load through a PageSource and publishes the outcome on a channel. loadInitial
 * builds a flow with createFetchFlow from lastResult's next key and collects it through
 * PageEventSink. That collector calls handleEvent, which stores each success in lastResult and
 * unwraps it onto pageEvents. lastResult must be set before loadInitial does anything.
 */
package com.ralveza.pagehelper

import app.pagehelper.LoadListProvider
import app.pagehelper.PageConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

class PageFetch<Key, Input, Value : LoadListProvider>(
    val scope: CoroutineScope,
    val config: PageConfig,
    val pageSrc: PageSource<Key, Input, Value>,
    val key: Key) {

    /**
     * This is a rendezvous channel, so each send in handleEvent suspends until a pageFlow
     * collector takes the event.
     */
    val pageEvents = Channel<PageEvent<Value>>()
    val pageFlow = pageEvents.receiveAsFlow()
    var lastResult: PageSource.PageResult<Key, Value>? = null
    var keyProvider: (() -> Input)? = null
    suspend fun loadInitial() {
        // Returns at once when there is no earlier result or it has no next key.
        val fetchKey = lastResult?.nextKey ?: return
        createFetchFlow(PageSource.PageParam(config.pageSize, fetchKey, keyProvider?.invoke()), LoadState.Idle).collect(PageEventSink(this))
    }

    suspend fun handleEvent(event: PageEvent<PageSource.PageResult<Key, Value>>) {
        when(event) {
            is PageEvent.Success -> {
                lastResult = event.data
                pageEvents.send(PageEvent.Success(event.data.data, event.extra))
            }
            is PageEvent.Error -> {
                pageEvents.send(PageEvent.Error(event.t, event.canRetry))
            }
            is PageEvent.Loading -> {
                pageEvents.send(PageEvent.Loading(event.msg, event.endOfPaging))
            }
        }
    }

    fun createFetchFlow(param: PageSource.PageParam<Key, Input>, loadState: LoadState): Flow<PageEvent<PageSource.PageResult<Key, Value>>> {
        // A key different from the constructor's counts as a forced refresh. It shows loadMoreMsg,
        // marks Loading as end of paging, makes errors retryable, and maps a null nextKey to
        // Failure with loadNoMoreMsg.
        val isForceRefresh = key != param.key
        return flow { emit(pageSrc.load(param)) }.map<PageSource.PageResult<Key, Value>, PageEvent<PageSource.PageResult<Key, Value>>> {
            val pageResult = if(isForceRefresh){
                if(it.nextKey == null) PageStatus.Failure(config.loadNoMoreMsg) else PageStatus.Empty
            }else PageStatus.Empty
            // A result flagged forceRefresh replaces the given state with Finished(true).
            val newLoadState = if(it.forceRefresh) LoadState.Finished(true) else loadState
            PageEvent.Success(it, VmExtra(pageResult, newLoadState))
        }.onStart { emit(PageEvent.Loading(if(isForceRefresh) config.loadMoreMsg else config.loadMsg, isForceRefresh)) }
            .catch { emitError(it, isForceRefresh) }.flowOn(Dispatchers.IO)
    }


    suspend fun FlowCollector<PageEvent<PageSource.PageResult<Key, Value>>>.emitError(t: Throwable, canRetry : Boolean) {
        emit(PageEvent.Error(t, canRetry))
    }

}
