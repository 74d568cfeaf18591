/*
 * Yields, in the iteration order of the set's b collection, only the elements that its c
 * collection contains, computing each one lazily for BufferedIterator.
 */
package com.ixvonix.lib;

import java.util.Iterator;

public final class IntersectionIterator extends BufferedIterator<Object> {
    public final Iterator<Object> iterator;
    public final com.google.common.collect.r intersectionSet;

    public IntersectionIterator(com.google.common.collect.r set) {
        this.intersectionSet = set;
        this.iterator = set.b.iterator();
    }

    @Override
    public Object computeNext() {
        Object next;
        // Skips elements until one matches; e.g. b = [1, 2, 3] with c = {2, 3} yields 2, then 3,
        // then ends.
        do {
            Iterator<Object> it = this.iterator;
            if (!it.hasNext()) {
                // no further element is shared by both sets
                this.state = 3;
                return null;
            }
            next = it.next();
        } while (!this.intersectionSet.c.contains(next));
        return next;
    }
}
