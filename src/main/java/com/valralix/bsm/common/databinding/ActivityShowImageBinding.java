/*
 * Binding for the show-image layout, which exposes no views as fields; it only passes its
 * arguments on to ViewDataBinding.
 */
package com.valralix.bsm.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_show_image that its screen reads.
 */
public abstract class ActivityShowImageBinding extends ViewDataBinding {
    public ActivityShowImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
