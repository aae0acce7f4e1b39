/*
 * Abstract binding for the add-coupon layout, holding its number field, password field and confirm
 * button. The TitleView argument is accepted by the constructor but kept in no field, so callers
 * reach only the three views stored here.
 */
package com.valralix.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.PasswordEditText;
import com.valralix.bsm.common.ui.view.TitleView;
import com.xw.repo.XEditText;

public abstract class ActivityAddCouponBinding extends ViewDataBinding {
  @NonNull
  public final XEditText edtNum;

  @NonNull
  public final PasswordEditText edtPwd;

  @NonNull
  public final TextView tvConfirm;

  public ActivityAddCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, XEditText edtNum,
      PasswordEditText edtPwd, TitleView titleView, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNum = edtNum;
    this.edtPwd = edtPwd;
    this.tvConfirm = tvConfirm;
  }
}
