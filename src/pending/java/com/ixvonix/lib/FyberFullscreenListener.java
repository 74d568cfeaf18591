/*
 * Relays four full-screen ad events to callbacks on the adapter's g field, passing the adapter
 * each time. Opening an external app becomes left-application, dismissal becomes closed, and a
 * click stays a click.
 */
package com.ixvonix.lib;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.google.ads.mediation.fyber.FyberMediationAdapter;

public final class FyberFullscreenListener extends InneractiveFullscreenAdEventsListenerAdapter {
    public final FyberMediationAdapter adapter;

    public FyberFullscreenListener(FyberMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
        adapter.g.onAdLeftApplication(adapter);
    }

    @Override
    public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
        adapter.g.onAdClosed(adapter);
    }

    @Override
    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        adapter.g.onAdClicked(adapter);
    }

    @Override
    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        // An impression, not any other event, is what triggers the opened callback.
        adapter.g.onAdOpened(adapter);
    }
}
