/*
 * Wraps billing events and responses in a log record stamped with the stored client info. Each
 * record is sent through a BillingLogTransport created from the context. Both log methods skip
 * null input and catch any Throwable raised while building or sending. They report it under the
 * BillingLogger tag, so failures are logged instead of reaching the caller.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;

public final class BillingLogger implements EventLogger {

    /**
     * Not final, so each record picks up whatever value is set at the time of logging.
     */
    public zzgu clientInfo;
    public final BillingLogTransport sink;

    public BillingLogger(Context context, zzgu clientInfo) {
        this.sink = new BillingLogTransport(context);
        this.clientInfo = clientInfo;
    }

    public void logEvent(@Nullable zzga event) {
        if (event == null) {
            return;
        }
        try {
            zzhd builder = zzhe.zzy();
            builder.zzn(this.clientInfo);
            builder.zzl(event);
            this.sink.send((zzhe) builder.zzf());
        } catch (Throwable ex) {
            zzb.zzl("BillingLogger", "Unable to log.", ex);
        }
    }

    public void logResponse(@Nullable zzge response) {
        if (response == null) {
            return;
        }
        try {
            zzhd builder = zzhe.zzy();
            builder.zzn(this.clientInfo);
            // Responses go through zzm where events use zzl; the rest of the record is built the
            // same way.
            builder.zzm(response);
            this.sink.send((zzhe) builder.zzf());
        } catch (Throwable ex) {
            zzb.zzl("BillingLogger", "Unable to log.", ex);
        }
    }
}
