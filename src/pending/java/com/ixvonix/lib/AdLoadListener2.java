/*
 * Callback pair for one ad load: onAdLoaded receives the loaded ad of the given type, and
 * onAdLoadFailed receives the error.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.utils.BMError;

public interface AdLoadListener2<InternalAdType extends InternalAd> {

    void onAdLoaded(@NonNull InternalAdType ad);

    void onAdLoadFailed(@NonNull BMError error);
}
