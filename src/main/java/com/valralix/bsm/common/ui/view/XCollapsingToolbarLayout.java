/*
 * Passes every scrim change to the collapsing toolbar and tells the listener only about real
 * changes. It also keeps the last state it saw, for callers to read.
 */
package com.valralix.bsm.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A collapsing toolbar that tells a listener when its scrims show or hide.
 */
public class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /** Told each time the scrims change between shown and hidden. */
    public interface OnScrimsListener {
        default void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
        }
    }

    public OnScrimsListener scrimsListener;

    public boolean scrimsShown;

    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The base class applies every request; the check after it only decides whether to notify.
        super.setScrimsShown(shown, animate);
        // scrimsShown starts false, so a first call with false notifies nobody, and repeated calls
        // with the same state are ignored.
        if (scrimsShown == shown) {
            return;
        }
        scrimsShown = shown;
        if (scrimsListener != null) {
            scrimsListener.onScrimsStateChange(this, shown);
        }
    }

    public void setOnScrimsListener(OnScrimsListener listener) {
        scrimsListener = listener;
    }

    public boolean isScrimsShown() {
        return scrimsShown;
    }
}
