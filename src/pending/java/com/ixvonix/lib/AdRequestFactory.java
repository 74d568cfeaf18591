/*
 * Builds an AdMob request builder carrying the configured request agent and an AdMobAdapter extras
 * bundle with a query_info_type entry. Each call returns a new, unbuilt builder, so callers can
 * add settings before calling build().
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public ScarConfig requestAgentProvider;

    public AdRequestFactory(ScarConfig requestAgentProvider) {
        this.requestAgentProvider = requestAgentProvider;
    }

    public final AdRequest.Builder buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder()
                .setRequestAgent(this.requestAgentProvider.requestAgent);

        Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");

        builder = builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);

        return builder;
    }
}
