/*
 * Keeps four views of the IM layout in non-null public fields for callers: the bottom-sheet
 * container, the text input, the list and its SmartRefreshLayout. A subclass casts the inflated
 * views and passes them through the constructor.
 */
package com.valralix.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.ui.view.DrawableTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityImBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatEditText edtText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The order of arguments matters. The three DrawableTextView arguments share a type, so passing
   * them in the wrong order would compile and still mix up views.
   */
  public ActivityImBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomSheet, AppCompatEditText edtText, ImageView ivBack,
      AppCompatImageView ivMore, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      DrawableTextView tvAddress, DrawableTextView tvCamera, DrawableTextView tvImage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.edtText = edtText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
