/*
 * Adapts a flow into one of ErrorInfo by wrapping every upstream value with ErrorInfo.success,
 * while upstream exceptions propagate unchanged to the collector.
 */
package app.concurrent

import app.user.api.ErrorInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将上游的每个值包装为成功结果。
 */
class ResultMappingFlow<T>(private val upstream: Flow<T>): Flow<ErrorInfo<T>> {

    override suspend fun collect(collector: FlowCollector<ErrorInfo<T>>) {
        upstream.collect { task ->
            collector.emit(ErrorInfo.success(task))
        }
    }

}
