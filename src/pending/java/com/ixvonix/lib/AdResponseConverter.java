/*
 * Converts the mobile ads SDK's objects into the waterfall's protobuf and error types. Static
 * helpers wrap an ad error into a BMError, turn a reported AdValue into an EstimatedPrice, and
 * build an ad request from an ad unit's configuration. Each of the three extract methods passes
 * its own field path to findEstimatedPrice, which reads a price object out of the loaded ad by
 * reflection, and pairs that price with the ad's response info text. No state is kept between
 * calls, since every method is static.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.explorestack.protobuf.DoubleValue;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.UInt32Value;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.ads.networks.gam_dynamic.InternalAdLoadData;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.ReflectionUtils;

import java.util.Iterator;
import java.util.Map;

public final class AdResponseConverter {
    @NonNull
    public static BMError toBMError(@NonNull BMError error, @NonNull AdError error2) {
        // Passes the given base error to the BMError constructor together with the ad error's
        // numeric code and message.
        return new BMError(error, error2.getCode(), error2.getMessage());
    }

    @NonNull
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(@NonNull AdValue value) {
        // getValueMicros is cast to double without scaling, so the stored value stays in micros:
        // an AdValue of 1500000 micros becomes 1500000.0. The currency code and precision type are
        // copied as they are into their wrapper messages.
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue((double) value.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(value.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(value.getPrecisionType()).build())
                .build();
    }

    @NonNull
    public static AdManagerAdRequest buildAdRequest(@NonNull Waterfall.Configuration.AdUnit unit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String requestAgent = unit.getRequestAgent();
        // TextUtils.isEmpty is true for both null and "", so a missing request agent leaves the
        // request agent unset on the builder.
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }

        Map<String, String> targeting = unit.getCustomTargetingMap();
        Iterator<Map.Entry<String, String>> iterator = targeting.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // Pairs with a null or empty key or value are dropped; for {a=1, b=""} only a=1 is
            // added as targeting.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting_2(key, value);
            }
        }

        return builder.build();
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData extractBannerLoadData(@Nullable BaseAdView view) {
        if (view == null) {
            return null;
        }

        // This field path belongs to the banner view's class. If any step cannot be read,
        // findEstimatedPrice returns null instead of throwing.
        Waterfall.Result.EstimatedPrice price = findEstimatedPrice(view, new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});

        String responseText = null;
        ResponseInfo responseInfo = view.getResponseInfo();
        // Response info may be absent for a banner, so it is only turned into text when present.
        if (responseInfo != null) {
            responseText = responseInfo.toString();
        }

        // Returns null only when both parts are missing. If either one exists, the other may still
        // be null inside the result.
        return price == null && responseText == null ? null : new InternalAdLoadData(price, responseText);
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData extractInterstitialLoadData(@Nullable InterstitialAd ad) {
        if (ad == null) {
            return null;
        }

        // Unlike the banner path, a non-null ad yields a result object even when the price lookup
        // returns null.
        Waterfall.Result.EstimatedPrice price = findEstimatedPrice(ad, new String[]{"zzc", "zza", "a", "a", "k", "ae"});
        ResponseInfo responseInfo = ad.getResponseInfo();
        return new InternalAdLoadData(price, responseInfo.toString());
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData extractRewardedLoadData(@Nullable RewardedAd ad) {
        if (ad == null) {
            return null;
        }

        // Uses its own field path for the rewarded ad's class, and the result is built the same
        // way as for interstitials.
        Waterfall.Result.EstimatedPrice price = findEstimatedPrice(ad, new String[]{"zzb", "zza", "b", "k", "ae"});
        ResponseInfo responseInfo = ad.getResponseInfo();
        return new InternalAdLoadData(price, responseInfo.toString());
    }

    // Reads the ad SDK's internal price object by reflection along the given field path.
    @Nullable
    @WorkerThread
    public static Waterfall.Result.EstimatedPrice findEstimatedPrice(@NonNull Object target, @NonNull String[] path) {
        try {
            // A null holder ends the lookup with no price.
            Object priceHolder = ReflectionUtils.findValueByPath(target, path);
            if (priceHolder == null) {
                return null;
            } else {
                // Fields b, c and d of the holder are read as precision, currency and value. A
                // field of an unexpected type raises ClassCastException, which the catch below
                // turns into null.
                Integer precision = (Integer) ReflectionUtils.findValue(priceHolder, "b");
                String currency = (String) ReflectionUtils.findValue(priceHolder, "c");
                Number valueNumber = (Number) ReflectionUtils.findValue(priceHolder, "d");
                // Reading the value as any Number lets an Integer, Long or Double field map to a
                // double alike.
                Double value = valueNumber != null ? valueNumber.doubleValue() : null;
                // When all three fields are null there is nothing to report, so null is returned
                // instead of an empty price message.
                if (precision != null || currency != null || value != null) {
                    Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();

                    // Only the fields that are present get set. A holder with only a currency
                    // therefore yields a price carrying just its currency wrapper.
                    if (value != null) {
                        builder.setValue(DoubleValue.newBuilder().setValue(value.doubleValue()).build());
                    }

                    if (currency != null) {
                        builder.setCurrency(StringValue.newBuilder().setValue(currency).build());
                    }

                    if (precision != null) {
                        builder.setPrecision(UInt32Value.newBuilder().setValue(precision.intValue()).build());
                    }

                    return builder.build();
                }

                return null;
            }
        } catch (Throwable e) {
            // Any Throwable, including reflection failures and bad casts, is caught here, so a
            // failed lookup reaches the caller as "no price" rather than as an exception.
            return null;
        }
    }
}
