/*
 * Holds one process-wide, thread-safe map from string names to Glide keys, shared through a static
 * field.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SignatureCache {
    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();
}
