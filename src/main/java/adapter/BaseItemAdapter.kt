package adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 基础适配器类
 */
abstract class BaseItemAdapter<T, VH : BaseViewHolder> {

    /**
     * Both lists are created on first access without locking, so they must only be touched from
     * one thread.
     */
    val items by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }

    val headers by lazy(LazyThreadSafetyMode.NONE) { ArrayList<T>() }

    /**
     * 创建ViewHolder
     *
     * @param parent   父容器
     * @param viewType 布局类型
     * @return ViewHolder
     */
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * 设置数据
     *
     * @param holder ViewHolder
     * @param item   数据源
     */
    abstract fun convert(holder: VH, item: T)

}
