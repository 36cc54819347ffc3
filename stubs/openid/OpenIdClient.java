// Stand-in for the Heytap OpenID SDK's service client (not served; its own names are obfuscated,
// this is the name the code uses): binds the system identify service and asks it for the open id.
package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.security.MessageDigest;

public final class OpenIdClient {
    public static final class Holder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }

    public final Object lock = new Object();
    public volatile IBinder service;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /** The open id the bound service gives this package, "" when it gives none. */
    public String fetchOpenId(Context context) throws RemoteException {
        IBinder binder = service;
        if (binder == null) {
            return "";
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(context.getPackageName());
            data.writeString(signatureSha1(context));
            data.writeString("OUID");
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            String id = reply.readString();
            return id == null ? "" : id;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    private static String signatureSha1(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
