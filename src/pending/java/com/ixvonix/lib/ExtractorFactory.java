/*
 * Builds the extractor array for one container format chosen at construction: kind 0 gives FLAC, 1
 * gives MP3, 2 gives MP4 and any other value gives MPEG-TS.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.flac.FlacExtractor;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.media3.extractor.mp4.Mp4Extractor;
import io.bidmachine.media3.extractor.ts.TsExtractor;

public final class ExtractorFactory implements ExtractorsFactory {
    public final int kind;

    public ExtractorFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Any unmatched kind, such as 3 or -1, takes the TS branch.
        switch (this.kind) {
            case 0:
                return FlacExtractor.a();
            case 1:
                return Mp3Extractor.a();
            case 2:
                return Mp4Extractor.b();
            default:
                return TsExtractor.a();
        }
    }
}
