/*
 * Comparator that forwards each comparison to one of two static functions chosen by type, passing
 * the stored target first and the two compared objects after it.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.ui.TrackSelectionView;

import java.util.Comparator;

import net.pubnative.lite.sdk.vpaid.models.vast.Companion;
import net.pubnative.lite.sdk.vpaid.models.vpaid.AdSpotDimensions;
import net.pubnative.lite.sdk.vpaid.response.VastProcessor;

public final class ComparatorAdapter implements Comparator {
    public final int type;
    public final Object target;

    public ComparatorAdapter(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Type 0 uses the track-selection comparison with target as a Comparator; any other value
        // uses the VAST companion comparison with target as AdSpotDimensions, and mismatched
        // argument types throw ClassCastException.
        switch (type) {
            case 0:
                return TrackSelectionView.a((Comparator) target, (TrackSelectionView.c) obj, (TrackSelectionView.c) obj2);
        }
        return VastProcessor.a((AdSpotDimensions) target, (Companion) obj, (Companion) obj2);
    }
}
