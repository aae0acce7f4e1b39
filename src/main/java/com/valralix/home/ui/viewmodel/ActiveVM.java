/*
 * Empty ViewModel subclass that adds no fields, state or methods.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class ActiveVM extends ViewModel {
}
