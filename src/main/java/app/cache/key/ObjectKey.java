/*
 * Glide cache key built from any non-null object. Equality and hash follow the object's own equals
 * and hashCode, while the disk key uses its toString text.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;
import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A class that wraps an {@link Object} to generate a cache key.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        // Null is rejected at construction with a NullPointerException, so the later methods can
        // call the object directly.
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The text is encoded with Key.CHARSET, so its bytes do not depend on the platform's
        // default charset.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object=" + object
                + '}';
    }
}
