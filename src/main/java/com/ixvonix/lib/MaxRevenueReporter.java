/*
 * Handles each AppLovin MAX paid-revenue event by logging it and passing the revenue on, in this
 * order: to RevenueAccumulator.reportMaxRevenue, to Singular when ENABLE_SINGULAR is true, to
 * RevenueAccumulator.accumulateTaichiRevenue, and to Firebase as an ad_impression bundle.
 * Singular, Taichi and Firebase all receive USD as the currency.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import kotlin.jvm.internal.Intrinsics;

public final class MaxRevenueReporter implements MaxAdRevenueListener {
    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "it");
        float accumulated = RevenueAccumulator.cachedRevenue;
        AppLog.verbose("MediaBuyReporter", "reportMaxAdRevenue " + maxAd + " revenue " + maxAd.getRevenue());
        maxAd.getRevenue();
        maxAd.getNetworkName();
        maxAd.getAdUnitId();
        maxAd.getPlacement();
        // The double revenue is narrowed to float here and for the Taichi total, which keeps about
        // seven significant digits.
        RevenueAccumulator.reportMaxRevenue((float) maxAd.getRevenue());
        Boolean bool = BooleanConstants.ENABLE_SINGULAR;
        Intrinsics.checkNotNullExpressionValue(bool, "enableSingular");
        if (bool.booleanValue()) {
            double revenue = maxAd.getRevenue();
            String adUnitId = maxAd.getAdUnitId();
            String networkName = maxAd.getNetworkName();
            MaxAdFormat format = maxAd.getFormat();
            AdRevenueData adRevenueData = new AdRevenueData("AppLovin", "USD", revenue);
            // Each put has its own try, so a failing key is logged while the remaining keys and
            // the Singular report still go ahead.
            try {
                adRevenueData.put("ad_unit_id", adUnitId);
            } catch (JSONException e) {
                AdRevenueData.LOG.error("Error in setting ad unit id", e);
            }
            try {
                adRevenueData.put("ad_mediation_platform", networkName);
            } catch (JSONException e2) {
                AdRevenueData.LOG.error("Error in setting network name", e2);
            }
            // The Singular ad_type uses the format label, while the Firebase ad_format below uses
            // the display name.
            String label = format.getLabel();
            try {
                adRevenueData.put("ad_type", label);
            } catch (JSONException e3) {
                AdRevenueData.LOG.error("Error in setting ad type", e3);
            }
            SingularReporter.reportAdRevenue(adRevenueData);
        }
        double revenue2 = maxAd.getRevenue();
        String i = "USD";
        RevenueAccumulator.accumulateTaichiRevenue((float) revenue2, i);
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "appLovin");
        bundle.putString("ad_unit_name", maxAd.getAdUnitId());
        bundle.putString("ad_format", maxAd.getFormat().getDisplayName());
        bundle.putString("ad_source", maxAd.getNetworkName());
        bundle.putDouble("value", maxAd.getRevenue());
        bundle.putString("currency", i);
        // The bundle goes to the analytics instance for the app-wide context under the event name
        // ad_impression.
        FirebaseAnalytics.getInstance(AppContext.getContext()).a(bundle, "ad_impression");
    }
}
