/*
 * Iterable range of characters with a step of 1, whose stored end comes from ProgressionMath;
 * iteration hands first, last and step to CharStepIterator.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public class CharRange implements Iterable<Character>, KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    public CharRange(char first, char last) {
        this.first = first;
        this.last = (char) ProgressionMath.getProgressionLastElement(first, last, 1);
        this.step = 1;
    }

    @Override
    public final Iterator<Character> iterator() {
        return new CharStepIterator(first, last, step);
    }
}
