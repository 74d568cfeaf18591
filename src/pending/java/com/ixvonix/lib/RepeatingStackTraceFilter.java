/*
 * Shortens a stack trace by capping how many back-to-back copies of a repeating run of frames are
 * kept. Walking the frames once, it remembers the last index at which each frame was seen. When a
 * frame returns and the frames since then repeat right away, that whole run is kept or skipped as
 * one block.
 */
package com.ixvonix.lib;

import java.util.HashMap;

public final class RepeatingStackTraceFilter implements StackTraceProcessor {
    /**
     * The most copies of a run kept, counting its first appearance; the no-argument constructor
     * leaves it 0, which acts like 1 and keeps only the first.
     */
    public int maxRepeats;

    public RepeatingStackTraceFilter(int limit) {
        this.maxRepeats = limit;
    }

    public RepeatingStackTraceFilter() {
    }

    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] ste) {
        int maxRepeats = this.maxRepeats;
        HashMap map = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[ste.length];
        // Counts copies of the current run kept so far; it is reset to 1 by any frame that does
        // not repeat.
        int repeats = 1;
        int size = 0;
        int index = 0;
        while (index < ste.length) {
            StackTraceElement element = ste[index];
            Integer previous = (Integer) map.get(element);
            int last = index;
            boolean repeated = false;
            if (previous != null) {
                // The frames since the element's last occurrence repeat if the same run follows right after
                int start = previous.intValue();
                int length = index - start;
                // A run is only compared when a full copy of it fits before the end of the array.
                if (index + length <= ste.length) {
                    repeated = true;
                    for (int k = 0; k < length; k++) {
                        if (!ste[start + k].equals(ste[index + k])) {
                            repeated = false;
                            break;
                        }
                    }
                }
                if (repeated) {
                    if (repeats < maxRepeats) {
                        System.arraycopy(ste, index, trimmed, size, length);
                        size += length;
                        repeats++;
                    }
                    // The whole run is stepped over whether it was copied or dropped. With
                    // maxRepeats 2, [A,B,A,B,A,B,C] keeps A,B twice, skips the third copy and
                    // gives [A,B,A,B,C].
                    last = index + length - 1;
                }
            }
            if (!repeated) {
                trimmed[size] = element;
                size++;
                repeats = 1;
            }
            // Recording the newest index makes the next comparison use the latest copy of the run.
            map.put(element, Integer.valueOf(index));
            index = last + 1;
        }
        StackTraceElement[] result = new StackTraceElement[size];
        System.arraycopy(trimmed, 0, result, 0, size);
        // When nothing was dropped, the input array itself is returned.
        return size < ste.length ? result : ste;
    }
}
