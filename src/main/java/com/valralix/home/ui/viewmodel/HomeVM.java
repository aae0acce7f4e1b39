/*
 * Exposes this ViewModel's coroutine scope wrapped in a ScopeHelper.
 */
package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutine.ScopeHelper;

public class HomeVM extends ViewModel {

    /**
     * viewModelScope is cancelled when this ViewModel is cleared.
     */
    public final ScopeHelper scope = new ScopeHelper(ViewModelKt.getViewModelScope(this));
}
