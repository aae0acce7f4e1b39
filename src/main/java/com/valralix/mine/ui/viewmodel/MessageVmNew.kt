package com.valralix.mine.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valralix.mine.model.MessageBean
import app.mine.fetch.MessagePagerSrc
import app.pagehelper.PageConfig
import app.pagehelper.PageHelper
import com.ralveza.pagehelper.PageFetch

class MessageVmNew : ViewModel() {

    /**
     * Loads ahead 2 items before the end; the escaped string is passed as the empty text.
     */
    val messages = PageHelper<Long, Unit, MessageBean>(
        PageConfig( 10, preLoadSize = 2, emptyMsg = "\u2014 \u6682\u65e0\u6570\u636e \u2014" )
    ) {
        // Each loader is tied to viewModelScope and given 1L as its initial Long key.
        PageFetch(viewModelScope, it, MessagePagerSrc(), 1L)
    }

}
