/*
 * Typed handles to the title bar and browser view of the agreement layout. The Impl subclass finds
 * both views and passes them to this constructor, and a screen reads them from its binding.
 */
package com.valralix.bsm.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of activity_agreement that its screen reads.
 */
public abstract class ActivityAgreementBinding extends ViewDataBinding {
    @NonNull
    public final com.valralix.bsm.common.ui.view.TitleView titleBar;

    @NonNull
    public final com.valralix.bsm.common.ui.view.BrowserView browserView;

    public ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, com.valralix.bsm.common.ui.view.TitleView titleBar, com.valralix.bsm.common.ui.view.BrowserView browserView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.browserView = browserView;
    }
}
