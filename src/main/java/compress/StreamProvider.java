package compress;

import java.io.IOException;
import java.io.InputStream;

/**
 * One image to compress: its path, and a fresh stream over its bytes.
 */
public interface StreamProvider {
    String getPath();

    InputStream open() throws IOException;
}
