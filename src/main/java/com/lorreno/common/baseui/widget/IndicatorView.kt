package com.lorreno.common.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The page indicator of BannerViewPager. */
class IndicatorView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
