/*
 * Plugs a byte transform into the a7_2 base, built with the argument 1, whose a method passes its
 * input straight to CipherUtil.transform and returns that result.
 */
package app.monitor;

import com.amap.api.col._3l.a7_2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CipherTransform extends a7_2
{
    public CipherTransform() {
        super(1);
    }
    
    @Override
    public final byte[] a(final byte[] b) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return CipherUtil.transform(b);
    }
}
