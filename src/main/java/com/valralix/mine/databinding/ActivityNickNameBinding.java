/*
 * Keeps the nickname input and the confirm TextView of the nickname layout in non-null public
 * fields for callers. A subclass supplies the inflated views through the constructor.
 */
package com.valralix.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.ClearEditText;
import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityNickNameBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText edtNickname;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The three TextView arguments share a type, so their order must match the subclass's casts. A
   * swap would compile and bind the wrong views.
   */
  public ActivityNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText edtNickname, TextView msg, TitleView titleView, TextView tvConfirm,
      TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNickname = edtNickname;
    this.tvConfirm = tvConfirm;
  }
}
