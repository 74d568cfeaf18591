/*
 * Builds AdMob ad requests that carry the config's request agent and an AdMobAdapter extras bundle
 * with query_info_type set. createRequest adds an ad string to a fresh builder.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory3 {

    public RequestExtras config;

    public AdRequestFactory3(RequestExtras config) {
        this.config = config;
    }

    public final AdRequest createRequest(String adString) {
        return createBuilder().setAdString(adString).build();
    }

    public final AdRequest.Builder createBuilder() {
        AdRequest.Builder requestAgent = new AdRequest.Builder().setRequestAgent(this.config.requestAgent);
        this.config.getClass();
        // A new bundle is built on each call, so requests never share extras.
        Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");
        return requestAgent.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
    }
}
