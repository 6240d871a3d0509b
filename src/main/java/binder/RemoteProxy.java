/*
 * Two-call channel contract: obtain a request parcel, then transact it with a code to get the
 * reply parcel.
 */
package binder;

import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteProxy {
    Parcel obtainData();

    Parcel transact(Parcel data, int code) throws RemoteException;
}
