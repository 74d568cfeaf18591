/*
 * Client side of a Binder interface for the Play Integrity express service. Each method packs the
 * interface token, a bundle and the callback's binder into a parcel and sends it as a one-way
 * transaction. warmUp sends code 2 and requestExpress sends code 3, and results arrive through the
 * callback.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy extends BinderProxyBase implements ExpressIntegrityService {
    public IntegrityServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
    }

    @Override
    public final void warmUp(Bundle bundle, ExpressIntegrityCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        int sentinel = ParcelHelper.sentinel;
        // Marks the bundle as present before writing it
        data.writeInt(1);
        // The bundle must be non-null, since its writeToParcel is called directly.
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) callback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and no reply
            // parcel is needed.
            this.remote.transact(2, data, (Parcel) null, 1);
        } finally {
            // The parcel goes back to the pool even when transact throws.
            data.recycle();
        }
    }

    @Override
    public final void requestExpress(Bundle bundle, ExpressIntegrityCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        int sentinel = ParcelHelper.sentinel;
        // Marks the bundle as present before writing it
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder) callback);
        try {
            this.remote.transact(3, data, (Parcel) null, 1);
        } finally {
            data.recycle();
        }
    }
}
