/*
 * Chooses which extractor set to build from an int fixed at construction. Types 0, 1 and 2 select
 * the FLV, Ogg and AC-3 extractors, and any other value selects WAV. Each call returns the result
 * of that class's static a.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.flv.FlvExtractor;
import io.bidmachine.media3.extractor.ogg.OggExtractor;
import io.bidmachine.media3.extractor.ts.Ac3Extractor;
import io.bidmachine.media3.extractor.wav.WavExtractor;

public final class SelectableExtractorsFactory implements ExtractorsFactory {
   public final int type;

   public SelectableExtractorsFactory(int type) {
      this.type = type;
   }

   @Override
   public final Extractor[] createExtractors() {
      switch(type) {
         case 0:
            return FlvExtractor.a();
         case 1:
            return OggExtractor.a();
         case 2:
            return Ac3Extractor.a();
         // Negative and out-of-range types also land here; for example, 7 gives the WAV set.
         default:
            return WavExtractor.a();
      }
   }
}
