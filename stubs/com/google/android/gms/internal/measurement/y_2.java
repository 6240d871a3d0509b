// Stand-in for the app store's install referrer service: replies with the referrer it knows for a package.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import binder.RemoteProxy;

public class y_2 implements RemoteProxy {
    public final Map<String, Bundle> referrers = new HashMap<>();

    @Override
    public Parcel obtainData() {
        return Parcel.obtain();
    }

    @Override
    public Parcel transact(final Parcel data, final int code) throws RemoteException {
        data.setDataPosition(0);
        final Bundle request = (Bundle) x_2.a(data, Bundle.CREATOR);
        data.recycle();
        final Parcel reply = Parcel.obtain();
        x_2.c(reply, this.referrers.get(request.getString("package_name")));
        reply.setDataPosition(0);
        return reply;
    }
}
