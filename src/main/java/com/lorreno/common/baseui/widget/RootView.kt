/*
 * Frame layout subclass that adds no members of its own.
 */
package com.lorreno.common.baseui.widget

import android.widget.FrameLayout

class RootView protected constructor() : FrameLayout(null!!) {

}
