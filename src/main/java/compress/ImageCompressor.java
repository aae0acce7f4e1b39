/*
 * A CompressTask calls compress for one StreamProvider off the main thread and posts messages to
 * handler, which is bound to the main looper; handleMessage turns those messages into
 * CompressListener calls. compress reads the whole source into memory and decodes it twice, first
 * bounds only and then pixels with a sample size. It then rotates the image according to EXIF,
 * encodes it as JPEG and writes it to a new file in targetDir or in the cache subfolder. The
 * settings and the provider list come from a Builder.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.a_2;

/**
 * Image compression: an image larger than ignoreSize KB is scaled down (long side about 1280 px)
 * and saved as a JPEG of quality 60 in the cache; a smaller one is used as it is. The listener
 * hears of each image on the main thread.
 */
public class ImageCompressor implements Handler.Callback {
    /**
     * These are the msg.what codes posted by CompressTask and switched on in handleMessage. Only
     * their distinctness matters; the callback order comes from the order of posting.
     */
    static final int MSG_SUCCESS = 0;
    static final int MSG_START = 1;
    static final int MSG_ERROR = 2;
    private static final String CACHE_DIR = "luban_disk_cache";

    public final String targetDir;
    public final int ignoreSize;
    public final CompressListener listener;
    /**
     * This is the same list object as the builder's, not a copy, so providers added to the builder
     * later are seen here too.
     */
    public List<StreamProvider> streamProviders;
    public final Handler handler;

    /**
     * The second argument is unused.
     */
    public ImageCompressor(Builder builder, Object unused) {
        this.targetDir = builder.targetDir;
        this.ignoreSize = builder.ignoreSize;
        this.listener = builder.listener;
        this.streamProviders = builder.streamProviders;
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * The compressed file, or the source file when it is small enough.
     */
    public File compress(Context context, StreamProvider provider) throws IOException {
        String path = provider.getPath();
        // When the check on ignoreSize and the path fails, the source path is returned as a File
        // and the stream is never opened.
        if (!a_2.SINGLE.a(ignoreSize, path)) {
            return new File(path);
        }
        byte[] bytes;
        InputStream in = provider.open();
        try {
            bytes = a_2.SINGLE.c(in);
        } finally {
            // The stream is closed in finally, so the source is released even if the read throws.
            // From here on, only the in-memory bytes are used.
            in.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: with inJustDecodeBounds set, no pixels are allocated and only outWidth
        // and outHeight are filled, which sampleSize needs before the real decode.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // A null bitmap means the bytes did not decode. The IOException reaches CompressTask,
        // which posts it as MSG_ERROR.
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        // Orientation is read from the original bytes because the decoded Bitmap carries no EXIF,
        // and the JPEG written below will have none either. So the pixels themselves are turned.
        int degrees = rotation(bytes);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoding goes to memory first. The bitmap is recycled right after, since only these
        // bytes are needed from here on.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        bitmap.recycle();
        File target = targetFile(context);
        FileOutputStream fos = new FileOutputStream(target);
        try {
            fos.write(out.toByteArray());
        } finally {
            fos.close();
        }
        return target;
    }

    private File targetFile(Context context) throws IOException {
        // A null targetDir falls back to the luban_disk_cache folder under the app cache. A folder
        // that cannot be created ends the compression with an IOException.
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
    }

    /**
     * Powers of two are not needed: the decoder rounds down itself.
     */
    private static int sampleSize(int width, int height) {
        // Examples: 4000x3000 gives 4000/1280 = 3, and 2000x1500 gives 1. A long side under 1280
        // px gives 0, which is raised to 1, meaning no scaling.
        int longSide = Math.max(width, height);
        int size = longSide / 1280;
        return size < 1 ? 1 : size;
    }

    /**
     * Maps EXIF orientation to clockwise degrees. Mirrored orientations and a missing tag give 0,
     * and so does an IOException while reading, so an unreadable tag does not stop the
     * compression.
     */
    private static int rotation(byte[] bytes) {
        try {
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(bytes));
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // With no listener, each message returns false, meaning unhandled, and nothing is called.
        if (listener == null) {
            return false;
        }
        switch (msg.what) {
            case MSG_START:
                listener.onStart();
                break;
            case MSG_SUCCESS:
                listener.onSuccess((File) msg.obj);
                break;
            case MSG_ERROR:
                listener.onError((Throwable) msg.obj);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Collects the images and settings of one compression.
     */
    public static class Builder {
        public final Context context;
        public String targetDir;
        public int ignoreSize = 100;
        public CompressListener listener;
        public final List<StreamProvider> streamProviders = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }
    }
}
