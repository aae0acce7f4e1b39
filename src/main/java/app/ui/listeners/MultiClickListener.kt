/*
 * One click listener serves seven unrelated targets: each constructor stores its three arguments
 * as holder, adapter and payload and sets kind to a value from 0 to 6. onClick casts the fields
 * back to that constructor's types and runs the matching branch. The branches cover row lookups
 * for binder-based and provider-based quick adapters, an item callback for CommonVh rows, applying
 * the balance filter, writing a picked date or time into tab views or an activity's text view, and
 * expanding a message's text. The casts hold only because each kind is set by exactly one
 * constructor, so a new case needs its own constructor and kind.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveza.commonadapter.base.CommonVh
import com.valralix.bsm.common.ui.view.datepicker.DateTimePickerView
import com.valralix.bsm.common.ui.view.datepicker.TimePickerView
import com.valralix.home.databinding.ActivityFindElectricityBinding
import com.valralix.home.ui.activity.FindElectricityActivity
import com.valralix.mine.model.MessageBean
import com.valralix.wallet.ui.activity.BalanceInfoActivity
import app.ui.dialogs.BalanceFilterDialog
import app.ui.dialogs.BalanceSelectCallback
import app.ui.dialogs.DatePickerDialogs
import app.ui.dialogs.DateRangeTabs
import app.ui.dialogs.TimePickerDialog
import app.ui.dialogs.TimeSelectListener
import dateformat.DateFormatCache
import model.MenuGroup
import u2.ViewModelActionHandler
import adapter.item.ItemClickCallback
import adapter.item.ItemResult

/**
 * 多用途点击监听器，按 kind 分派到不同的处理逻辑
 *
 * BaseBinderAdapter
 * BaseProviderMultiAdapter
 * CommonAdapter
 * 余额筛选、日期、时间选择弹窗
 * AppCompatTextView
 *
 * */
class MultiClickListener : View.OnClickListener {

    /**
     * Its real type depends on kind; each onClick branch casts it back to the type that kind's
     * constructor took.
     */
    val holder: Any
    /**
     * Nullable because the three dialog constructors accept a null listener or callback.
     */
    val adapter: Any?
    val payload: Any?
    val kind: Int

    constructor(holder: BaseViewHolder, adapter: BaseBinderAdapter, payload: com.chad.library.adapter.base.binder.BaseItemBinder<*, *>) {
        kind = 0
        this.holder = holder
        this.adapter = adapter
        this.payload = payload
    }

    constructor(
        holder: BaseViewHolder,
        adapter: BaseProviderMultiAdapter<*>,
        provider: com.chad.library.adapter.base.provider.BaseItemProvider<*>
    ) {
        kind = 1
        this.holder = holder
        this.adapter = adapter
        this.payload = provider
    }

    /**
     * Here adapter is a function from position to item, so any backing list can serve the rows.
     */
    constructor(holder: CommonVh, adapter: (position: Int) -> Any?, payload: ItemClickCallback) {
        kind = 2
        this.holder = holder
        this.adapter = adapter
        this.payload = payload
    }

    constructor(holder: BalanceFilterDialog, adapter: BalanceSelectCallback?, payload: List<MenuGroup>?) {
        kind = 3
        this.holder = holder
        this.adapter = adapter
        this.payload = payload
    }

    /**
     * payload is the picker view that is read for the chosen date when clicked.
     */
    constructor(holder: DatePickerDialogs.DatePickerDialog, adapter: DatePickerDialogs.DateSelectListener?, payload: DateTimePickerView) {
        kind = 4
        this.holder = holder
        this.adapter = adapter
        this.payload = payload
    }

    constructor(holder: TimePickerDialog, adapter: TimeSelectListener?, payload: TimePickerView) {
        kind = 5
        this.holder = holder
        this.adapter = adapter
        this.payload = payload
    }

    /**
     * holder is the view hidden on click, adapter is the text view that gets expanded, and payload
     * is the message item that is marked open.
     */
    constructor(holder: AppCompatTextView, adapter: AppCompatTextView, payload: MessageBean.ListDTO) {
        kind = 6
        this.holder = holder
        this.adapter = adapter
        this.payload = payload
    }


    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewHolder = holder as BaseViewHolder
                val baseAdapterByBinder = adapter as BaseBinderAdapter
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                // Kinds 0 to 2 ignore clicks while the holder has no adapter position.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // 仅取出条目数据，不做其他处理
                    baseAdapterByBinder.data[bindingAdapterPosition]
                }
            }

            1 -> {
                val viewHolder = holder as BaseViewHolder
                val baseProviderMultiAdapter = adapter as BaseProviderMultiAdapter<*>
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // 仅取出条目数据，不做其他处理
                    baseProviderMultiAdapter.data[bindingAdapterPosition]
                }
            }

            2 -> {
                val viewHolder = holder as CommonVh
                val getItem = adapter as (position: Int) -> Any?
                val itemClickCallback = payload as ItemClickCallback
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                // A null item from getItem skips the callback; otherwise the callback gets the
                // item, the holder and the row's root view in one ItemResult.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) getItem(bindingAdapterPosition)?.let { any ->
                    itemClickCallback.onItemClick(ItemResult(any, viewHolder, viewHolder.itemView))
                }
            }

            3 -> {
                val dialog = holder as BalanceFilterDialog
                // The filter is applied only when both the callback and the groups are non-null;
                // the dialog closes either way.
                val balanceSelectCallback = adapter as BalanceSelectCallback?
                val listMenuGroup = payload as List<MenuGroup>?
                if (balanceSelectCallback != null && listMenuGroup != null) {
                    // 每组取第一个选中项
                    val menuGroups = ArrayList<String>()
                    // Example: groups [x, y selected] and [z selected, w selected] give the names
                    // y then z. A group with nothing selected adds no entry, which moves later
                    // names to lower indices.
                    listMenuGroup.forEach { menuGroup ->
                        for (action in menuGroup.items) {
                            if (action.selected) {
                                menuGroups.add(action.name)
                                break
                            }
                        }
                    }

                    ((balanceSelectCallback as ViewModelActionHandler).target as BalanceInfoActivity).apply {
                        // Requires the callback to be a ViewModelActionHandler whose target is a
                        // BalanceInfoActivity. Index 0 is always read, and index 1 only when
                        // pageTitle equals the literal, so one or two groups need a selection.
                        selectedFilter = menuGroups[0]
                        if (pageTitle == "\u4f59\u989d\u660e\u7ec6") accountName = menuGroups[1]
                        // The reload runs after both fields are set, so it uses the new filter.
                        loadData(1)
                    }
                }
                // Unlike kinds 4 and 5, dismissal here comes after the callback work.
                dialog.dismiss()
            }

            4 -> {
                val dialog = holder as DatePickerDialogs.DatePickerDialog
                val datePickerView = payload as DateTimePickerView
                // The dialog is closed before the listener is checked, so it shuts even when no
                // listener is set.
                dialog.dismiss()
                (adapter as DatePickerDialogs.DateSelectListener?)?.let { selectListener ->
                    val selectedDate = datePickerView.getSelectedDate().time
                    // The picked date is rendered with the year-month-day pattern and shown on tab
                    // four.
                    val endTime = DateFormatCache.format("yyyy-MM-dd").format(selectedDate)
                    // The listener must be a DateRangeTabs; its tab views are changed directly.
                    val tabs = selectListener as DateRangeTabs
                    // Every index branch does the same thing: it deselects tabs one to three,
                    // selects tab four and shows the date on it.
                    when (tabs.index) {
                        0 -> tabs.apply {
                            one.isSelected = false
                            two.isSelected = false
                            three.isSelected = false
                            four.isSelected = true
                            four.text = endTime
                        }
                        1 -> tabs.apply {
                            one.isSelected = false
                            two.isSelected = false
                            three.isSelected = false
                            four.isSelected = true
                            four.text = endTime
                        }
                        2 -> tabs.apply {
                            one.isSelected = false
                            two.isSelected = false
                            three.isSelected = false
                            four.isSelected = true
                            four.text = endTime
                        }

                        else -> tabs.apply {
                            one.isSelected = false
                            two.isSelected = false
                            three.isSelected = false
                            four.isSelected = true
                            four.text = endTime
                        }
                    }
                }
            }

            5 -> {
                val dialog = holder as TimePickerDialog
                val timePickerView = payload as TimePickerView
                dialog.dismiss()
                (adapter as TimeSelectListener?)?.let { listener ->
                    val selectedDate = timePickerView.getSelectedDate().time
                    // The pattern adds hours and minutes after the date.
                    val time = DateFormatCache.format("yyyy-MM-dd HH:mm").format(selectedDate)
                    // The listener must be a FindElectricityActivity; the time is written to tvGo
                    // in its binding.
                    val activity = listener as FindElectricityActivity
                    if (time != null) {
                        (activity.binding as ActivityFindElectricityBinding).tvGo.text = time
                    }
                }
            }

            else -> {
                val textView = holder as AppCompatTextView
                val tvContent = adapter as AppCompatTextView
                val listDTO = payload as MessageBean.ListDTO
                // Hides holder, and alongside the line-limit change below, sets isOpen on the
                // message item.
                textView.visibility = View.GONE
                // 展开全部内容
                tvContent.maxLines = Int.MAX_VALUE
                listDTO.isOpen = true
            }
        }
    }
}
