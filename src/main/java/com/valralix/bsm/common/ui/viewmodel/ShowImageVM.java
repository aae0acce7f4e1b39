/*
 * Declares an empty ViewModel with no fields or methods of its own.
 */
package com.valralix.bsm.common.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class ShowImageVM extends ViewModel {
}
