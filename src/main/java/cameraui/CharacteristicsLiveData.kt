package cameraui

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.OrientationEventListener
import androidx.lifecycle.LiveData

/**
 * The rotation of the camera's pictures against the way the phone is held, in degrees (0, 90,
 * 180, 270): from the sensor orientation and lens facing of [characteristics], updated while
 * observed as the phone turns.
 */
class CharacteristicsLiveData(context: Context, private val characteristics: CameraCharacteristics) : LiveData<Int>() {

    private val listener = object : OrientationEventListener(context.applicationContext) {
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) return
            val rotation = relativeRotation(characteristics, (orientation + 45) / 90 * 90 % 360)
            if (rotation != value) postValue(rotation)
        }
    }

    init {
        value = relativeRotation(characteristics, 0)
    }

    override fun onActive() {
        listener.enable()
    }

    override fun onInactive() {
        listener.disable()
    }

    companion object {
        /** The picture's rotation for a phone turned [deviceDegrees] from its natural orientation. */
        fun relativeRotation(characteristics: CameraCharacteristics, deviceDegrees: Int): Int {
            val sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            val sign = if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) 1 else -1
            return (sensorOrientation - deviceDegrees * sign + 360) % 360
        }
    }
}
