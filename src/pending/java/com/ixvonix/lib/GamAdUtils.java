/*
 * Converts between Google Ad Manager objects and BidMachine waterfall types. It builds an ad
 * request from a waterfall ad-unit configuration, wraps Ad Manager errors as BMError, and turns
 * loaded banner, interstitial and rewarded ads into InternalAdLoadData. For each of those three ad
 * types, a chain of field names specific to that type is passed to extractEstimatedPrice, and the
 * price it returns is paired with the ad's response info text. toEstimatedPrice builds the same
 * price message from a public AdValue instead.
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

public final class GamAdUtils {

    @NonNull
    public static AdManagerAdRequest buildAdRequest(@NonNull Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        // The request agent is set only when it is non-null and non-empty; otherwise the builder
        // keeps its default.
        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }

        for (Map.Entry<String, String> value : adUnit.getCustomTargetingMap().entrySet()) {
            String key = value.getKey();
            String targeting = value.getValue();
            // Targeting pairs with a null or empty key or value are skipped one at a time, and the
            // rest are added in the map's iteration order.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(targeting)) {
                builder.addCustomTargeting(key, targeting);
            }
        }

        return builder.build();
    }

    @NonNull
    public static BMError toBmError(@NonNull BMError error, @NonNull AdError adError) {
        // The result is built from the given error together with the Ad Manager error's code and
        // message.
        return new BMError(error, adError.getCode(), adError.getMessage());
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData fromBannerView(@Nullable BaseAdView baseAdView) {
        if (baseAdView == null) {
            return null;
        }
        Waterfall.Result.EstimatedPrice price = extractEstimatedPrice(baseAdView, 
            new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
        String responseInfo = null;
        ResponseInfo resp = baseAdView.getResponseInfo();
        if (resp != null) {
            responseInfo = resp.toString();
        }
        // A banner result is returned only when at least one of the price or the response text is
        // available. If both are missing, the caller gets null rather than an empty object.
        if (price != null || responseInfo != null) {
            return new InternalAdLoadData(price, responseInfo);
        }
        return null;
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData fromInterstitial(@Nullable InterstitialAd interstitialAd) {
        if (interstitialAd == null) {
            return null;
        }
        // Unlike the banner path, an interstitial result is returned even when no price could be
        // read, with a null price beside the response text.
        Waterfall.Result.EstimatedPrice price = extractEstimatedPrice(interstitialAd, 
            new String[]{"zzc", "zza", "a", "a", "k", "ae"});
        ResponseInfo resp = interstitialAd.getResponseInfo();
        return new InternalAdLoadData(price, resp.toString());
    }

    @Nullable
    @WorkerThread
    public static InternalAdLoadData fromRewarded(@Nullable RewardedAd rewardedAd) {
        if (rewardedAd == null) {
            return null;
        }
        // Rewarded ads follow the interstitial rule but use their own shorter field chain to reach
        // the price holder.
        Waterfall.Result.EstimatedPrice price = extractEstimatedPrice(rewardedAd, 
            new String[]{"zzb", "zza", "b", "k", "ae"});
        ResponseInfo resp = rewardedAd.getResponseInfo();
        return new InternalAdLoadData(price, resp.toString());
    }

    @NonNull
    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(@NonNull AdValue adValue) {
        // The micros value is stored unscaled as a double, so 1500000 micros stays 1500000.0
        // rather than 1.5.
        return Waterfall.Result.EstimatedPrice
                .newBuilder()
                .setValue(
                        DoubleValue.newBuilder()
                                .setValue(adValue.getValueMicros())
                                .build())
                .setCurrency(
                        StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build())
                .setPrecision(
                        UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build())
                .build();
    }

    // Reads the price fields reflectively from the object found at the given field path;
    // returns null when nothing can be read.
    @Nullable
    @WorkerThread
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(@NonNull Object obj, @NonNull String[] pathOfFieldNames) {
        try {
            Object adapterResponseInfo = ReflectionUtils.findValueByPath(obj, pathOfFieldNames);
            if (adapterResponseInfo == null) {
                return null;
            }
            // The three fields are read independently and any of them may be null. Only the ones
            // present are set on the builder, so a holder that exposes just a currency yields a
            // price with only the currency set.
            Integer precisionType = (Integer) ReflectionUtils.findValue(adapterResponseInfo, "b");
            String currency = (String) ReflectionUtils.findValue(adapterResponseInfo, "c");
            Number value = (Number) ReflectionUtils.findValue(adapterResponseInfo, "d");
            Double valueMicros = value != null ? value.doubleValue() : null;
            if (precisionType == null && currency == null && valueMicros == null) {
                return null;
            }
            Waterfall.Result.EstimatedPrice.Builder builder = Waterfall.Result.EstimatedPrice.newBuilder();
            if (valueMicros != null) {
                builder.setValue(
                        DoubleValue.newBuilder()
                                .setValue(valueMicros)
                                .build());
            }
            if (currency != null) {
                builder.setCurrency(StringValue.newBuilder().setValue(currency).build());
            }
            if (precisionType != null) {
                builder.setPrecision(
                        UInt32Value.newBuilder().setValue(precisionType).build());
            }

            return builder.build();
        } catch (Throwable ignore) {
            return null;
        }
    }

}
