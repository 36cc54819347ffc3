/*
 * Binder interface through which a task's integer result code is reported back to another process.
 */
package task;

import android.os.IInterface;
import android.os.RemoteException;

/** Binder interface com.google.android.gms.gcm.INetworkTaskCallback. */
public interface NetworkTaskCallback extends IInterface {
    public void onTaskDone(int resultCode) throws RemoteException;
}
