/*
 * AdError rebuilt from another error's code, message and ad loader.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;

public final class AdErrorCopy extends AdError{
    public AdErrorCopy(@NonNull AdError adError) {
        super(adError.getCode(), adError.getMessage(),adError.getAdLoader());
    }
}
