package app.concurrent

import kotlinx.coroutines.channels.BufferOverflow

/**
FlowBus 事件的通道配置
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class FlowEvent constructor(
    val bufferCapacity: Int = 1,
    val keepChannelAlive: Boolean = false,
    val onBuffOverFlow: BufferOverflow = BufferOverflow.DROP_OLDEST,
    val sticky: Boolean = false
)
