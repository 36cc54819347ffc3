package adid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import threads.ThreadUtils;

/**
 * The Google advertising id, read from Google Play services' advertising-id service. Blocks: call
 * it off the main thread.
 */
public final class GaidHelper {

    public static final class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        ThreadUtils.checkWorkerThread();
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    binders.offer(service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play services are not available");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) {
                throw new IOException("The advertising id service did not connect");
            }
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            binder.transact(1, data, reply, 0);
            reply.readException();
            return new Info(reply.readString());
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            data.recycle();
            reply.recycle();
            context.unbindService(connection);
        }
    }
}
