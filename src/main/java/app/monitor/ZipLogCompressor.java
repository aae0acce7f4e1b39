/*
 * Packs a byte payload into an in-memory ZIP archive holding one entry named "log" and returns the
 * archive bytes. Null or empty input gives null, and so does any failure while writing. Each error
 * goes to ErrorReporter with a tag for its step, and both streams are closed in the finally block
 * either way.
 */
package app.monitor;

import com.amap.api.col._3l.i8;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipLogCompressor extends i8
{
    public ZipLogCompressor() {
        super(2, null);
    }
    
    @Override
    public final byte[] c(final byte[] array) {
        // Reads LogStrings, which loads that class before compressing
        final String[] strings = LogStrings.strings;
        byte[] byteArray = null;
        if (array != null) {
            if (array.length != 0) {
                ZipOutputStream zipOutputStream = null;
                ByteArrayOutputStream byteArrayOutputStream = null;
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    zipOutputStream = new ZipOutputStream(byteArrayOutputStream);
                    zipOutputStream.putNextEntry(new ZipEntry("log"));
                    zipOutputStream.write(array);
                    zipOutputStream.closeEntry();
                    // finish writes the archive's central directory into the buffer, so calling
                    // toByteArray before it would return an archive with no directory.
                    zipOutputStream.finish();
                    byteArray = byteArrayOutputStream.toByteArray();
                }
                catch (Throwable t) {
                    // byteArray is still null when this runs, so a failed compression returns null
                    // rather than partial bytes.
                    ErrorReporter.report(t, "ut", "zp");
                }
                finally {
                    if (zipOutputStream != null) {
                        try {
                            // Closing after finish frees the deflater; a failure here is reported
                            // but does not discard bytes already copied out.
                            zipOutputStream.close();
                        }
                        catch (Throwable t2) {
                            ErrorReporter.report(t2, "ut", "zp1");
                        }
                    }
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        }
                        catch (Throwable t3) {
                            ErrorReporter.report(t3, "ut", "zp2");
                        }
                    }
                }
            }
        }
        return byteArray;
    }
}
