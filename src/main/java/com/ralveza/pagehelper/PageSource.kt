/*
 * Contract for page loaders: load takes a page size, key and optional input, and returns data with
 * optional neighbour keys and a refresh flag.
 */
package com.ralveza.pagehelper

import app.pagehelper.LoadListProvider

abstract class PageSource<Key, Input, Value : LoadListProvider> {
    data class PageParam<Key, Input>(val loadSize: Int, val key: Key, val input: Input?)
    data class PageResult<Key, Value : LoadListProvider>(
        val data : Value,
        val prevKey: Key? = null,
        val nextKey: Key? = null,
        val forceRefresh : Boolean = false
        )

    abstract suspend fun load(param: PageParam<Key, Input>): PageResult<Key, Value>
}
