/*
 * Overrides a so each payload is replaced by the result of ByteUtils.encode.
 */
package app.monitor;

import com.amap.api.col._3l.a7_2;

public final class PayloadEncoder extends a7_2 {
    public PayloadEncoder(a7_2 next) {
        super(next, null);
    }

    @Override // com.amap.api.col._3l.a7_2
    public final byte[] a(byte[] data) {
        return ByteUtils.encode(data);
    }
}
