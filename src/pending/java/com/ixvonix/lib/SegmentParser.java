/*
 * Shared splitters on ':' and '*' for all instances, plus a count, an item list and a read index
 * starting at 0. A nested Sample pairs a long timestamp with an int level.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

public final class SegmentParser {
    public static final CharSplitter COLON_SPLITTER = CharSplitter.on(':');
    public static final CharSplitter ASTERISK_SPLITTER = CharSplitter.on('*');
    public int count;
    public final ArrayList items = new ArrayList();
    public int index = 0;

    public static final class Sample {
        public final long timestamp;
        public final int level;

        public Sample(long timestamp, int level) {
            this.timestamp = timestamp;
            this.level = level;
        }
    }
}
