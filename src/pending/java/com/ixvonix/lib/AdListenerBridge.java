/*
 * Relays ad lifecycle and app events from the AdListener and AppEventListener callbacks to a
 * MediationBannerListener. Each callback passes the stored adapter as the event's source. Every
 * callback forwards directly, with no state or filtering, and the adapter and listener are fixed
 * at construction.
 */
package com.ixvonix.lib;

import androidx.annotation.VisibleForTesting;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

/**
 * A small relay to listen to AdListener events.
 */
@VisibleForTesting
public final class AdListenerBridge extends AdListener implements AppEventListener, zza {
    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;
    @VisibleForTesting
    public final MediationBannerListener listener;

    public AdListenerBridge(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked(adapter);
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed(adapter);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The load error object is passed on unchanged, along with the adapter.
        listener.onAdFailedToLoad(adapter, adError);
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded(adapter);
    }

    @Override
    public void onAdOpened() {
        listener.onAdOpened(adapter);
    }

    @Override
    public void onAppEvent(String string, String string2) {
        // The two event strings go to the listener's zzb in the same order, after the adapter.
        listener.zzb(adapter, string, string2);
    }
}
