/*
 * An empty FrameLayout subclass with a protected no-argument constructor.
 */
package com.lorreno.common.screenshot

import android.widget.FrameLayout

class ScreenShotPreviewView protected constructor() :  FrameLayout(null!!) {

}
