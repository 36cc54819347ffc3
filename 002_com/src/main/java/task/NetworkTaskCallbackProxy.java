/*
 * Forwards onTaskDone across Binder: it writes the interface token and the result code into a
 * Parcel and sends transaction code 2 to the wrapped remote binder.
 */
package task;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder proxy for NetworkTaskCallback. */
public final class NetworkTaskCallbackProxy implements NetworkTaskCallback, IInterface {
    public final IBinder remote;

    public NetworkTaskCallbackProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void onTaskDone(int i) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.gcm.INetworkTaskCallback");
        data.writeInt(i);
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(2, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply; flags of 0 make the
            // call synchronous, so the reply is filled before this runs.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
