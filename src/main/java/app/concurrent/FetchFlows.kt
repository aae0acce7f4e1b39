/*
 * Turns a BaseFlowHandler request into a PageEvent flow and collects it: createFetchFlow emits
 * Loading and then Success, passing exceptions to handleError, and fetchData routes each event to
 * the handler and the progress dialog.
 */
package app.concurrent

import com.ralveza.pagehelper.PageEvent
import com.ralveza.pagehelper.isIdleLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.dialogs.TaskManager

/**
 * 请求数据并包装为 PageEvent：开始时发出加载事件，异常交给 handleError
 */
fun <P, R> BaseFlowHandler<P, R>.createFetchFlow(params: P): Flow<PageEvent<R>> {
    return MappedFlow(flow {
        val data = handleRequest(params)
        emit(data)
    }).onStart {
        emit(PageEvent.Loading("", false))
    }.catch {
        handleError(it, this)
    }
}
fun <P, R> BaseFlowHandler<P, R>.fetchData(scope: CoroutineScope, params: P, showDialog: Boolean) {
    scope.launch {
        // flowOn moves the request to Dispatchers.IO, while this collect block still runs in the
        // scope's own context.
        createFetchFlow(params).flowOn(Dispatchers.IO).collect {
            if (it is PageEvent.Success) {
                handler.onSuccess(it)
            } else if (it is PageEvent.Error) {
                // Errors whose handled flag is already set do not reach onError.
                if (!it.handled) {
                    onError(it)
                }
            }
            if (showDialog) {
                if (it.isIdleLoading()) TaskManager.getInstance().show()
                else TaskManager.getInstance().dismiss()
            }
        }
    }
}
