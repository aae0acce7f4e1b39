/*
 * Cache key that combines a wrapped Glide key with an int, so one source can be cached separately
 * for each number.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;
import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A class for creating a key for int data.
 */
public final class IntKeySignature implements Key {

    public final int number;
    public final Key key;

    public IntKeySignature(int number, Key key) {
        this.number = number;
        this.key = key;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // ByteBuffer is big-endian by default, so the number 258 adds the bytes 00 00 01 02 after
        // the wrapped key's bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(number).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IntKeySignature) {
            IntKeySignature other = (IntKeySignature) o;
            // Both the number and the wrapped key must match, and a null wrapped key throws here.
            return number == other.number
                    && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, number);
    }
}
