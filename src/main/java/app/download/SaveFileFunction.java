/*
 * Copies a response body into the file fileName inside the folder dirPath and returns that file,
 * creating missing folders first. As an RxJava Function, apply runs on the chain's scheduler, and
 * an IOException thrown there reaches the subscriber as an error.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ui.net.DownloadObserver;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to dirPath/fileName (the folder is made when missing) and gives the
 * file on to the observer.
 */
public final class SaveFileFunction implements Function<ResponseBody, File> {
    public final DownloadObserver<File> observer;
    public final String dirPath;
    public final String fileName;

    public SaveFileFunction(DownloadObserver<File> observer, String dirPath, String fileName) {
        this.observer = observer;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public File apply(ResponseBody body) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        // Both streams close when the block ends, even if a read or write throws; a failed copy
        // still leaves the partial file on disk.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end of the body. Writing just the read count keeps a
            // short last chunk from adding leftover buffer bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        }
        return file;
    }
}
