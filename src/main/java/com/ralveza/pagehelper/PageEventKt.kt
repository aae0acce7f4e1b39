/*
 * Both helpers are true only for a Loading event not at the end of paging.
 */
package com.ralveza.pagehelper

fun <T> PageEvent<T>.isIdleLoading() = this is PageEvent.Loading && !endOfPaging

@get:JvmName("idleLoading")
val PageEvent<*>.isIdleLoading: Boolean
    get() = this is PageEvent.Loading && !endOfPaging
