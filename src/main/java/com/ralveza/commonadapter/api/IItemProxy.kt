package com.ralveza.commonadapter.api

import android.view.ViewGroup
import com.ralveza.commonadapter.base.CommonVh

/**
 * Creates and binds the rows of one item type of a proxy adapter.
 */
interface IItemProxy {
    fun onCreateVh(parent: ViewGroup, viewType: Int, listener: ((Any?) -> Unit)?): CommonVh

    fun onBindVh(holder: CommonVh, position: Int, data: Any, payloads: MutableList<out Any>, listener: ((Any?) -> Unit)?)
}
