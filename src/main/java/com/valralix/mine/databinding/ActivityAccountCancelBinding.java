/*
 * Abstract binding for the account-cancel layout that exposes its single referenced TextView; the
 * generated subclass locates the view and passes it through this constructor.
 */
package com.valralix.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelAccount;

  public ActivityAccountCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancelAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelAccount = tvCancelAccount;
  }
}
