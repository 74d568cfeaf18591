/*
 * Ad paid-event listener whose kind picks the handling: kind 0 only forces the lazy
 * RevenueAccumulator tracker to be created, while any other kind converts the paid value from
 * micros to currency units, reports it through SingularReporter when enableSingular is set, logs
 * it and adds it to the accumulated revenue.
 */
package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class PaidEventReporter implements OnPaidEventListener {
    public final int kind;

    public PaidEventReporter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adValue, "it");
                RevenueAccumulator.trackerHolder.getValue();
                return;
            default:
                Intrinsics.checkNotNullParameter(adValue, "it");
                adValue.getValueMicros();
                adValue.getCurrencyCode();
                Boolean enableSingular = BooleanConstants.enableSingular;
                if (enableSingular) {
                    SingularReporter.reportAdRevenue(new AdRevenueData("AdMob", adValue.getCurrencyCode(), adValue.getValueMicros() / 1E06));
                }
                AppLog.info("MediaBuyReporter",
                        new StringBuilder("reportAdRevenue ").append(adValue.getValueMicros() / 1E06).append(' ')
                                .append(adValue.getCurrencyCode()).toString());
                // Micros are divided by one million, e.g. 1,250,000 micros become 1.25 in the
                // given currency, then narrowed to float for accumulation.
                float revenue = (float) (adValue.getValueMicros() / 1E06);
                String currencyCode = adValue.getCurrencyCode();
                RevenueAccumulator.accumulateTaichiRevenue(revenue, currencyCode);
                return;
        }
    }
}
