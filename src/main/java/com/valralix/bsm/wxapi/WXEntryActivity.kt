/*
 * Exposes Umeng's WeChat callback activity under this app's package, inheriting all of its
 * behavior unchanged.
 */
package com.valralix.bsm.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity: WXCallbackActivity()
