/*
 * Builds a snapshot of device and environment values as a DeviceInfo2 each time invoke is called.
 * Build fields, locale language, carrier name, display density and boot time are read fresh on
 * every call. The tablet flag comes from a boolean resource that is read once through a lazy
 * holder and then cached for the provider's lifetime. Missing manufacturer, model, hardware and
 * carrier strings become empty strings, so those fields are never null.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceInfoProvider implements DeviceInfoService {
    @NotNull
    public final Context context;
    @NotNull
    public final Lazy isTabletLazy;

    public DeviceInfoProvider(@NotNull Context context) {
        this.context = context;
        // Reads the tablet flag from resources when the lazy value is first requested
        final class TabletCheck extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return DeviceInfoProvider.this.context.getResources().getBoolean(BoolResources.isTablet);
            }

            public TabletCheck() {
                super(0);
            }
        }
        // The lazy holder runs TabletCheck only on the first getValue, so the resource is never
        // read if invoke is never called.
        this.isTabletLazy = LazyKt.lazy(new TabletCheck());
    }

    @Override // com.ixvonix.lib.DeviceInfoService
    @NotNull
    public final DeviceInfo2 invoke() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        String hardware = Build.HARDWARE;
        if (hardware == null) {
            hardware = "";
        }
        // Unboxes the cached Boolean; the resource lookup happens only on the first call.
        boolean booleanValue = (Boolean) this.isTabletLazy.getValue();
        String osVersion = Build.VERSION.RELEASE;
        // Unlike the other Build strings, a null RELEASE throws here instead of becoming empty.
        Intrinsics.checkNotNullExpressionValue(osVersion, "RELEASE");
        int apiLevel = Build.VERSION.SDK_INT;
        String language = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getDefault().language");
        // With no telephony service, or a null operator name, the carrier field ends up as an
        // empty string.
        TelephonyManager telephonyManager = ContextCompat.getSystemService(this.context, TelephonyManager.class);
        String networkOperatorName = null;
        if (telephonyManager != null) {
            networkOperatorName = telephonyManager.getNetworkOperatorName();
        }
        if (networkOperatorName == null) {
            networkOperatorName = "";
        }
        // Uses the system resources, not the context's resources, so density overrides specific to
        // this context are not reflected.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Wall-clock time minus time since boot gives the boot moment in epoch milliseconds. For
        // example, a current time of 1,000,000 ms and 400,000 ms since boot gives 600,000.
        long dbtMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        return new DeviceInfo2(manufacturer, model, hardware, booleanValue, osVersion, apiLevel, language, networkOperatorName, density, dbtMs);
    }
}
