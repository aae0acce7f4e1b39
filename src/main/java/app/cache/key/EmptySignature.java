package app.cache.key;

import com.bumptech.glide.load.Key;
import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * An empty key that does not contribute uniquely to the key.
 */
public final class EmptySignature implements Key {
    /**
     * One shared instance; equals is not overridden, so instances compare by identity.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
