/*
 * Drives a camera2 preview and single-shot capture for CameraActivity, keeping the camera,
 * session, request and reader on the activity. surfaceCreated picks the largest JPEG size, sizes
 * the view finder to it and opens the camera; onOpened starts a session with the view finder and
 * an ImageReader as outputs, and once it is configured a repeating preview runs and the capture
 * button is wired. takePhoto fires one still capture, waits for the reader's image, then saves and
 * shows the cropped result from the activity's lifecycle scope.
 */
package cameraui

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.RectF
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.view.SurfaceHolder
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorreno.photo.camera.CameraActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Runs the camera of [activity] while its view finder has a surface: opens the camera, shows its
 * preview there, and on the capture button takes a JPEG, saves the part inside the crop frame
 * (CameraActivity.saveCapturedImage) and shows it on the preview panel.
 */
class ViewFinderCallback(private val activity: CameraActivity) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The largest JPEG the camera takes; the view finder takes its aspect ratio.
        val map = activity.cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
        // maxByOrNull picks by pixel count, so 4000x3000 (12,000,000) beats 4032x2268 (9,144,576);
        // with no JPEG sizes setup stops and no camera is opened.
        val size = map.getOutputSizes(ImageFormat.JPEG).maxByOrNull { it.width * it.height } ?: return
        activity.previewSize = size
        // The surface buffer is fixed at the capture size, so preview frames and pictures share
        // one aspect ratio.
        holder.setFixedSize(size.width, size.height)
        activity.viewBinding.viewFinder.aspectRatio = size.width.toFloat() / size.height
        activity.viewBinding.viewFinder.requestLayout()
        try {
            activity.cameraManager.openCamera(activity.cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) {
                    activity.camera = device
                    startSession(device, holder)
                }

                override fun onDisconnected(device: CameraDevice) {
                    // A disconnected camera ends the screen; errors are only logged.
                    activity.finish()
                }

                override fun onError(device: CameraDevice, error: Int) {
                    Logger.e(activity.tag, RuntimeException("Camera ${device.id} error $error"))
                }
            }, activity.cameraHandler)
        } catch (e: SecurityException) {
            Logger.e(activity.tag, e)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) = Unit

    /** A session with two outputs: the view finder for the preview and an ImageReader for the pictures. */
    private fun startSession(device: CameraDevice, holder: SurfaceHolder) {
        // previewSize comes from surfaceCreated; without it no session starts.
        val size = activity.previewSize ?: return
        // The reader holds up to IMAGE_BUFFER_SIZE pictures at the same size as the preview.
        val reader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, IMAGE_BUFFER_SIZE)
        activity.imageReader = reader
        device.createCaptureSession(listOf(holder.surface, reader.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                activity.session = session
                // The preview request targets only the view finder; the reader gets frames only
                // from the still captures in takePhoto.
                activity.captureRequest = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(holder.surface) }
                session.setRepeatingRequest(activity.captureRequest.build(), null, activity.cameraHandler)
                // The button is wired only once the session exists, since takePhoto uses
                // activity.session and activity.camera; this callback runs on the camera handler,
                // hence runOnUiThread.
                activity.runOnUiThread { activity.viewBinding.captureButton.setOnClickListener { takePhoto() } }
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                Logger.e(activity.tag, RuntimeException("Camera ${device.id} session not configured"))
            }
        }, activity.cameraHandler)
    }

    private fun takePhoto() {
        val reader = activity.imageReader ?: return
        // Stays disabled until the coroutine in onCaptureCompleted ends, so presses made while a
        // capture completes are ignored.
        activity.viewBinding.captureButton.isEnabled = false
        val images = ArrayBlockingQueue<Image>(IMAGE_BUFFER_SIZE)
        // Each call replaces the listener with one feeding this capture's queue, on the image
        // reader handler.
        reader.setOnImageAvailableListener({ images.offer(it.acquireNextImage()) }, activity.imageReaderHandler)
        val request = activity.camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply { addTarget(reader.surface) }
        // The crop frame and rotation are read now, on the main thread, so the saved picture
        // matches the screen as it was when the button was pressed.
        val boundary = cropBoundary()
        // display.rotation is a Surface.ROTATION_* index 0..3, so times 90 gives degrees; a
        // detached view counts as 0. Back camera, sensor 90, index 1: (90 - 90 * -1 + 360) % 360 =
        // 180.
        val rotation = CharacteristicsLiveData.relativeRotation(activity.cameraCharacteristics, (activity.viewBinding.viewFinder.display?.rotation ?: 0) * 90)
        activity.session.capture(request.build(), object : CameraCaptureSession.CaptureCallback() {
            override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
                // Blocks the camera handler thread for up to 5 seconds; null after the timeout.
                val image = images.poll(IMAGE_CAPTURE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                activity.lifecycleScope.launch {
                    try {
                        if (image == null) throw TimeoutException("No image from the camera")
                        val captured = CameraActivity.Companion.CombinedCaptureResult(image, result, rotation, reader.imageFormat)
                        // use closes the captured result after saving, which runs on the IO
                        // dispatcher; the bitmap and views are then set back on the scope's main
                        // thread.
                        val file = captured.use { withContext(Dispatchers.IO) { CameraActivity.saveCapturedImage(activity, it, boundary) } }
                        activity.resultImagePath = file.absolutePath
                        activity.viewBinding.resultImage.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
                        activity.viewBinding.preView.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Logger.e(activity.tag, e)
                    }
                    // Reached after success or a caught failure, so the button comes back either
                    // way.
                    activity.viewBinding.captureButton.isEnabled = true
                }
            }
        }, activity.cameraHandler)
    }

    /** The crop frame over the view finder, as fractions of its width and height. */
    private fun cropBoundary(): RectF {
        val finder = activity.viewBinding.viewFinder
        val crop = activity.viewBinding.cameraCrop
        // Fractions let the crop apply to a picture of another size: a frame from 100 to 500 px in
        // a 1000 px wide finder gives left 0.1 and right 0.5.
        return RectF(crop.left.toFloat() / finder.width, crop.top.toFloat() / finder.height,
            crop.right.toFloat() / finder.width, crop.bottom.toFloat() / finder.height)
    }

    companion object {
        const val IMAGE_BUFFER_SIZE = 3
        /**
         * How long onCaptureCompleted waits for the picture, in milliseconds.
         */
        const val IMAGE_CAPTURE_TIMEOUT_MILLIS = 5000L
    }
}
