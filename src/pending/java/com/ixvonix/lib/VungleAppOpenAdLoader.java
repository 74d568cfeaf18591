package com.ixvonix.lib;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.AdConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * App open loader that sends no bid token and leaves the ad config as given.
 */
public final class VungleAppOpenAdLoader extends VungleAdLoader {

    /**
     * Constructor for VungleAppOpenAdLoader.
     *
     * @param mediationAppOpenAdConfiguration The configuration for the mediation app open ad.
     * @param mediationAdLoadCallback  The callback to be invoked when the ad loading status changes.
     */
    public VungleAppOpenAdLoader(
            @NotNull MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration,
            @NotNull MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> mediationAdLoadCallback,
            @NotNull VungleFactory vungleFactory
    ) {
        super(mediationAppOpenAdConfiguration, mediationAdLoadCallback, vungleFactory);
    }

    @Override
    public final @Nullable String getBidToken(@NotNull MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        // Null means no bid token is supplied for app open requests.
        return null;
    }

    /**
     * App open ads need no extra AdConfig settings, so the config is left unchanged.
     */
    @Override
    public final void configure(
            @NotNull AdConfig adConfig,
            @NotNull MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration
    ) {
        // Do nothing
    }
}
