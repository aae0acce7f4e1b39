package app.cache.key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SignatureCache {
    /**
     * Shared across threads, hence a concurrent map; entries are keyed by string.
     */
    public static final ConcurrentMap<String, p.c_2> signatureCache = new ConcurrentHashMap<>();
}
