/*
 * Abstract data-binding base for the registration layout. The agree check box, phone and code
 * inputs, eye image, countdown view and submit text are exposed as public final fields.
 * ActivityRegisterBindingImpl locates the fourteen views and calls the constructor with them in
 * parameter order.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;
import com.xw.repo.XEditText;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

  @NonNull
  // 勾选框
  public final AppCompatCheckBox agreeCheckBox;
  @NonNull
  public final XEditText phoneEdit;
  @NonNull
  public final AppCompatEditText codeEdit;
  @NonNull
  public final AppCompatImageView eyeImage;
  /**
   * countdownView is the eleventh view argument, right after titleView, so call sites must keep
   * that position.
   */
  @NonNull
  public final CountdownView countdownView;
  @NonNull
  public final TextView submitText;

  /**
   * The first view parameter is named checkbox but is stored in agreeCheckBox. The base
   * constructor runs first, then the six final fields are each set once.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatCheckBox checkbox, XEditText phoneEdit,
                                 AppCompatEditText codeEdit, AppCompatImageView eyeImage,
                                 LinearLayout verifyLayout, RelativeLayout registerLayout,
                                 LinearLayout buttonLayout, TextView loginText,
                                 TextView loginHintText, TitleView titleView,
                                 CountdownView countdownView, TextView submitText, TextView okText,
                                 TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = checkbox;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.eyeImage = eyeImage;
    this.countdownView = countdownView;
    this.submitText = submitText;
  }
}
