package com.ixvonix.lib;

import android.text.TextUtils;

/**
 * Whether the install is attributed to a media source (a non-organic install).
 */
public final class AttributionState {
    private AttributionState() {
    }

    public static boolean isAttributed() {
        // A null media source and an empty one both count as not attributed.
        return !TextUtils.isEmpty(AdSourceUtils.getMediaSource());
    }
}
