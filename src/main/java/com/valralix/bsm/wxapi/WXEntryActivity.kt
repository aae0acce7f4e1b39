package com.valralix.bsm.wxapi

import u4.a_2 as WXCallbackActivity

/**
 * WeChat SDK looks up this exact class name in the wxapi package.
 */
class WXEntryActivity: WXCallbackActivity()
