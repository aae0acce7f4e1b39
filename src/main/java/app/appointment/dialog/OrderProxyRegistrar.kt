/*
 * Configures a load-more adapter builder so that clicks on its items run the order variant of
 * AdapterBindAction with the given dialog, bean and adapter reference.
 */
package app.appointment.dialog

import com.ralveza.commonadapter.instance.CommonAdapter
import com.valralix.bsm.common.model.OrderBean
import kotlin.jvm.internal.Ref
import adapter.builder.LoadMoreBuilder2

class OrderProxyRegistrar(
    private val dialog: OrderSelectDialog,
    private val bean: OrderBean,
    private val ref: Ref.ObjectRef<CommonAdapter>
) : Function1<LoadMoreBuilder2, Unit> {
    override fun invoke(builder: LoadMoreBuilder2) {
        builder.setOnItemClickListener(AdapterBindAction(dialog, bean, ref))
    }
}
