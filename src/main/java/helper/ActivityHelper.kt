package helper

import android.app.Activity

/** Holds the activity it helps. */
class ActivityHelper(val activity: Activity)
