/*
 * Media3 ExtractorsFactory whose extractor array depends only on kind: 0 yields AmrExtractor.a(),
 * and every other value yields AdtsExtractor.a().
 */
package com.ixvonix.lib;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.amr.AmrExtractor;
import io.bidmachine.media3.extractor.ts.AdtsExtractor;

public final class AudioExtractorsFactory implements ExtractorsFactory {
    public final int kind;

    public AudioExtractorsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return AmrExtractor.a();
            // Any non-zero kind, negative values included, takes this branch.
            default:
                return AdtsExtractor.a();
        }
    }
}
