package com.ralveza.pagehelper

import com.ralveza.commonadapter.instance.CommonAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * This adds nothing to CommonAdapter; all paging behaviour is inherited.
 */
class PageAdapter(scope: CoroutineScope) : CommonAdapter(scope)
