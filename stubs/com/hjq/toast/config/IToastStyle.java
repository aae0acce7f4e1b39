// Stand-in for hjq Toaster (com.github.getActivity:Toaster, not served by Maven Central): toast style contract.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** Makes the toast's view; the message goes into its TextView (the view itself or its first TextView child). */
public interface IToastStyle<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
