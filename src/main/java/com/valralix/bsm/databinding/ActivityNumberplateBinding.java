/*
 * Abstract data-binding base for the number-plate input layout. Eight NumberplateEditText cells, a
 * PlateNumberView, the plate container and three text views are exposed as public final fields.
 * ActivityNumberplateBindingImpl finds the views in the inflated tree and passes them to the
 * constructor, which sets each field once.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.NumberplateEditText;
import com.valralix.bsm.common.ui.view.PlateNumberView;
import com.valralix.bsm.common.ui.view.TitleView;

/**
 * 输入车牌
 */
public abstract class ActivityNumberplateBinding extends ViewDataBinding {

  /**
   * The eight cells keep the order of the constructor parameters: plateChar1 is the first
   * NumberplateEditText argument and plateChar8 the eighth.
   */
  @NonNull
  public final NumberplateEditText plateChar1;
  @NonNull
  public final NumberplateEditText plateChar2;
  @NonNull
  public final NumberplateEditText plateChar3;
  @NonNull
  public final NumberplateEditText plateChar4;
  @NonNull
  public final NumberplateEditText plateChar5;
  @NonNull
  public final NumberplateEditText plateChar6;
  @NonNull
  public final NumberplateEditText plateChar7;
  @NonNull
  public final NumberplateEditText plateChar8;
  @NonNull
  // 车牌view
  public final PlateNumberView plateNumberView;
  @NonNull
  public final RelativeLayout plateLayout;
  /**
   * hintText, tipText and titleText are all TextView, so no cast tells them apart. Swapping their
   * positions at a call site silently swaps what each field points to.
   */
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView tipText;
  @NonNull
  public final TextView titleText;

  /**
   * Sixteen view parameters follow the three ViewDataBinding arguments. The base constructor runs
   * first, then thirteen assignments fill the final fields in declaration order.
   */
  public ActivityNumberplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    NumberplateEditText plateChar1,
                                    NumberplateEditText plateChar2,
                                    NumberplateEditText plateChar3,
                                    NumberplateEditText plateChar4,
                                    NumberplateEditText plateChar5,
                                    NumberplateEditText plateChar6,
                                    NumberplateEditText plateChar7,
                                    NumberplateEditText plateChar8,
                                    PlateNumberView plateNumberView, RelativeLayout plateLayout,
                                    TextView labelText, TextView text2, TitleView titleView,
                                    TextView hintText, TextView tipText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plateChar1 = plateChar1;
    this.plateChar2 = plateChar2;
    this.plateChar3 = plateChar3;
    this.plateChar4 = plateChar4;
    this.plateChar5 = plateChar5;
    this.plateChar6 = plateChar6;
    this.plateChar7 = plateChar7;
    this.plateChar8 = plateChar8;
    this.plateNumberView = plateNumberView;
    this.plateLayout = plateLayout;
    this.hintText = hintText;
    this.tipText = tipText;
    this.titleText = titleText;
  }
}
