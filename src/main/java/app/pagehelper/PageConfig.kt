/*
 * Paging settings: only pageSize is required, the preload counts default to zero and every message
 * defaults to empty.
 */
package app.pagehelper

data class PageConfig(val pageSize: Int,
                      val preLoadSize: Int = 0,
                      val minPreLoadCount: Int = 0,
                      val loadMsg :String= "",
                      val loadMoreMsg:String="",
                      val loadNoMoreMsg:String="",
                      val emptyMsg:String="",
)
