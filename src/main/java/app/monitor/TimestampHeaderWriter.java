/*
 * Prefixes each payload passed through c with the current local time in yyyyMMdd HHmmss form, a
 * space, a random UUID and another space.
 */
package app.monitor;

import com.amap.api.col._3l.i8;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class TimestampHeaderWriter extends i8 {
    public TimestampHeaderWriter(i8 next) {
        super(next, null);
    }

    @Override // com.amap.api.col._3l.i8
    public final byte[] c(byte[] data) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
        stringBuffer.append(" ");
        stringBuffer.append(UUID.randomUUID().toString());
        stringBuffer.append(" ");
        // 15 date characters, a 36 character UUID and two separators
        if (stringBuffer.length() != 53) {
            // Any other length returns an empty array, which drops the payload as well as the
            // prefix.
            return new byte[0];
        }
        byte[] prefix = ByteUtils.stringToBytes(stringBuffer.toString());
        byte[] result = new byte[prefix.length + data.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(data, 0, result, prefix.length, data.length);
        return result;
    }
}
