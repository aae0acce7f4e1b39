/*
 * Holds a Submitter and three fetchers, each created with viewModelScope, which is cancelled when
 * the ViewModel is cleared, plus the entered content text, which starts empty.
 */
package com.valralix.mine.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mine.fetch.AllAppointmentFetch
import app.mine.fetch.FeedbackFetch
import app.mine.fetch.AllOrderFetch
import submit.Submitter

class FeedbackVm : ViewModel() {

    val submitter = Submitter(viewModelScope)

    val attachmentUploader = FeedbackFetch(viewModelScope)

    val contactRepository = AllAppointmentFetch(viewModelScope)

    val imageLoader = AllOrderFetch(viewModelScope)

    var content: String = ""
}
