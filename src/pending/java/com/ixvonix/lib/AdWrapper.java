/*
 * Wraps an Ad message by passing it unchanged to CreativeAdParams.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.Ad;

public final class AdWrapper extends CreativeAdParams {

    public AdWrapper(@NonNull Ad data) {
        super(data);
    }
}
