/*
 * Abstract binding for a layout with one button; the constructor passes the binding component,
 * root and field count to ViewDataBinding.
 */
package com.valralix.home.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRouteNavBinding extends ViewDataBinding {

    public ActivityRouteNavBinding(Object bindingComponent, View root, int localFieldCount, Button btn) {
        super(bindingComponent, root, localFieldCount);
    }
}
