/*
 * Concrete binding for the login layout. mapBindings fills a fourteen-slot array, with the root in
 * slot 0 and the thirteen views named in sViewsWithIds in slots 1 to 13, and the private
 * constructor casts those slots into ActivityLoginBinding's parameters. After construction the
 * binding only tracks a dirty flag under synchronized(this) and binds no values to views, so a
 * rebind pass just clears the flag.
 */
package com.valralix.bsm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valralix.bsm.common.ui.view.PasswordEditText;
import com.valralix.bsm.common.ui.view.TitleView;
import com.valralix.bsm.ui.viewmodel.LoginVM;
import com.xw.repo.XEditText;

/**
 * 登录页面
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The values run from 1 to 13 with no repeats, one slot per view, leaving slot 0 for the root.
    sViewsWithIds.put(2131231392, 1);
    sViewsWithIds.put(2131230932, 2);
    sViewsWithIds.put(2131230947, 3);
    sViewsWithIds.put(2131231556, 4);
    sViewsWithIds.put(2131231485, 5);
    sViewsWithIds.put(2131231453, 6);
    sViewsWithIds.put(2131231102, 7);
    sViewsWithIds.put(2131230848, 8);
    sViewsWithIds.put(2131231048, 9);
    sViewsWithIds.put(2131231219, 10);
    sViewsWithIds.put(2131231532, 11);
    sViewsWithIds.put(2131231220, 12);
    sViewsWithIds.put(2131231591, 13);
  }

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the table: accountEdit comes from slot 2, passwordEdit from 3, titleView
    // from 1 and rememberCheckBox from 8. A view of another class under that id would fail here
    // with ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[8]
        , (XEditText) bindings[2]
        , (PasswordEditText) bindings[3]
        , (AppCompatImageView) bindings[9]
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (TitleView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[13]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Records this binding on the root view so the binding can be found from that view later; the
    // root's own tag was cleared on the line before.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only variable this binding accepts. A LoginVM or null passes the cast, another
    // type throws ClassCastException, and every other id returns false.
    if (1 == variableId) {
      // only the type is checked; nothing in the layout is bound to it
      LoginVM vm = (LoginVM) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
