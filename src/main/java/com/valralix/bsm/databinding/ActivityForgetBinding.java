/*
 * Abstract data-binding base for the forgot-password layout. It exposes the phone and code inputs,
 * title bar, countdown and two text views as public final fields, so callers reach them without
 * view lookups. ActivityForgetBindingImpl finds these views and calls this constructor with them.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.xw.repo.XEditText;

/**
 * 忘记密码
 */
public abstract class ActivityForgetBinding extends ViewDataBinding {

  @NonNull
  public final XEditText phoneEdit;
  @NonNull
  public final AppCompatEditText codeEdit;
  @NonNull
  // 标题栏
  public final TitleView titleView;
  @NonNull
  // 倒计时
  public final CountdownView countdownView;
  @NonNull
  public final TextView sendText;
  @NonNull
  public final TextView nextText;

  /**
   * The constructor calls the ViewDataBinding constructor first, as Java requires, then copies
   * each view into the field of the same name. The fields are final, so this is the only place
   * they are set.
   */
  public ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               XEditText phoneEdit, AppCompatEditText codeEdit,
                               LinearLayout verifyLayout, LinearLayout buttonLayout,
                               TitleView titleView, CountdownView countdownView,
                               TextView sendText, TextView nextText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.titleView = titleView;
    this.countdownView = countdownView;
    this.sendText = sendText;
    this.nextText = nextText;
  }
}
