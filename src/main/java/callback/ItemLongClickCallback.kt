package callback

import adapter.item.ItemResult

/**
 * Told of a row long click of a proxy adapter; answers whether it consumed the click.
 */
fun interface ItemLongClickCallback {
    fun onResult(result: ItemResult<*>): Boolean
}
