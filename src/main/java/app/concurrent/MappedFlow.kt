/*
 * Adapts any flow so that each value it emits arrives downstream as PageEvent.Success; collecting
 * passes straight to the source through a wrapping collector.
 */
package app.concurrent

import com.ralveza.pagehelper.PageEvent
import com.ralveza.pagehelper.VmExtra
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 映射数据为PageEvent<T>
 */
class MappedFlow<T>(private val source: Flow<T>) : Flow<PageEvent<T>> {
    override suspend fun collect(collector: FlowCollector<PageEvent<T>>) {
        source.collect(MappedFlowCollector(collector))
    }

    private class MappedFlowCollector<T>(private val collector: FlowCollector<PageEvent<T>>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A new VmExtra is created for each value.
            val newValue = PageEvent.Success(value, VmExtra())
            collector.emit(newValue)
        }
    }
}
