/*
 * Picks and keeps the media extractor for a progressive stream. initExtractor wraps the data
 * source in a new ExtractorInput2 on each call and keeps it as dataReader. On the first call only,
 * it asks the factory for candidate extractors and uses the single candidate directly. When there
 * are several, it uses the first whose sniff accepts the stream, throwing
 * UnrecognizedFormatException if none does, then gives the chosen one the output. Later calls
 * reuse that extractor and only swap in the new input, which getPosition then reports.
 */
package com.ixvonix.lib;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

public final class ProgressiveExtractorHolder implements ProgressiveExtractor {

    /**
     * Null until the first initExtractor call succeeds; once set, it is never replaced.
     */
    @Nullable
    public Extractor2 extractor;

    @Nullable
    public ExtractorInput2 dataReader;
    public final ExtractorsFactory2 extractorsFactory;

    public ProgressiveExtractorHolder(ExtractorsFactory2 extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    /**
     * Reports the current input's read position, or -1 before the first initExtractor call.
     */
    public final long getPosition() {
        ExtractorInput2 input = this.dataReader;
        if (input != null) {
            return input.position;
        }
        return -1L;
    }

    public final void initExtractor(DataSource2 dataSource, Uri uri, Map map, long position, long length, ExtractorOutput2 output) throws IOException {
        // Replaced on every call, even when the extractor is already chosen, so reads continue
        // from the new source.
        ExtractorInput2 input = new ExtractorInput2(dataSource, position, length);
        this.dataReader = input;
        if (this.extractor != null) {
            // Leaving here also skips init, so the output is given to the extractor only on the
            // call that chose it.
            return;
        }
        Extractor2[] extractors = this.extractorsFactory.createExtractors(uri, map);
        // A single candidate is taken without sniffing.
        if (extractors.length == 1) {
            this.extractor = extractors[0];
        } else {
            int count = extractors.length;
            int i = 0;
            while (i < count) {
                Extractor2 candidate = extractors[i];
                try {
                    // The first candidate whose sniff returns true wins, and the rest are not
                    // tried.
                    if (candidate.sniff(input)) {
                        this.extractor = candidate;
                        break;
                    }
                } catch (EOFException e) {
                    // Running out of input while sniffing means this extractor does not match
                } finally {
                    // While nothing has matched, sniffing may only peek, so the read position must
                    // still equal the start position.
                    Assertions2.checkState(this.extractor != null || input.position == position);
                    // Peeking starts again from the beginning for the next candidate.
                    input.peekPosition = 0;
                }
                i++;
            }
            // An empty candidate array also ends here, giving the message "None of the available
            // extractors () could read the stream.".
            if (this.extractor == null) {
                StringBuilder builder = FileUtils.newStringBuilder("None of the available extractors (");
                int sdkInt = MediaUtil.SDK_INT;
                StringBuilder names = new StringBuilder();
                for (int j = 0; j < extractors.length; j++) {
                    names.append(extractors[j].getClass().getSimpleName());
                    if (j < extractors.length - 1) {
                        names.append(", ");
                    }
                }
                builder.append(names.toString());
                builder.append(") could read the stream.");
                throw new UnrecognizedFormatException(builder.toString());
            }
        }
        this.extractor.init(output);
    }
}
