package com.valralix.mine.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c6.r_2
import com.valralix.mine.model.MessageBean
import app.mine.fetch.MessagePagerSource
import app.pagehelper.PageConfig
import app.pagehelper.PageHelper
import paging.PageLoader

class MessageVmNew : ViewModel() {

    /**
     * maxErrorRetry caps retries at 2; the escaped string is passed as the empty text.
     */
    val pager = PageHelper<Long, r_2, MessageBean>(
        PageConfig( 10, maxErrorRetry = 2, empty = "\u2014 \u6682\u65e0\u6570\u636e \u2014" )
    ) {
        // Each loader is tied to viewModelScope and given 1L as its initial Long key.
        PageLoader(viewModelScope, it, MessagePagerSource(), 1L)
    }

}
