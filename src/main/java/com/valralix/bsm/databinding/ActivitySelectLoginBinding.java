/*
 * Abstract binding base for a layout with an image view and two text views. Its constructor hands
 * only the binding component, root and field count to ViewDataBinding and keeps no view
 * references.
 */
package com.valralix.bsm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectLoginBinding extends ViewDataBinding {


    public ActivitySelectLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, TextView firstTextView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
