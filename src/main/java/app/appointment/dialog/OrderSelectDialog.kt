/*
 * Shows a full-width panel dialog listing the entries of an OrderBean, and preselects the entry
 * whose osn equals selectText. The init block sizes and styles the panel and wires the header
 * buttons. It then builds the list adapter through ProxyRegistry and either submits the mapped
 * items with a scroll-to-selected callback or shows an empty-state status. CouponCardListener and
 * OrderProxyRegistrar both receive this dialog, so they can reach selectedItem and
 * setConfirmEnabled.
 */
package app.appointment.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cancel.DialogCancelListener
import app.loadmore.ClickDispatcher
import com.ralveza.commonadapter.instance.CommonAdapter
import com.valralix.bsm.common.base.BaseDialog
import com.valralix.bsm.common.model.OrderBean
import com.valralix.mine.R
import com.valralix.mine.ui.proxy.OrderItemBean
import tools.NavigationBarUtils
import tools.ScreenUtils
import kotlin.jvm.internal.Ref
import app.ui.listeners.CouponCardListener
import placeholder.EmptyItem
import placeholder.SingleProxy
import adapter.proxy.OrderItemProxy
import viewholder.ProxyRegistry
import scroll.ScrollToSelected
import adapter.item.LoadStatus
import style.DialogStyles
import app.util.MiscUtils
import kotlinx.coroutines.CoroutineScope

class OrderSelectDialog(
    context: Context,
    scope: CoroutineScope,
    order: OrderBean,
    selectText: String,
    selectListener: (OrderBean.ListDTO) -> Unit
) : BaseDialog.Builder<OrderSelectDialog>(context) {

    lateinit var confirmButton: View
    var selectedItem: OrderBean.ListDTO? = null

    init {

        setLayoutRes(R.layout.dialog_select_order)

        // The panel is the screen height minus 88 minus the navigation bar height when there is
        // one. For example, on a 2400px screen where dpToPx returns 264 and the bar is 126, the
        // height is 2010.
        val screenHeight =
            ScreenUtils.screenHeight() - MiscUtils.dpToPx(activity, 88f) - if (NavigationBarUtils.hasNavigationBar(
                    activity
                )
            ) NavigationBarUtils.navigationBarHeight() else 0

        setHeight(screenHeight)

        setStyle(DialogStyles.PANEL)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setFullWidth(true)

        val tvLeft = findViewById<View>(R.id.tv_left)
        tvLeft.setOnClickListener(ClickDispatcher(this))

        val ivClose = findViewById<View>(R.id.iv_close)
        ivClose.setOnClickListener(DialogCancelListener(this))

        confirmButton = findViewById(R.id.tv_right)
        // Nothing later in init enables this again, so confirm stays disabled even when selectText
        // matches an entry.
        setConfirmEnabled(false)
        confirmButton.setOnClickListener(CouponCardListener(this, selectListener))
        val rv = findViewById<RecyclerView>(R.id.rv)

        // Filled once the adapter exists; the item proxy reads it later.
        val adapterRef = Ref.ObjectRef<CommonAdapter>()

        // The registrar is built inside the builder block before the adapter exists, so it gets
        // the Ref instead; element is assigned here, before any list is submitted.
        adapterRef.element = ProxyRegistry.setUp(rv) {
            setUpDefaults()
            adapter(scope) {
                addProxy(OrderItemProxy(), OrderProxyRegistrar(this@OrderSelectDialog, order, adapterRef))
                addStatus(LoadStatus.StationType::class, SingleProxy())
            }
        } as CommonAdapter

        // -1 means no entry matched. An IntRef lets the mapping lambda write it and gives
        // ScrollToSelected the final value.
        val selectedIndex = Ref.IntRef()
        selectedIndex.element = -1
        // Marks the entry whose order number matches selectText as selected.
        val items = mapOrderItems(order) { proxy, index ->
            val select = proxy.osn == selectText
            // If several entries share the osn, each one is marked selected, but the last match
            // wins for selectedIndex and selectedItem.
            if (select) {
                selectedIndex.element = index
                selectedItem = proxy
            }
            OrderItemBean(proxy, select)
        }

        // An empty order list shows the placeholder text as a load status instead of submitting an
        // empty list.
        if (items.isNotEmpty()) {
            adapterRef.element.submitList(items, callback = ScrollToSelected(rv, selectedIndex, this))
        } else {
            adapterRef.element.setLoadStatus(
                LoadStatus.StationType(
                    EmptyItem(
                        "— 暂无数据 —",
                        -1
                    )
                )
            )
        }
    }

    /**
     * A disabled button is also drawn at half opacity.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
        confirmButton.alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * The mapper gets each entry with its zero-based position, so the third order arrives with
     * index 2. The result keeps the order and size of order.list, and is empty for an empty list.
     */
    fun mapOrderItems(
        order: OrderBean,
        mapper: (OrderBean.ListDTO, Int) -> OrderItemBean
    ): List<OrderItemBean> {
        val list = ArrayList<OrderItemBean>()
        var index = 0
        for (s in order.list) {
            list.add(mapper(s, index))
            index++
        }
        return list
    }

    companion object {
        const val initialIndex = 0
    }
}
