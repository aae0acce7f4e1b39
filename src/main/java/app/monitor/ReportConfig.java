/*
 * Helpers that create and fill UploadConfig objects, and that read the bytes of a cached DiskCache
 * entry.
 */
package app.monitor;

import android.content.Context;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class ReportConfig {

    // The passed reference is ignored; a fresh config is always created.
    public static UploadConfig newConfig(WeakReference<UploadConfig> ref ) {
        return new UploadConfig();
    }

    /**
     * Sets only these four fields: the channel is resolved from the context and tag, and the other
     * three are copied as given.
     */
    public static void fillConfig(Context ctx, UploadConfig config, String tag, int amount, int maxSize, String logType) {
        config.channel = InfoRegistry.resolveChannel(ctx, tag);

        config.amount=amount;
        config.maxSize=maxSize;
        config.logType=logType;
    }

    /**
     * Returns an empty array when the entry is missing, its first stream is null, or reading
     * fails. The stream is closed before the entry.
     */
    public static byte[] readCached(DiskCache cache, String key)  {
        byte[] result = new byte[0];
        InputStream in = null;
        DiskCache.CacheEntry entry = null;

        try {
            entry = cache.get(key);
            if (entry != null) {

                in = entry.streams[0];
                if (in != null) {
                    // The buffer is sized from available() and filled with a single read call.
                    result = new byte[in.available()];
                    in.read(result);
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "sui", "rdS");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (entry != null) {
                try {
                    entry.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
