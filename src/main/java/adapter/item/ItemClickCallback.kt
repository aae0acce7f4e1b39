package adapter.item

/**
 * Told of a row click of a proxy adapter, with the row's item, holder and view.
 */
fun interface ItemClickCallback {
    fun onItemClick(result: ItemResult<*>)
}
