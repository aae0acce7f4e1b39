package ui.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * base item provider
 *
 *
 */
abstract class BaseItemProvider<T> {

    /**
     * Created on first access without synchronization, so use it from one thread only.
     */
    val childClickViewIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }


    /**
     * Same unsynchronized lazy creation as childClickViewIds.
     */
    val longClickViewIds: Lazy<ArrayList<Int>> = lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /** layout id */
    @LayoutRes
    abstract fun getLayoutId(): Int


    /** Binds the item to the view holder. */
    abstract fun convert(helper: BaseViewHolder, item: T)

}
