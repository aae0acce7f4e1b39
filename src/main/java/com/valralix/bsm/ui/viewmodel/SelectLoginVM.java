/*
 * Holds a single AgreementFetch on viewModelScope, tied to this ViewModel's lifetime.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.login.AgreementFetch;

public class SelectLoginVM extends ViewModel {

    public final AgreementFetch loginApi = new AgreementFetch(ViewModelKt.getViewModelScope(this));
}
