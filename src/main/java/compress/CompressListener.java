package compress;

import java.io.File;

/**
 * Progress of one compression, called on the main thread. Every method may be left out.
 */
public interface CompressListener {
    default void onStart() {
    }

    default void onSuccess(File file) {
    }

    default void onError(Throwable e) {
    }
}
