package com.lorreno.common.base

import androidx.lifecycle.Observer
import com.umeng.logsdk.ULogManager
import event.ActivityEvent

/** Receives the events posted to a screen's live data; it logs each. */
class LiveDataObserver(private val activity: BaseActivity) : Observer<ActivityEvent> {
    override fun onChanged(value: ActivityEvent) {
        ULogManager.i(activity.tag, "event " + value.code)
    }
}
