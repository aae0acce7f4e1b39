/*
 * A StreamProvider over one file. getPath gives the absolute path used by the compressor's size
 * check and its error text. Each open() returns a new FileInputStream that the caller must close.
 * The builder reference is only stored.
 */
package compress;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an image file added to a builder.
 */
public class FileStreamProvider implements StreamProvider {
    public final ImageCompressor.Builder builder;
    public final File file;

    public FileStreamProvider(ImageCompressor.Builder builder, File file) {
        this.builder = builder;
        this.file = file;
    }

    @Override
    public String getPath() {
        return file.getAbsolutePath();
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }
}
