/*
 * Rewarded mediation adapter that passes its configuration, load callback and logger unchanged to
 * RewardedAdapterBase and differs from it only in reporting the rewarded interstitial ad
 * experience type from getAdExperienceType.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.facebook.ads.AdExperienceType;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class RewardedInterstitialAdapter extends RewardedAdapterBase {

    public RewardedInterstitialAdapter(MediationRewardedAdConfiguration adConfiguration,
                                       MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback,
                                       AppLog logger) {
        super(adConfiguration, callback, logger);
    }

    @NonNull
    @Override
    public final AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }
}
