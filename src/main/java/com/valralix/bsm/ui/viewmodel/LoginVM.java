/*
 * Holds a LoginUseCase and an AgreementFetch, both on viewModelScope, so work they launch there is
 * cancelled when the ViewModel is cleared.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.login.AgreementFetch;
import app.login.LoginUseCase;

public class LoginVM extends ViewModel {

    public final LoginUseCase passwordLoginApi = new LoginUseCase(ViewModelKt.getViewModelScope(this));

    public final AgreementFetch thirdPartyLoginApi = new AgreementFetch(ViewModelKt.getViewModelScope(this));
}
