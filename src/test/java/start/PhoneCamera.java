/*
 * Gives the test app a working back camera under Robolectric: install registers the camera through
 * the camera manager's shadow, and the shadows below answer each capture. Each reader shadow
 * records its ImageReader under the Surface it hands out. Session.capture looks each target
 * Surface up in that record, leaves a fresh Frame for the matching reader and fires the reader's
 * image-available event. The reader's next acquireNextImage then returns that Frame. A reader
 * therefore gets frames only after the app has called getSurface on it. Picker chooses between the
 * two reader shadows by graphics mode.
 */
package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The phone's back camera, which Robolectric lacks: {@link #install()} gives the phone a camera
 * "0" taking JPEGs of 640x480; a capture the app asks of its camera session is answered as the
 * camera would, with one frame (a solid grey JPEG the host makes) in each ImageReader the request
 * targets, then the capture's result to the app's callback. The shadows go in the
 * {@code @Config(shadows = ...)} of a Robolectric session: Session, NativeReader, LegacyReader.
 */
public final class PhoneCamera {

    /**
     * Filled by getSurface and read by capture. The weak keys drop an entry once its Surface is no
     * longer reachable, and the synchronized wrapper guards calls made from different threads.
     */
    private static final Map<Surface, ImageReader> READERS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * At most one pending frame per reader: a second capture before acquireNextImage replaces the
     * first frame instead of queueing it.
     */
    private static final Map<ImageReader, Image> FRAMES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The camera's internal format of JPEG pictures, as the map of its stream sizes lists them. */
    private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;

    /**
     * Holds only static state and nested shadows, so it is never instantiated.
     */
    private PhoneCamera() {
    }

    /** Gives the phone a back camera "0" (sensor turned 90 degrees) taking JPEGs of 640x480. */
    static void install() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        try {
            // Makes install repeatable: if any camera already exists, from an earlier call or
            // elsewhere, nothing is added.
            if (manager.getCameraIdList().length > 0) {
                return;
            }
        } catch (CameraAccessException e) {
            // getCameraIdList declares a checked exception, which is rethrown unchecked so install
            // can stay free of throws.
            throw new IllegalStateException(e);
        }
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // Lists one JPEG output size, so code that picks a size from this map can only choose
        // 640x480.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(HAL_PIXEL_FORMAT_BLOB, new Size(640, 480)).build());
        ((ShadowCameraManager) Shadow.extract(manager)).addCamera("0", characteristics);
    }

    /** A camera session: a capture puts a frame in the ImageReaders it targets, then completes. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {

        /**
         * The real session, which the capture callback must receive as its first argument.
         */
        @RealObject
        private CameraCaptureSession session;

        @Override
        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            // Targets not recorded by a reader shadow, such as a preview surface, get no frame and
            // are skipped.
            for (Surface target : request.getTargets()) {
                ImageReader reader = READERS.get(target);
                if (reader != null) {
                    // The frame takes the reader's own size, so a 640x480 reader gets a 640x480
                    // JPEG whatever the request asks for.
                    FRAMES.put(reader, new Frame(reader.getWidth(), reader.getHeight()));
                    // Calls the reader's private static event hook with a weak reference to the
                    // reader, so its image-available listener runs as it would for a real buffer.
                    ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
                            ReflectionHelpers.ClassParameter.from(Object.class, new java.lang.ref.WeakReference<>(reader)));
                }
            }
            // An empty result; the app's callback gets no capture metadata.
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().build();
            // A null callback is allowed, but a non-null callback needs a non-null handler, since
            // the handler is used directly.
            if (callback != null) {
                // Posted after the frame events, so on a shared looper the listener sees the image
                // before the completion.
                handler.post(() -> callback.onCaptureCompleted(session, request, result));
            }
            // Every capture reports the same sequence id.
            return 1;
        }
    }

    /** Under native graphics: the platform's ImageReader, which hands out the camera's frames first. */
    @Implements(value = ImageReader.class, minSdk = 28, isInAndroidSdk = false, shadowPicker = Picker.class, callNativeMethodsByDefault = true)
    public static class NativeReader extends ShadowNativeImageReader {

        @RealObject
        private ImageReader reader;

        /**
         * Each call re-records the mapping, so every Surface the app obtains is matched back to
         * this reader.
         */
        @Override
        @Implementation
        protected Surface getSurface() {
            Surface surface = super.getSurface();
            READERS.put(surface, reader);
            return surface;
        }

        @Implementation
        protected Image acquireNextImage() {
            // Removing the frame hands each one out exactly once; the next call falls through to
            // the platform's own queue.
            Image frame = FRAMES.remove(reader);
            // The direct call runs the real method without re-entering this shadow, which would
            // recurse.
            return frame != null ? frame : reflector(ReaderReflector.class, reader).acquireNextImage();
        }
    }

    /** Under legacy graphics: the same on Robolectric's legacy ImageReader. */
    @Implements(value = ImageReader.class, isInAndroidSdk = false, shadowPicker = Picker.class)
    public static class LegacyReader extends ShadowImageReader {

        @RealObject
        private ImageReader reader;

        @Implementation
        protected Surface getSurface() {
            // Goes straight to the real ImageReader method, bypassing any shadow, to obtain the
            // Surface that is then recorded.
            Surface surface = reflector(ReaderReflector.class, reader).getSurface();
            READERS.put(surface, reader);
            return surface;
        }

        @Implementation
        protected Image acquireNextImage() {
            Image frame = FRAMES.remove(reader);
            return frame != null ? frame : reflector(ReaderReflector.class, reader).acquireNextImage();
        }
    }

    /**
     * GraphicsShadowPicker takes the legacy shadow first and the native one second, and uses the
     * one matching the active graphics mode.
     */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(LegacyReader.class, NativeReader.class);
        }
    }

    @ForType(ImageReader.class)
    interface ReaderReflector {
        @Direct
        Image acquireNextImage();

        @Direct
        Surface getSurface();
    }

    /** What the camera takes: a solid grey JPEG of the given size. */
    static byte[] jpeg(int width, int height) {
        // An RGB image with no alpha channel, a form the ImageIO JPEG writer accepts.
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(java.awt.Color.GRAY);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            // Runs on the host JVM's ImageIO, outside Android, to produce real JPEG bytes.
            javax.imageio.ImageIO.write(picture, "jpg", jpeg);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return jpeg.toByteArray();
    }

    /** One picture of the camera: a solid grey JPEG of the given size. */
    static final class Frame extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        Frame(int width, int height) {
            this.width = width;
            this.height = height;
            // Encoded once per frame. Each getBuffer call returns this same buffer, so every
            // reader of it shares one position.
            ByteBuffer buffer = ByteBuffer.wrap(jpeg(width, height));
            planes = new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    // Compressed JPEG bytes have no row or pixel layout, so both strides are 0.
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            // Every frame carries the same zero timestamp, transform and scaling mode.
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        /**
         * Holds no native buffer, so closing has nothing to release.
         */
        @Override
        public void close() {
        }
    }
}
