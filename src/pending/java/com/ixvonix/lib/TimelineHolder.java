/*
 * Exposes a media Timeline together with a uid object.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Timeline;

public interface TimelineHolder {
    Timeline getTimeline();

    Object getUid();
}
