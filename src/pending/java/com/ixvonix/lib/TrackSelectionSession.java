/*
 * Predicate that decides whether an audio format is acceptable when the owner limits audio channel
 * count. Mono and stereo always pass. Multichannel formats depend on their MIME type and the
 * device spatializer.
 */
package com.ixvonix.lib;

public final class TrackSelectionSession implements Predicate {
    public final TrackSelectionController owner;

    public TrackSelectionSession(TrackSelectionController owner) {
        this.owner = owner;
    }

    @Override
    public boolean apply(Object o) {
        Format format = (Format) o;
        // The whole decision is made while holding the owner's lock.
        synchronized (owner.lock) {
            boolean shouldEnableMediaCodecFallbackAudio;
            // With no channel-count limit, or on a TV, every format passes.
            if (!owner.parameters.constrainAudioChannelCount || owner.deviceIsTv) {
                shouldEnableMediaCodecFallbackAudio = true;
            } else if (format.channelCount > 2) {
                String mimeType = format.sampleMimeType;
                boolean isDolbyAudio = "audio/eac3-joc".equals(mimeType) || "audio/ac3".equals(mimeType)
                        || "audio/ac4".equals(mimeType) || "audio/eac3".equals(mimeType);
                // Dolby formats pass when spatialization support can't be queried; otherwise the spatializer decides.
                shouldEnableMediaCodecFallbackAudio = isDolbyAudio
                        && (MediaUtil.sdkInt < 32 || owner.spatializer == null || !owner.spatializer.spatializationSupported);
                // Reached on API 32+ with a supported spatializer. If the spatializer is also
                // available and enabled, it decides: a 6-channel non-Dolby stream passes only if
                // canBeSpatialized returns true.
                if (!shouldEnableMediaCodecFallbackAudio && MediaUtil.sdkInt >= 32 && owner.spatializer != null
                        && owner.spatializer.spatializationSupported && owner.spatializer.isAvailable() && owner.spatializer.isEnabled()) {
                    shouldEnableMediaCodecFallbackAudio = owner.spatializer.canBeSpatialized(format, owner.audioAttributes);
                }
            } else {
                // Formats with two channels or fewer always pass.
                shouldEnableMediaCodecFallbackAudio = true;
            }

            return shouldEnableMediaCodecFallbackAudio;
        }
    }
}
