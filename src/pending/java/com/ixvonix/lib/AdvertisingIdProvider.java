/*
 * Looks up the device advertising ID through Google Play services and turns the result into an
 * AdvertisingId. Tracking limited by the user, a missing ID or a failure result all map to the
 * Limited singleton. Otherwise the ID is wrapped in Available.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;

public final class AdvertisingIdProvider implements StorageModule {
    @NotNull
    public final Context context;

    public AdvertisingIdProvider(@NotNull Context context) {
        this.context = context;
    }

    @Override
    @NotNull
    public final AdvertisingId fetchAdvertisingInfo() {
        Object result;
        AdvertisingId advertisingId = null;
        try {
            // Any throwable from the lookup becomes a failure result instead of propagating.
            result = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        // A failure result is nulled so the Limited fallback below handles it.
        boolean failed = result instanceof ResultValue.Failure;
        if (failed) {
            result = null;
        }
        AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) result;
        if (info != null) {
            if (info.isLimitAdTrackingEnabled()) {
                advertisingId = AdvertisingId.Limited.INSTANCE;
            } else {
                String id = info.getId();
                if (id != null) {
                    advertisingId = new AdvertisingId.Available(id);
                }
            }
            if (advertisingId != null) {
                return advertisingId;
            }
        }
        // Reached when there is no info, or when tracking is not limited but the ID is null.
        return AdvertisingId.Limited.INSTANCE;
    }
}
