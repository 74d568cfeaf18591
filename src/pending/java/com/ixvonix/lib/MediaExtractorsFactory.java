/*
 * ExtractorsFactory whose createExtractors returns the array produced by one of three static a()
 * calls, chosen by mode. Mode 0 uses ExtractorsFactory.a, mode 1 uses FragmentedMp4Extractor.a,
 * and any other mode uses Ac4Extractor.a.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.mp4.FragmentedMp4Extractor;
import io.bidmachine.media3.extractor.ts.Ac4Extractor;

public final class MediaExtractorsFactory implements ExtractorsFactory {

    public final int mode;

    public MediaExtractorsFactory(int i) {
        this.mode = i;
    }

    @Override // io.bidmachine.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        switch (this.mode) {
            case 0:
                return ExtractorsFactory.a();
            case 1:
                return FragmentedMp4Extractor.a();
            // Every mode other than 0 and 1 lands here.
            default:
                return Ac4Extractor.a();
        }
    }
}
