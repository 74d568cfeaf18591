/*
 * Holds the outcome of a track selection: per-renderer entries, their selected configurations, the
 * selected track set and optional mapping info. It offers a per-index comparison and an enabled
 * check.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class TrackSelectionResult {
    public final Toggle[] renderers;
    public final TrackSelectionSet tracks;
    @Nullable
    public final Object info;
    public final int length;
    public final SelectedTrack[] rendererConfigurations;

    public TrackSelectionResult(Toggle[] renderers, SelectedTrack[] configurations, TrackSelectionSet tracks, @Nullable TrackMapper.MappingInfo info) {
        this.renderers = renderers;
        // Only the configurations array is copied, so later slot changes in the caller's array
        // don't reach it; the renderers array is kept as given.
        this.rendererConfigurations = (SelectedTrack[]) configurations.clone();
        this.tracks = tracks;
        this.info = info;
        this.length = renderers.length;
    }

    public final boolean isEquivalentTo(@Nullable TrackSelectionResult other, int index) {
        boolean equivalent = false;
        if (other == null) {
            return false;
        }
        // The index must be valid for both results' arrays, or an out-of-bounds exception is
        // thrown.
        if (ArrayUtil.areEqual(this.renderers[index], other.renderers[index]) && ArrayUtil.areEqual(this.rendererConfigurations[index], other.rendererConfigurations[index])) {
            equivalent = true;
        }

        return equivalent;
    }

    public final boolean isRendererEnabled(int index) {
        // A null entry marks that renderer as disabled.
        return this.renderers[index] != null;
    }
}
