/*
 * A ViewModel with no members, holding no state or behavior.
 */
package com.valralix.mine.ui.viewmodel

import androidx.lifecycle.ViewModel

class FeedbackDetailVm : ViewModel() {

}
