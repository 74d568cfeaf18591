package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Makes the sequence usable in a for-each loop.
 */
public final class ObjectIterable implements Iterable<Object>, KMarkers {

    public final Sequence sequence;

    public ObjectIterable(FindRangesSequence findRangesSequence) {
        this.sequence = findRangesSequence;
    }


    @Override
    @NotNull
    public final Iterator<Object> iterator() {
        // Every call delegates to the sequence, so a second pass depends on the sequence allowing
        // one.
        return this.sequence.iterator();
    }

}
