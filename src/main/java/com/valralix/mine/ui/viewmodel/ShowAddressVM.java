package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The shown address comes with the intent; the screen loads nothing through its view model.
 */
public class ShowAddressVM extends ViewModel {
}
