/*
 * Holds a CodeSender, a LoginUseCase and an AgreementFetch, all on viewModelScope, so whatever
 * they launch there is cancelled when this ViewModel is cleared.
 */
package com.valralix.bsm.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.login.AgreementFetch;
import app.login.CodeSender;
import app.login.LoginUseCase;

public class SmsLoginVM extends ViewModel {

    public final CodeSender smsCodeApi = new CodeSender(ViewModelKt.getViewModelScope(this));

    public final LoginUseCase smsLoginApi = new LoginUseCase(ViewModelKt.getViewModelScope(this));

    public final AgreementFetch thirdPartyApi = new AgreementFetch(ViewModelKt.getViewModelScope(this));
}
