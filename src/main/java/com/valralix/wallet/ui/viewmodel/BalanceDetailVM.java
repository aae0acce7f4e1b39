package com.valralix.wallet.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * 余额详情
 */
public class BalanceDetailVM extends ViewModel {
}
