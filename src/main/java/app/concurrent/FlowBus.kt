/*
 * Delivers events through per-class MutableSharedFlows chosen by the FlowEvent annotation on the
 * event's class. Sticky events go to a strongly held flow that is created on demand, keep-alive
 * events go only to a strong flow that already exists, and all other events go only to a weakly
 * held flow that is still alive. Each emit runs in its own coroutine on a shared IO scope.
 */
package app.concurrent

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 按事件类型分发的事件总线，基于 MutableSharedFlow
 */
class FlowBus {
    companion object {
        private val lazyInstance = lazy { FlowBus() }
        val instance: FlowBus by lazyInstance
    }
    // 粘性或常驻事件的 MutableSharedFlow
    private val flows = ConcurrentHashMap<Class<*>, MutableSharedFlow<*>>()

    // SharedFlow 弱引用
    private val weakFlows = ConcurrentHashMap<Class<*>, WeakReference<MutableSharedFlow<*>>>()

    /**
     * SupervisorJob stops one failed emit from cancelling the scope and the emits that follow it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // 5 分钟后清理已被回收的弱引用
        scope.launch {
            // Runs once, 300,000 ms after construction, and does not repeat.
            delay(300_000L)
            weakFlows.forEach { (key, wdf) ->
                if (wdf.get() == null) {
                    // The two-argument remove deletes the entry only if the key still maps to this
                    // same reference.
                    weakFlows.remove(key, wdf)
                }
            }
        }
    }

    private fun <T>createFlow(event: FlowEvent?): MutableSharedFlow<T> {
        // Replay 1 lets a sticky flow hand its last event to collectors that arrive later. With no
        // annotation the flow gets replay 0, buffer 1 and DROP_OLDEST.
        val defaultReplay = if (isSticky(event)) 1
        else 0
        val defaultBufferCapacity = event?.bufferCapacity ?: 1
        val defaultOnBuffOverFlow = event?.onBuffOverFlow ?: BufferOverflow.DROP_OLDEST
        return MutableSharedFlow<T>(defaultReplay, defaultBufferCapacity, defaultOnBuffOverFlow)
    }

    private fun isSticky(event: FlowEvent?): Boolean {
        return event?.sticky ?: false
    }

    fun emitNoSuspend(event: Any) {
        // Each call launches a separate coroutine on IO, so two quick calls may emit out of order.
        scope.launch {
            val cls = event.javaClass
            val fe = cls.getAnnotation(FlowEvent::class.java)
            val isSticky = isSticky(fe)
            val keepAlive = fe?.keepChannelAlive ?: false

            if (isSticky) {
                var sf = flows[cls]
                if (sf == null) {
                    val newSf = createFlow<Any?>(fe)
                    // putIfAbsent settles concurrent creation: the thread that loses drops its new
                    // flow and emits into the one already stored.
                    val preSf = flows.putIfAbsent(cls, newSf)
                    sf = preSf ?: newSf
                }
                (sf as MutableSharedFlow<Any?>).emit(event)
            } else if (keepAlive) {
                val sf = flows[cls] as? MutableSharedFlow<Any?>
                sf?.emit(event)
            } else {
                val wdf = weakFlows[cls]
                val sf = wdf?.get() as? MutableSharedFlow<Any?>
                sf?.emit(event)
            }
        }
    }

}
