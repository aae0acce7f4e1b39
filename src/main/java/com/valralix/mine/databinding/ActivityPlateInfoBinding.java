/*
 * Holds the plate-information layout's image, container, plate text, description text and tip text
 * in non-null public fields for callers. A subclass passes the inflated views through the
 * constructor.
 */
package com.valralix.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.TitleView;

public abstract class ActivityPlateInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView textPlate;

  @NonNull
  public final AppCompatTextView textDesc;

  @NonNull
  public final TextView textTip;

  /**
   * Each view argument except the title is stored unchanged. textPlate and textDesc share a type,
   * so passing them in the wrong order compiles but swaps the two views.
   */
  public ActivityPlateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, LinearLayout container, TitleView title,
      AppCompatTextView textPlate, AppCompatTextView textDesc, TextView textTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.textPlate = textPlate;
    this.textDesc = textDesc;
    this.textTip = textTip;
  }
}
