/*
 * Captures the arguments for a single remote call. call forwards the API version, the package name
 * from the owner's field e, the sku, the type, a null and the extras to zzg on the owner's field
 * g. It returns that result and lets RemoteException propagate.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {

  public final int apiVersion;
  public final String sku;
  public final String type;
  public final Bundle extras;
  public final cr owner;
  public ServiceCallable(cr client, int apiVersion, String sku, String type,
                  er params, Bundle extras) {
    owner = client;
    this.apiVersion = apiVersion;
    this.sku = sku;
    this.type = type;
    this.extras = extras;
  }

  @Override
  public final Object call() throws RemoteException {
    return owner.g.zzg(apiVersion, owner.e.getPackageName(),
        sku, type, null, extras);
  }
}
