/*
 * Callback for an ad load, generic over the ad subtype, that receives either the loaded ad or a
 * BMError.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.utils.BMError;

public interface GamAdLoadCallback<GAMAdType extends InternalGAMAd> {
    void onAdLoadFailed(@NonNull BMError error);

    void onAdLoaded(@NonNull GAMAdType ad);
}
