package com.ralveza.commonadapter.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of the proxy adapters: the row's views are found by id when a proxy binds them.
 */
open class CommonVh(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <V : View> getView(@IdRes id: Int): V = itemView.findViewById<V>(id)!!

    fun getTextView(@IdRes id: Int): TextView = getView(id)

    fun getImageView(@IdRes id: Int): ImageView = getView(id)

    fun setText(@IdRes id: Int, text: CharSequence?): CommonVh {
        getTextView(id).text = text
        return this
    }

    fun setTextColor(@IdRes id: Int, color: Int): CommonVh {
        getTextView(id).setTextColor(color)
        return this
    }
}
