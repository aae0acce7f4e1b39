package com.ralveza.pagehelper

/**
 *  一般做状态转发
 */
data class VmExtra(
    val status: PageStatus = PageStatus.Empty,
    val opt: LoadState = LoadState.Finished(false),
    val source: LoadSource = LoadSource.LoadSourceDefault
)
