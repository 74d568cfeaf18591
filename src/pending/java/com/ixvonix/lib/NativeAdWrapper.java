/*
 * Adapts a UnifiedNativeAd to the UnifiedNativeAdMapper form by copying its assets into the
 * mapper's setters in the constructor. It also claims both impression recording and click handling
 * for itself.
 */
package com.ixvonix.lib;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzj;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class NativeAdWrapper extends UnifiedNativeAdMapper {
    public NativeAdWrapper(UnifiedNativeAd nativeAd) {
        setHeadline(nativeAd.zzh());
        setImages(nativeAd.zzk());
        setBody(nativeAd.zzf());
        setIcon(nativeAd.zzb());
        setCallToAction(nativeAd.zzg());
        setAdvertiser(nativeAd.zze());
        setStarRating(nativeAd.zzc());
        setStore(nativeAd.zzj());
        setPrice(nativeAd.zzi());
        zzd(nativeAd.zzd());
        // With both overrides set to true, impressions and clicks are left to this mapper rather
        // than being recorded automatically.
        setOverrideImpressionRecording(true);
        setOverrideClickHandling(true);
        zze(nativeAd.zza());
    }

    @Override
    public final void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
        if (view instanceof zzj) {
            zzj nativeAdView = (zzj) view;
            throw null;
        }
        if ((zze) zze.zza.get(view) != null) {
            throw null;
        }
    }
}
