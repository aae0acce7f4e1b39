/*
 * Handles item clicks in the appointment, order and station selection dialogs. It rebuilds the
 * dialog's list with the clicked position selected, stores the selected data on the dialog and
 * resubmits the list to the adapter held in the shared reference. That reference is read at click
 * time, because it is filled only after this object is created.
 */
package app.appointment.dialog

import com.ralveza.commonadapter.instance.BaseAdapter
import com.ralveza.commonadapter.instance.CommonAdapter
import com.valralix.bsm.common.model.AppointmentBean
import com.valralix.bsm.common.model.OrderBean
import com.valralix.bsm.common.model.StationBean
import com.valralix.mine.ui.proxy.AppointmentItemBean
import com.valralix.mine.ui.proxy.OrderItemBean
import kotlin.jvm.internal.Ref
import adapter.item.ItemClickCallback
import adapter.item.ItemResult

/**
 * The flag ties each dialog to its bean type (1 appointment, 2 order, 3 station), and the private
 * constructor keeps the casts in onItemClick matching.
 */
class AdapterBindAction private constructor(
    private val flag: Int,
    private val dialog: Any,
    private val bean: Any,
    private val ref: Ref.ObjectRef<CommonAdapter>
) : ItemClickCallback {
    constructor(dialog: AppointmentSelectDialog, bean: AppointmentBean, ref: Ref.ObjectRef<CommonAdapter>) :
        this(1, dialog, bean, ref)

    constructor(dialog: OrderSelectDialog, bean: OrderBean, ref: Ref.ObjectRef<CommonAdapter>) :
        this(2, dialog, bean, ref)

    constructor(dialog: StationSelectDialog, bean: StationBean, ref: Ref.ObjectRef<CommonAdapter>) :
        this(3, dialog, bean, ref)

    // Rebuilds the dialog's list with the clicked item marked as selected
    override fun onItemClick(result: ItemResult<*>) {
        when (flag) {
            // The adapter is read as nullable here, so a click that arrives before the reference
            // is set builds the list but submits nothing.
            1 -> (dialog as AppointmentSelectDialog).run {
                (bean as AppointmentBean).buildItems(itemPredicate = { data: AppointmentBean.ListDTO, i: Int ->
                    AppointmentItemBean(data, (i == result.holder.bindingAdapterPosition).also {
                        // Only the item whose index equals the clicked holder's adapter position
                        // is marked. With four items and a click at position 2, items 0, 1 and 3
                        // are unselected and selectedItem takes the clicked row's data.
                        if (it) selectedItem = (result.data as AppointmentItemBean).data
                    })
                }).also { (ref.element as BaseAdapter?)?.submitList(it, callback = Runnable { setConfirmEnabled(true) }) }
            }

            2 -> (dialog as OrderSelectDialog).run {
                mapOrderItems(bean as OrderBean) { data: OrderBean.ListDTO, i: Int ->
                    OrderItemBean(data, (i == result.holder.bindingAdapterPosition).also {
                        if (it) selectedItem = (result.data as OrderItemBean).data
                    })
                }.also {
                    // The confirm button is enabled from the submit callback, after the rebuilt
                    // list is handed to the adapter.
                    ref.element?.submitList(
                        it,
                        callback = Runnable { setConfirmEnabled(true) }
                    )
                }
            }

            else -> (dialog as StationSelectDialog).run {
                // For stations, marking the selection is left to StationPositionMapper, which gets
                // the click result and this dialog.
                mapStationItems(bean as StationBean, StationPositionMapper(result as ItemResult<com.valralix.mine.ui.proxy.SelectStationData>, this)).also {
                    ref.element?.submitList(
                        it,
                        callback = Runnable { setConfirmEnabled(true) }
                    )
                }
            }
        }
    }
}
