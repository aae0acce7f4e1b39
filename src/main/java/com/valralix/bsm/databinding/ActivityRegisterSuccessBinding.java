/*
 * Abstract data-binding base for the registration-success layout; its constructor accepts four
 * views but forwards only the binding component, root and local field count to ViewDataBinding,
 * and the class declares no fields.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.CountdownView;
import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {

  public ActivityRegisterSuccessBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, AppCompatImageView successImage,
                                        TitleView titleView, TextView codeText,
                                        CountdownView countdownView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
