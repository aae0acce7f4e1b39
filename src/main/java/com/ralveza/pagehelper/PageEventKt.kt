package com.ralveza.pagehelper

/**
 * Success and Error events always give false.
 */
fun <T> PageEvent<T>.isIdleLoading() = this is PageEvent.Loading && !endOfPaging
