/*
 * Abstract binding for the address layout. It exposes the bottom sheet, search field, position
 * icon, map view, top bar, two RecyclerViews and the viewCenter view. The cancel and send
 * TextViews are passed to the constructor but not kept in any field.
 */
package com.valralix.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.valralix.bsm.common.ui.view.ClearEditText;

public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ClearEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivPosition;

  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvRound;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final View viewCenter;

  /**
   * Parameter order must match the argument order in ActivityAddressBindingImpl; the two
   * RecyclerViews, and likewise the two TextViews, share a type, so swapping them would still
   * compile and silently mix them up.
   */
  public ActivityAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheet,
      ClearEditText edtSearch, AppCompatImageView ivPosition, MapView map,
      RelativeLayout rlTop, RecyclerView rvRound, RecyclerView rvSearch,
      TextView tvCancel, TextView tvSend, View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.edtSearch = edtSearch;
    this.ivPosition = ivPosition;
    this.map = map;
    this.rlTop = rlTop;
    this.rvRound = rvRound;
    this.rvSearch = rvSearch;
    this.viewCenter = viewCenter;
  }
}
