/*
 * A Comparator whose ordering depends on the stored type. Type 0 delegates to MediaCodecUtil.c
 * with the stored target. Any other type compares MediaFile objects through VastProcessor.b with
 * the stored AdSpotDimensions.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.Comparator;

import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;
import net.pubnative.lite.sdk.vpaid.models.vpaid.AdSpotDimensions;
import net.pubnative.lite.sdk.vpaid.response.VastProcessor;

public final class MediaComparator implements Comparator {
    public final int type;
    public final Object target;

    /**
     * Target comes first and type second. For non-zero types, the target must be AdSpotDimensions
     * and both compared objects MediaFile, or compare throws ClassCastException.
     */
    public MediaComparator(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (type) {
            case 0:
                return MediaCodecUtil.c((MediaCodecUtil.f) target, obj, obj2);
            default:
                return VastProcessor.b((AdSpotDimensions) target, (MediaFile) obj, (MediaFile) obj2);
        }
    }
}
