/*
 * Abstract data-binding base for the login layout. It exposes the remember check box, the account
 * and password inputs, the avatar image, the title bar and the login text as public final fields.
 * ActivityLoginBindingImpl locates the views and passes them to the constructor in parameter
 * order.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.PasswordEditText;
import com.valralix.bsm.common.ui.view.TitleView;
import com.xw.repo.XEditText;

/**
 * 登录页面
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;
  @NonNull
  public final XEditText accountEdit;
  @NonNull
  // 密码
  public final PasswordEditText passwordEdit;
  @NonNull
  public final AppCompatImageView avatarImage;
  @NonNull
  public final TitleView titleView;
  @NonNull
  public final TextView loginText;

  /**
   * Thirteen view parameters follow the three ViewDataBinding arguments. The base constructor runs
   * first, then the six final fields are assigned, which is their only assignment.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatCheckBox rememberCheckBox, XEditText accountEdit,
                              PasswordEditText passwordEdit, AppCompatImageView avatarImage,
                              RelativeLayout bottomLayout, TextView registerText,
                              TextView forgetText, TitleView titleView, TextView loginText,
                              TextView cameraText, TextView emailText, TextView sendText,
                              TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberCheckBox = rememberCheckBox;
    this.accountEdit = accountEdit;
    this.passwordEdit = passwordEdit;
    this.avatarImage = avatarImage;
    this.titleView = titleView;
    this.loginText = loginText;
  }
}
