/*
 * Abstract data-binding base for the main screen layout. It exposes two icons, two labels, the
 * bottom bar, a message list and a NoScrollViewPager as public final fields.
 * ActivityMainBindingImpl finds the views and calls the constructor with them.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valralix.bsm.common.ui.view.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView homeIcon;
  @NonNull
  public final AppCompatImageView mineIcon;
  @NonNull
  public final LinearLayout bottomBar;
  @NonNull
  public final RecyclerView messageList;
  @NonNull
  public final AppCompatTextView homeLabel;
  @NonNull
  public final AppCompatTextView mineLabel;
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * After the base constructor call, each stored argument is copied to the field of the same name.
   * The fields are final, so this constructor is the only place they are set, and each must be
   * given the view of the matching role.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatImageView homeIcon, AppCompatImageView mineIcon,
                             LinearLayout bottomBar, RelativeLayout bottomLayout,
                             RecyclerView messageList, AppCompatTextView homeLabel,
                             AppCompatTextView mineLabel, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIcon = homeIcon;
    this.mineIcon = mineIcon;
    this.bottomBar = bottomBar;
    this.messageList = messageList;
    this.homeLabel = homeLabel;
    this.mineLabel = mineLabel;
    this.viewPager = viewPager;
  }
}
