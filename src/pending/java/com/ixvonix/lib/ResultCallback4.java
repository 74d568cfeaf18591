/*
 * Binder interface with one call that delivers a Bundle together with a RemoteResultListener and
 * may throw RemoteException.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback4 extends IInterface {
   void onResult(Bundle bundle, RemoteResultListener listener) throws RemoteException;
}
