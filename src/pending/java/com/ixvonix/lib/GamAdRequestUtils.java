/*
 * Connects Google Mobile Ads objects to the waterfall protobuf model. It builds an Ad Manager
 * request from an ad unit's configuration and wraps ad errors. It also turns either a paid-event
 * AdValue or a price read by reflection from a loaded ad into an EstimatedPrice. The load-data
 * methods pair that price with the text of the ad's ResponseInfo. findEstimatedPrice returns null
 * instead of throwing on any failure.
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

import java.util.Map;

public final class GamAdRequestUtils {

    @NonNull
    public static AdManagerAdRequest buildAdRequest(@NonNull Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        // The request agent is set only when it is non-empty; otherwise the builder keeps its
        // default.
        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }

        Map<String, String> customTargeting = adUnit.getCustomTargetingMap();
        for (Map.Entry<String, String> entry : customTargeting.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null or empty key or value are skipped, so only complete pairs reach
            // the request.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }

        return builder.build();
    }

    @NonNull
    public static BMError wrapError(@NonNull BMError original, @NonNull AdError adError) {
        // Builds a new BMError from the original error plus the ad error's code and message.
        return new BMError(original, adError.getCode(), adError.getMessage());
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData getBannerLoadData(@Nullable BaseAdView adView) {

        if(adView == null)
            return null;

        // If this path leads to no value or reading it fails, the price is null.
        Waterfall.Result.EstimatedPrice estimatedPrice = findEstimatedPrice(adView, new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
        ResponseInfo responseInfo = adView.getResponseInfo();
        String responseInfoData = responseInfo != null ? responseInfo.toString() : null;
        // Returns null only when neither a price nor response info is present. Either one alone
        // still gives load data, with the other left null.
        if (estimatedPrice == null && responseInfoData == null) {
            return null;
        } else {
            return new InternalAdLoadData(estimatedPrice, responseInfoData);
        }
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData getInterstitialLoadData(@Nullable InterstitialAd interstitialAd) {

        if(interstitialAd == null)
            return null;

        // Same lookup with the interstitial path; here load data is built even when the price is
        // null.
        Waterfall.Result.EstimatedPrice estimatedPrice = findEstimatedPrice(interstitialAd, new String[]{"zzc", "zza", "a", "a", "k", "ae"});
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        return new InternalAdLoadData(estimatedPrice, responseInfo.toString());
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData getRewardedLoadData(@Nullable RewardedAd rewardedAd) {

        if(rewardedAd == null)
            return null;

        // Rewarded ads use their own reflection path and are otherwise handled like interstitials.
        Waterfall.Result.EstimatedPrice estimatedPrice = findEstimatedPrice(rewardedAd, new String[]{"zzb", "zza", "b", "k", "ae"});
        ResponseInfo responseInfo = rewardedAd.getResponseInfo();
        return new InternalAdLoadData(estimatedPrice, responseInfo.toString());
    }

    @NonNull
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(@NonNull AdValue value) {
        // The micros amount is copied as a double without scaling, so 1500000 micros becomes
        // 1500000.0. Currency and precision type are copied unchanged.
        return Waterfall.Result.EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder().setValue(value.getValueMicros()).build())
                .setCurrency(StringValue.newBuilder().setValue(value.getCurrencyCode()).build())
                .setPrecision(UInt32Value.newBuilder().setValue(value.getPrecisionType()).build())
                .build();
    }

    @Nullable
    @WorkerThread
    public static Waterfall.Result.EstimatedPrice findEstimatedPrice(@NonNull Object object, @NonNull String[] resultFields) {
        try {
            Object value = ReflectionUtils.findValueByPath(object, resultFields);
            if (value == null) {
                return null;
            }
            // Fields b, c and d are cast to Integer, String and Number and used as precision,
            // currency and amount; any of them may be missing.
            Integer precision = (Integer) ReflectionUtils.findValue(value, "b");
            String currency = (String) ReflectionUtils.findValue(value, "c");
            Number amount = (Number) ReflectionUtils.findValue(value, "d");
            Double doubleAmount = amount != null ? amount.doubleValue() : null;
            // With all three missing there is no price, so null is returned instead of an empty
            // message.
            if (precision == null && currency == null && doubleAmount == null) {
                return null;
            }
            Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
            // Only values that were found are set; the others stay unset in the message.
            if (doubleAmount != null) {
                builder.setValue(DoubleValue.newBuilder().setValue(doubleAmount).build());
            }
            if (currency != null) {
                builder.setCurrency(StringValue.newBuilder().setValue(currency).build());
            }
            if (precision != null) {
                builder.setPrecision(UInt32Value.newBuilder().setValue(precision).build());
            }
            return builder.build();
        } catch (Throwable ignored) {
            // Catching Throwable means a field of unexpected type or any reflection error gives
            // null instead of failing the caller.
            return null;
        }
    }

}
