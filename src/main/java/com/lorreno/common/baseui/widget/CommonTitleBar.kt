/*
 * Frame layout that exposes a CommonTitleBarBinding through its binding property.
 */
package com.lorreno.common.baseui.widget

import android.widget.FrameLayout
import databinding.CommonTitleBarBinding

class CommonTitleBar protected constructor() : FrameLayout(null!!) {

   val binding: CommonTitleBarBinding
        get() = throw NullPointerException()

}
