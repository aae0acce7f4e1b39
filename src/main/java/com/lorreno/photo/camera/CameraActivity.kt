/*
 * A capture screen for the back camera that crops a photo to a marked boundary, saves it to the
 * cache directory and returns the path to the caller. The view binding is built by hand from the
 * inflated layout, while the surface callback and characteristics observer each receive this
 * activity. The lateinit camera, session and captureRequest fields are not assigned in this class
 * body; the flash toggle reads session and captureRequest, and onStop closes camera. Camera
 * requests run on cameraThread and image reads have their own thread, and both threads are quit in
 * onDestroy. saveCapturedImage turns a combined capture result into either a cropped, downscaled
 * JPEG or a DNG.
 */
package com.lorreno.photo.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.DngCreator
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cameraui.CaptureButtonInsetsListener
import cameraui.CharacteristicsLiveData
import cameraui.CharacteristicsObserver
import cameraui.ViewFinderCallback
import com.lorreno.common.base.BaseActivity
import com.lorreno.common.baseui.widget.AutoFitSurfaceView
import com.lorreno.photo.R
import com.umeng.logsdk.ULogManager
import databinding.ActivityCameraBinding
import extensions.gone as hide
import extensions.onClick
import logging.Logger
import utils.ViewUtils
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CameraActivity : BaseActivity() {

    /**
     * Looks up each required child in a fixed order and builds the binding from the root and ten
     * children. The first missing id breaks out early, so the thrown exception names that id.
     * botton, left, right and top are only checked for presence. A view of the wrong type fails at
     * its cast with ClassCastException and never reaches the throw.
     */
    val viewBinding: ActivityCameraBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_camera, null, false)
        // id of the view looked up last, named in the error when it is missing
        var id = R.id.botton
        // do-while(false) serves as a block that break can leave; it never loops.
        bind@ do {
            if (ViewUtils.findChildViewById(view, id) == null) break@bind
            id = R.id.camera_crop
            val cameraCrop = ViewUtils.findChildViewById(view, id) as ImageView? ?: break@bind
            id = R.id.capture_button
            val captureButton = ViewUtils.findChildViewById(view, id) as ImageButton? ?: break@bind
            id = R.id.confirm
            val confirm = ViewUtils.findChildViewById(view, id) as TextView? ?: break@bind
            id = R.id.finish
            val finish = ViewUtils.findChildViewById(view, id) as ImageButton? ?: break@bind
            id = R.id.flash
            val flash = ViewUtils.findChildViewById(view, id) as ImageButton? ?: break@bind
            id = R.id.left
            if (ViewUtils.findChildViewById(view, id) == null) break@bind
            id = R.id.overlay
            val overlay = ViewUtils.findChildViewById(view, id) ?: break@bind
            id = R.id.preView
            val preView = ViewUtils.findChildViewById(view, id) as ConstraintLayout? ?: break@bind
            id = R.id.reTake
            val reTake = ViewUtils.findChildViewById(view, id) as TextView? ?: break@bind
            id = R.id.resultImage
            val resultImage = ViewUtils.findChildViewById(view, id) as ImageView? ?: break@bind
            id = R.id.right
            if (ViewUtils.findChildViewById(view, id) == null) break@bind
            id = R.id.top
            if (ViewUtils.findChildViewById(view, id) == null) break@bind
            id = R.id.view_finder
            val viewFinder = ViewUtils.findChildViewById(view, id) as AutoFitSurfaceView? ?: break@bind
            return@lazy ActivityCameraBinding(view as ConstraintLayout, cameraCrop, captureButton, confirm, finish,
                flash, overlay, preView, reTake, resultImage, viewFinder)
        } while (false)
        // Reached only through a break, when id still holds the lookup that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Picks the first camera whose LENS_FACING is BACK (the value is read into capabilities), or
     * "0" if no camera reports back-facing.
     */
    val cameraId by lazy {
        cameraManager.cameraIdList.firstOrNull {
            val characteristics = cameraManager.getCameraCharacteristics(it)
            val capabilities: Int? = characteristics.get(CameraCharacteristics.LENS_FACING)
            capabilities == CameraCharacteristics.LENS_FACING_BACK
        } ?: "0"
    }

    /**
     * Needs applicationContext, so it must be resolved after the activity is attached. In onCreate
     * it is first resolved through cameraCharacteristics.
     */
    val cameraManager by lazy { applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager }

    val cameraCharacteristics by lazy { cameraManager.getCameraCharacteristics(cameraId) }

    var previewSize: Size? = null

    var imageReader: ImageReader? = null

    /**
     * Must be assigned before onStop to be closed; onStop's catch of Throwable also covers the
     * uninitialized case.
     */
    lateinit var camera: CameraDevice

    lateinit var session: CameraCaptureSession

    /**
     * The flash handler mutates this builder in place, so it must be set before the flash button
     * is tapped.
     */
    lateinit var captureRequest: CaptureRequest.Builder

    /**
     * Reflects the torch state that the session last accepted, and it flips only after
     * setRepeatingRequest succeeds.
     */
    var flashOn: Boolean = false

    /**
     * Returned on confirm. If it was never assigned, the result extra carries null.
     */
    var resultImagePath: String? = null

    /**
     * Started when the activity is constructed; cameraHandler posts the repeating preview requests
     * on its looper.
     */
    val cameraThread = HandlerThread("CameraThread").apply { start() }

    val cameraHandler = Handler(cameraThread.looper)

    val imageReaderThread = HandlerThread("imageReaderThread").apply { start() }

    val imageReaderHandler = Handler(imageReaderThread.looper)

    /**
     * Upper bound in pixels for each side of the saved JPEG. A 3200x2048 crop is scaled by
     * min(750/2048, 750/3200) = 0.234375, giving 750x480.
     */
    val maxBitmapSize = 750

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(viewBinding.root)

        viewBinding.captureButton.setOnApplyWindowInsetsListener(CaptureButtonInsetsListener())
        viewBinding.viewFinder.holder.addCallback(ViewFinderCallback(this))
        // This is the first access to cameraCharacteristics, so it resolves cameraManager and
        // cameraId here. Each value the live data emits is passed to confirmRectObserver, which is
        // scoped to this activity's lifecycle.
        val confirmRectCalculator = CharacteristicsLiveData(this, cameraCharacteristics)
        val confirmRectObserver = CharacteristicsObserver(this)
        confirmRectCalculator.observe(this) { confirmRectObserver(it) }

        viewBinding.finish.onClick { finish() }

        // The caller supplies the drawable id of the crop boundary under
        // request_key_boundary_image. If the extra is missing, -1 is passed on.
        viewBinding.cameraCrop.setImageResource(intent.getIntExtra("request_key_boundary_image", -1))

        // Writes the opposite state into the builder before submitting it. Auto-exposure stays ON
        // in both branches, and only FLASH_MODE switches between OFF and TORCH.
        viewBinding.flash.onClick {
            if (flashOn) {
                viewBinding.flash.setImageResource(R.mipmap.smrz_sgd_ic_def)
                captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                captureRequest.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            } else {
                viewBinding.flash.setImageResource(R.mipmap.smrz_sgd_ic_open)
                captureRequest.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                captureRequest.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH)
            }

            // flashOn flips only after the session accepts the rebuilt request. Any exception
            // other than CameraAccessException leaves flashOn unchanged and is not handled here.
            try {
                session.setRepeatingRequest(captureRequest.build(), null, cameraHandler)
                flashOn = !flashOn
            } catch (e: CameraAccessException) {
                Logger.e(tag, e)
                // The builder was already changed above, so the icon and FLASH_MODE are put back
                // to match the unchanged flashOn. For example, with flashOn false, a failed TORCH
                // request is reverted to OFF with the default icon.
                viewBinding.flash.setImageResource(if (flashOn) R.mipmap.smrz_sgd_ic_open else R.mipmap.smrz_sgd_ic_def)
                captureRequest.set(CaptureRequest.FLASH_MODE, if (flashOn) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF)
            }
        }

        viewBinding.reTake.onClick {
            // Hides the result preview to go back to the view finder. resultImagePath is left as
            // it was.
            viewBinding.preView.hide()
        }

        viewBinding.confirm.onClick {
            val resultIntent = Intent().apply {
                putExtra("key_result_image_path", resultImagePath)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely lets messages already due run before each looper stops; posts made after this
        // point are dropped.
        cameraThread.quitSafely()
        imageReaderThread.quitSafely()
    }

    override fun onStop() {
        super.onStop()
        try {
            // Closes the camera on every stop, not only when the activity is destroyed.
            camera.close()
        } catch (e: Throwable) {
            Logger.e(tag, e)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Builds a millisecond timestamp name such as IMG_<timestamp>.jpg in the cache directory.
         * Only the File object is created here; the file itself is written by the caller. Two
         * calls within the same millisecond give the same name.
         */
        fun createImageFile(activity: BaseActivity, extension: String): File {
            val simpleDateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.CHINA).format(Date())
            return File(activity.cacheDir, "IMG_${simpleDateFormat}.$extension")
        }

        /**
         * close releases only the Image, so use {} on a result returns its buffer to the reader.
         * The caller owns closing it, because saveCapturedImage does not.
         */
        data class CombinedCaptureResult(
            val image: Image,
            val metadata: TotalCaptureResult,
            val orientation: Int,
            val format: Int) : Closeable {

            override fun close() = image.close()
        }

        /**
         * The block runs synchronously on the calling thread and resumes once in each branch. The
         * boundary's left and right are fractions of the image width.
         */
        suspend fun saveCapturedImage(activity: CameraActivity, result: CombinedCaptureResult, capturedBoundary: RectF): File = suspendCoroutine { cont ->
            with(result) {
                when (format) {
                    ImageFormat.DEPTH_JPEG, ImageFormat.JPEG -> {
                        // The JPEG bytes are in plane 0. The copy advances the buffer's position
                        // to its limit.
                        val buffer = image.planes[0].buffer
                        val bytes = ByteArray(buffer.remaining())
                        buffer.get(bytes)
                        try {
                            //设置BitmapRegionDecoder属性
                            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                            // Decodes bounds only, filling outWidth and outHeight without
                            // allocating any pixels.
                            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                            val decoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.size, false)
                            ULogManager.d(activity.tag, capturedBoundary.toString())

                            val clipLeft = capturedBoundary.left
                            val clipImageWidth = options.outWidth.toFloat()
                            val clipImageHeight = options.outHeight.toFloat() / 2
                            val clipRight = capturedBoundary.right
                            // half the height of a band centered vertically, 0.64 of the clipped width
                            val photoHeight = (clipRight - clipLeft) * clipImageWidth * 0.64f / 2

                            // Example: a 4000x3000 image with left 0.1 and right 0.9 gives
                            // clipImageHeight 1500 and photoHeight 0.8*4000*0.64/2 = 1024. The
                            // rect is (400, 476, 3600, 2524), which is 3200x2048.
                            val picRect = Rect(
                                (clipLeft * clipImageWidth).toInt(),
                                (clipImageHeight - photoHeight).toInt(),
                                (clipRight * clipImageWidth).toInt(),
                                (clipImageHeight + photoHeight).toInt()
                            )

                            // The same options object is reused, now to decode actual pixels.
                            options.inJustDecodeBounds = false
                            // The decoder is recycled even if decodeRegion throws.
                            val targetBitmap = try { decoder.decodeRegion(picRect, options) } finally { decoder.recycle() }

                            val width = targetBitmap.width
                            val height = targetBitmap.height
                            val maxSize = activity.maxBitmapSize
                            // Uses the smaller of the two ratios so that both sides fit within
                            // maxSize while the aspect ratio is kept.
                            val scale = if (height <= maxSize && width <= maxSize) {
                                1.0f
                            } else {
                                minOf(maxSize.toFloat() / height, maxSize.toFloat() / width)
                            }

                            ULogManager.i(activity.tag, "origin targetBitmap w=${targetBitmap.width} h=${targetBitmap.height}")
                            val finalBitmap = if (scale != 1.0f) {
                                val ratio = Matrix().apply { setScale(scale, scale) }
                                ULogManager.i(activity.tag, "scale:$scale")
                                // createBitmap can return its source unchanged, so targetBitmap is
                                // recycled only when a new bitmap was made.
                                Bitmap.createBitmap(targetBitmap, 0, 0, targetBitmap.width, targetBitmap.height, ratio, true)
                                    .also { if (it !== targetBitmap) targetBitmap.recycle() }
                            } else {
                                targetBitmap
                            }
                            ULogManager.i(activity.tag, "targetBitmap w=${finalBitmap.width} h=${finalBitmap.height}")
                            val byteStream = ByteArrayOutputStream()
                            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream)
                            val array = byteStream.toByteArray()
                            val dstFile = createImageFile(activity.self, "jpg")
                            // Safe to recycle at this point, because the compressed bytes are
                            // already held in array.
                            finalBitmap.recycle()
                            byteStream.close()
                            // Any failure here, including the file write, is caught below and
                            // resumes the coroutine with that exception.
                            dstFile.outputStream().use { it.write(array) }
                            cont.resume(dstFile)
                        } catch (e: Exception) {
                            Logger.e(activity.tag, e)
                            cont.resumeWithException(e)
                        }
                    }
                    ImageFormat.RAW_SENSOR -> {
                        // Combines this activity's camera characteristics with the capture
                        // metadata to build the DNG.
                        val dngCreator = DngCreator(activity.cameraCharacteristics, metadata)
                        try {
                            cont.resume(createImageFile(activity.self, "dng").also { file ->
                                file.outputStream().use { dngCreator.writeImage(it, image) }
                            })
                        } catch (e: IOException) {
                            Logger.e(activity.tag, e)
                            cont.resumeWithException(e)
                        } finally {
                            dngCreator.close()
                        }
                    }
                    else -> {
                        // The message uses image.format, while the branch was chosen on the format
                        // field.
                        val exception = RuntimeException("Unknown image format: ${image.format}")

                        Logger.e(activity.tag, exception)
                        cont.resumeWithException(exception)
                    }
                }
            }
        }
    }
}
