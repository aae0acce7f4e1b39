/*
 * Exposes a FeedbackListFetch created with viewModelScope, cancelled when this ViewModel clears.
 */
package com.valralix.mine.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mine.fetch.FeedbackListFetch

class FeedbackListVm : ViewModel() {

    val listLoader = FeedbackListFetch(viewModelScope)

}
