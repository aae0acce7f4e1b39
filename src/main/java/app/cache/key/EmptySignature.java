package app.cache.key;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * An empty key that does not contribute uniquely to the key.
 */
public final class EmptySignature implements p.c_2 {
    /**
     * One shared instance; equals is not overridden, so instances compare by identity.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
