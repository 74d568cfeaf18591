/*
 * Creates one closed-caption output track for each given format. createTracks asks the
 * ExtractorOutput for a track under a freshly generated id, checks that the format is CEA-608 or
 * CEA-708, and sends the track a rebuilt format. That format carries only the id, MIME type,
 * language, selection flags, accessibility channel and role flags. trackOutputs is sized at
 * construction, but its slots stay null until createTracks fills them in format order.
 */
package com.ixvonix.lib;

import java.util.List;

public final class CaptionTrackFactory {
    public final TrackOutput[] trackOutputs;
    public final List<FrameData> formats;

    public CaptionTrackFactory(List<FrameData> captionsFormats) {
        this.formats = captionsFormats;
        this.trackOutputs = new TrackOutput[captionsFormats.size()];
    }

    public final void createTracks(ExtractorOutput extractorOutput, SeekableStream.IdGenerator idGenerator) {
        for (int i = 0; i < this.trackOutputs.length; i++) {
            idGenerator.generateNewId();
            idGenerator.ensureIdGenerated();

            TrackOutput extractorOutputTrack = extractorOutput.track(idGenerator.currentId, 3);
            FrameData format = this.formats.get(i);
            String mimeType = format.sampleMimeType;
            Assertions2.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption mime type provided: " + mimeType);
            String formatId = format.id;
            // A format without an id takes the generator's current id string instead.
            if (formatId == null) {
                idGenerator.ensureIdGenerated();
                formatId = idGenerator.currentIdString;
            }

            FrameData.Builder builder = new FrameData.Builder();
            builder.id = formatId;
            builder.sampleMimeType = mimeType;
            builder.language = format.language;
            builder.selectionFlags = format.selectionFlags;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.roleFlags = format.roleFlags;
            extractorOutputTrack.format(new FrameData(builder));
            this.trackOutputs[i] = extractorOutputTrack;
        }

    }
}
