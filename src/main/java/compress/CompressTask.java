/*
 * A Runnable that a worker thread runs once per image. It posts MSG_START, calls compress for its
 * provider, then posts MSG_SUCCESS with the resulting File, or MSG_ERROR with the IOException. All
 * three messages go through the compressor's main-looper handler, which turns them into listener
 * calls.
 */
package compress;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Compresses one image off the main thread and reports start, result or failure to the
 * compressor's handler.
 */
public class CompressTask implements Runnable {
    public final ImageCompressor compressor;
    public final Context context;
    public final StreamProvider provider;

    public CompressTask(ImageCompressor compressor, Context context, StreamProvider provider) {
        this.compressor = compressor;
        this.context = context;
        this.provider = provider;
    }

    @Override
    public void run() {
        try {
            compressor.handler.sendMessage(compressor.handler.obtainMessage(ImageCompressor.MSG_START));
            File result = compressor.compress(context, provider);
            compressor.handler.sendMessage(compressor.handler.obtainMessage(ImageCompressor.MSG_SUCCESS, result));
        } catch (IOException e) {
            compressor.handler.sendMessage(compressor.handler.obtainMessage(ImageCompressor.MSG_ERROR, e));
        }
    }
}
