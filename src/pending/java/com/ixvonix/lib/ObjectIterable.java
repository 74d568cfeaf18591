/*
 * Exposes a Kotlin Sequence as a Java Iterable. Each iterator call asks the sequence for a new
 * iterator, so iterating more than once works only if the sequence allows it.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class ObjectIterable implements Iterable<Object>, KMappedMarker {

    public final Sequence sequence;

    public ObjectIterable(FindRangesSequence findRangesSequence) {
        this.sequence = findRangesSequence;
    }


    @Override
    @NotNull
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }

}
