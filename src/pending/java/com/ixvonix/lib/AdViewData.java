/*
 * Builds ad-view data from an Ad and registers its display events; the setters put width and
 * height into the inherited data map, overwriting earlier values.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.Ad;

public class AdViewData extends CreativeAdParams {
    public AdViewData(@NonNull Ad ad) {
        super(ad);
        prepareEvents(ad.getDisplay().getEventList());
    }

    public void setHeight(int height) {
        getData().put("height", height);
    }

    public void setWidth(int width) {
        getData().put("width", width);
    }
}
