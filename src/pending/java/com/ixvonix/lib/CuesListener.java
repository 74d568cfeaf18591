/*
 * Callback for subtitle cues; the deprecated legacy callback does nothing unless overridden.
 */
package com.ixvonix.lib;

public interface CuesListener {
    @Deprecated
    default void onLegacyCues(final com.google.common.collect.e legacyCues) {
    }

    void onCues(final SubtitleCues cues);
}
