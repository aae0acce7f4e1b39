/*
 * Reads the device advertising ID and limit-ad-tracking flag from the Google Play services
 * identifier service over a raw Binder connection. fetchAdInfo binds that service, blocks until
 * the connection callback passes the binder through a one-slot queue, then runs up to two
 * transactions and wraps the answers in AdInfo. Checked and unchecked failures alike leave the
 * method as thrown exceptions.
 */
package app.monitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdClient
{
    /**
     * Hands the binder from the bind callback to the blocked caller; takeBinder works once per
     * instance, and a second call throws IllegalStateException.
     */
    public static final class AdServiceConnection implements ServiceConnection
    {
        public final LinkedBlockingQueue<IBinder> binderQueue;
        public boolean useOnce;
        
        public AdServiceConnection(final byte unused) {
            this.useOnce = false;
            this.binderQueue = new LinkedBlockingQueue<IBinder>(1);
        }
        
        public final IBinder takeBinder() throws InterruptedException {
            if (this.useOnce) {
                throw new IllegalStateException();
            }
            this.useOnce = true;
            return this.binderQueue.take();
        }
        
        @Override
        public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
            try {
                this.binderQueue.put(binder);
            }
            catch (InterruptedException ex) {}
        }
        
        @Override
        public final void onServiceDisconnected(final ComponentName componentName) {
        }
    }
    
    public static final class AdInfo
    {
        public final String advertisingId;
        public final boolean limitAdTracking;
        
        public AdInfo(final String s, final boolean limitAdTracking) {
            this.advertisingId = s;
            this.limitAdTracking = limitAdTracking;
        }
    }
    
    public static AdInfo fetchAdInfo(final Context context) {
        try {
            // Returns null instead of blocking here, because takeBinder would wait for a
            // connection callback that the main looper itself has to deliver.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return null;
            }
            // Throws NameNotFoundException when that package is not installed, so the method fails
            // before any bind is tried.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            final AdServiceConnection adServiceConnection = new AdServiceConnection((byte) 0);
            final Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // Flag 1 is Context.BIND_AUTO_CREATE; on a false return nothing is bound, so the throw
            // happens before the try whose finally unbinds.
            if (!context.bindService(intent, (ServiceConnection)adServiceConnection, 1)) {
                throw new IOException("Google Play connection failed");
            }
            try {
                final IBinder binder = adServiceConnection.takeBinder();
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                final boolean b;
                try {
                    obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                    obtain.writeInt(1);
                    // The int in the reply becomes the limit-ad-tracking flag, with any nonzero
                    // value meaning true; readException first rethrows an error the service wrote
                    // into the reply.
                    binder.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    b = obtain2.readInt() != 0;
                }
                finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
                String advertisingId = "";
                // The ID is requested only when tracking is not limited; otherwise AdInfo keeps
                // the initial empty string with the flag true.
                if (!b) {
                    final Parcel obtain3 = Parcel.obtain();
                    final Parcel obtain4 = Parcel.obtain();
                    try {
                        obtain3.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        binder.transact(1, obtain3, obtain4, 0);
                        obtain4.readException();
                        advertisingId = obtain4.readString();
                    }
                    finally {
                        obtain4.recycle();
                        obtain3.recycle();
                    }
                }
                return new AdInfo(advertisingId, b);
            }
            finally {
                context.unbindService((ServiceConnection)adServiceConnection);
            }
        }
        catch (Throwable t) {
            // Checked exceptions such as the IOException escape unwrapped although none is
            // declared; the throw only satisfies the compiler, since rethrowUnchecked never
            // returns.
            throw rethrowUnchecked(t);
        }
    }
    
    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
