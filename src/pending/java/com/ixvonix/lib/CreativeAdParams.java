/*
 * Ad object parameters that record the ad's id as creativeId and count as valid only once a
 * non-empty markup string is stored under creativeAdm.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.adcom.Ad;

import io.bidmachine.models.AdObjectParams;

public class CreativeAdParams extends AdObjectParams {

    public CreativeAdParams(@NonNull Ad ad) {
        super(ad);
        getData().put("creativeId", ad.getId());
    }

    @Override
    public boolean isValid() {
        Object obj = getData().get("creativeAdm");
        return obj instanceof CharSequence &&
                !TextUtils.isEmpty((CharSequence) obj);
    }

    public void setCreativeAdm(@Nullable String str) {
        // Null or empty markup is ignored, leaving any earlier value in place.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        getData().put("creativeAdm", str);
    }

}
