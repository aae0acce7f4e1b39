/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package com.valralix.home.ui.viewmodel

import androidx.lifecycle.ViewModel

class StationMapVm : ViewModel() {
}
