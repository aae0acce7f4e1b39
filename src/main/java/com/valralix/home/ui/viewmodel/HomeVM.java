package com.valralix.home.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.mine.fetch.UserInfoFetch;

public class HomeVM extends ViewModel {

    /**
     * Wraps viewModelScope, whose coroutines are cancelled when this ViewModel is cleared.
     */
    public final UserInfoFetch scope = new UserInfoFetch(ViewModelKt.getViewModelScope(this));
}
