package cameraui

import com.lorreno.photo.camera.CameraActivity
import com.umeng.logsdk.ULogManager

/** Logs each new picture rotation that CharacteristicsLiveData reports for the camera screen. */
class CharacteristicsObserver(private val activity: CameraActivity) {

    operator fun invoke(rotation: Int) {
        ULogManager.d(activity.tag, "Orientation changed: $rotation")
    }
}
