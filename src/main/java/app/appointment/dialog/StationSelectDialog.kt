/*
 * Shows a full-width panel dialog listing the entries of a StationBean, and preselects the entry
 * whose name equals selectText. The init block sizes and styles the panel, wires the header
 * buttons and prepares a divider. It maps the stations before building the adapter, so it can
 * attach that divider only when there are items. It then submits the items with a
 * scroll-to-selected callback or shows a blank spaced placeholder. AdapterBindAction and
 * CouponCardListener receive this dialog, which gives them selectedItem and setConfirmEnabled.
 */
package app.appointment.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.monitor.AppContextHolder
import cancel.DialogCancelListener
import app.loadmore.ClickDispatcher
import com.ralveza.commonadapter.instance.CommonAdapter
import com.valralix.bsm.common.base.BaseDialog
import com.valralix.bsm.common.model.StationBean
import com.valralix.bsm.common.utils.DividerItemDecoration
import com.valralix.mine.R
import com.valralix.mine.ui.proxy.SelectStationData
import card.inflate.DimensionUtils
import tools.NavigationBarUtils
import tools.ScreenUtils
import kotlin.jvm.internal.Ref
import app.ui.listeners.CouponCardListener
import placeholder.EmptyItem
import placeholder.SingleProxy
import adapter.proxy.SelectStationItemProxy
import viewholder.ProxyRegistry
import scroll.ScrollToSelected
import adapter.item.LoadStatus
import style.DialogStyles
import app.util.MiscUtils
import kotlinx.coroutines.CoroutineScope

class StationSelectDialog(
    context: Context,
    scope: CoroutineScope,
    station: StationBean,
    selectText: String,
    selectListener: (StationBean.ListDTO) -> Unit
) : BaseDialog.Builder<StationSelectDialog>(context) {

    lateinit var confirmButton: View
    var selectedItem: StationBean.ListDTO? = null

    init {

        setLayoutRes(R.layout.dialog_select_station)

        // The height is the screen height minus 88 minus the navigation bar height when there is
        // one. For example, 2400 − 264 − 126 = 2010 when dpToPx returns 264 and the bar is 126.
        val height =
            ScreenUtils.screenHeight() - MiscUtils.dpToPx(activity, 88f) - if (NavigationBarUtils.hasNavigationBar(
                    activity
                )
            ) NavigationBarUtils.navigationBarHeight() else 0

        setHeight(height)

        setStyle(DialogStyles.PANEL)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setFullWidth(true)

        val tvLeft = findViewById<View>(R.id.tv_left)
        tvLeft.setOnClickListener(DialogCancelListener(this))
        val ivClose = findViewById<View>(R.id.iv_close)
        ivClose.setOnClickListener(ClickDispatcher(this))
        confirmButton = findViewById(R.id.tv_right)
        // Confirm starts disabled, and nothing in init turns it back on, even after a
        // preselection.
        setConfirmEnabled(false)
        confirmButton.setOnClickListener(CouponCardListener(this, selectListener))
        val rv = findViewById<RecyclerView>(R.id.rv)

        // Filled once the adapter exists; the item proxy reads it later.
        val adapterRef = Ref.ObjectRef<CommonAdapter>()

        // The divider gets a margin of 24 and a thickness of 1, both converted by
        // DimensionUtils.toPx, drawn in the black5 color.
        val itemDecoration = DividerItemDecoration()
        itemDecoration.margin = DimensionUtils.toPx(24)
        itemDecoration.height = DimensionUtils.toPx(1)
        itemDecoration.paint.color = AppContextHolder.context.getColor(R.color.black5)

        // -1 stays when no name matches. The IntRef is written inside the lambda and read later by
        // ScrollToSelected.
        val selectedIndex = Ref.IntRef()
        selectedIndex.element = -1

        // Marks the entry whose name matches selectText as selected.
        val items = mapStationItems(station) { proxy, index ->
            val select = proxy.name == selectText
            // Duplicate names all get the selected flag, but the last one sets selectedIndex and
            // selectedItem.
            if (select) {
                selectedIndex.element = index
                selectedItem = proxy
            }
            SelectStationData(proxy, select)
        }

        // 添加分割线
        adapterRef.element = ProxyRegistry.setUp(rv) {
            setUpDefaults()
            // The divider is attached only when there is at least one station, so the empty
            // placeholder is drawn without it.
            if (items.isNotEmpty()) {
                addItemDecoration(itemDecoration)
            }
            adapter(scope) {
                addProxy(SelectStationItemProxy()) {
                    // The click action gets adapterRef, not the adapter, because the adapter is
                    // only assigned once this builder returns. Clicks happen after that.
                    onItemClick(AdapterBindAction(this@StationSelectDialog, station, adapterRef))
                }
                addStatus(LoadStatus.StationType::class, SingleProxy())
            }
        } as CommonAdapter

        // Both branches use adapterRef.element, which the assignment above has already filled.
        if (items.isNotEmpty()) {
            adapterRef.element.submitList(items, callback = ScrollToSelected(rv, selectedIndex, this))
        } else {
            // The empty state uses an empty label pushed down by a top spacing of 44 and no bottom
            // spacing.
            adapterRef.element.setLoadStatus(
                LoadStatus.StationType(
                    EmptyItem(
                        "",
                        spacing = SingleProxy.Spacing(
                            topSpacing = DimensionUtils.toPx(44),
                            bottomSpacing = DimensionUtils.toPx(0)
                        )
                    )

                )
            )
        }
    }

    /**
     * Disabled means not clickable and drawn at alpha 0.5.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
        confirmButton.alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * Indices are zero-based and follow station.list order, so the output has one item per
     * station. An empty list gives an empty result, which leads to the placeholder branch.
     */
    fun mapStationItems(
        station: StationBean,
        mapper: (StationBean.ListDTO, Int) -> SelectStationData
    ): List<SelectStationData> {
        val list = ArrayList<SelectStationData>()
        var index = 0
        for (s in station.list) {
            list.add(mapper(s, index))
            index++
        }
        return list
    }

    companion object {
        const val initialIndex = 0
    }
}
