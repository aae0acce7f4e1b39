/*
 * Byte and file helpers reached through the single enum constant SINGLE: a size check against a
 * limit in KB, a fixed-width integer reader for big- or little-endian data, and a stream-to-array
 * reader. The methods share no state with each other.
 */
package top.zibin.luban;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public enum a_2 {
    SINGLE;

    public static List<String> c = new ArrayList<>();

    static {
        c.add(".jpg");
        c.add(".jpeg");
        c.add(".png");
        c.add(".webp");
        c.add(".gif");
    }

    public final byte[] a = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};

    // True when no size limit is set or the file is larger than the limit in KB.
    public boolean a(int maxSizeKb, String imagePath) {
        final int imageMaxSize = maxSizeKb;
        if (imageMaxSize > 0) {
            File file = new File(imagePath);
            // Shifting by 10 turns KB into bytes, so a limit of 100 becomes 102400; a missing file
            // returns false whatever its limit.
            return file.exists() && file.length() > (imageMaxSize << 10);
        } else {
            return true;
        }
    }

    // Reads len bytes starting at offset as a big- or little-endian int.
    public final int b(byte[] data, int offset, int len, boolean isLittleEndian) {
        int value = 0, shift = 0;
        if (isLittleEndian) {
            // Little-endian reads start at the last byte and walk backwards: bytes {0x12, 0x34}
            // with len 2 give 0x3412, while big-endian gives 0x1234; more than four bytes shift
            // the earliest ones out of the int.
            offset += len - 1;
            shift = -1;
        } else {
            shift = 1;
        }
        while (len-- > 0) {
            value = (value << 8) | (data[offset] & 0xFF);
            offset += shift;
        }
        return value;
    }

    public final byte[] c(InputStream inputStream) {
        if (inputStream == null) {
            return new byte[0];
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        try {
            while ((length = inputStream.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, length);
            }
        } catch (Exception e) {
            // A read failure returns an empty array, just like a null stream, so callers cannot
            // tell a failure from an empty input.
            return new byte[0];
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                // ignore
            }
        }
        return os.toByteArray();
    }
}
