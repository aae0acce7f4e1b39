package com.valralix.mine.ui.activity

import app.feedback.listener.MessageResultCallback
import app.feedback.listener.MessageResultHandler
import adapter.item.LoadStatus as ItemType
import loadproxy.ListProxy
import placeholder.SingleProxy
import messagelist.MessageItemProxy
import app.pagehelper.PageAdapterHolder
import proxyregistry.registerProxy

/**
 * Sets up the message list adapter: the message item proxy, the load-more proxy and the status proxy.
 */
class MessageAdapterConfig(private val activity: MessageActivityNew) : (PageAdapterHolder) -> Unit {
    /**
     * Appointment and order item types share one list proxy, so both report results through the
     * same MessageResultCallback.
     */
    override fun invoke(holder: PageAdapterHolder) {
        holder.addProxy(MessageItemProxy(), null)
        registerProxy(
            holder.proxyRegistry,
            listOf(ItemType.AppointmentType::class.java, ItemType.OrderType::class.java),
            ListProxy()
        ) {
            setResultCallback(
                MessageResultCallback(activity)
            )
        }
        // Station items get a separate single proxy and handler; both receive the same
        // activity.
        registerProxy(holder.proxyRegistry, listOf(ItemType.StationType::class.java), SingleProxy()) {
            setResultCallback(
                MessageResultHandler(activity)
            )
        }
    }

}
