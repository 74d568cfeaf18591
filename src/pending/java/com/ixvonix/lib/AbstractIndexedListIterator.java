/*
 * Read-only ListIterator over positions 0 to size, where subclasses supply the element at each
 * position through get. The cursor index sits between elements: next returns get(index) and then
 * advances, while previous steps back and then returns get at the new index. add and set always
 * throw UnsupportedOperationException. With size 3 and a start index of 3, hasNext is false,
 * previous returns get(2) and nextIndex becomes 2.
 */
package com.ixvonix.lib;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class AbstractIndexedListIterator<E> extends ReadOnlyIterator<Object> implements ListIterator<Object> {
    public int index;
    public final int size;

    /**
     * The first argument is the size and the second the starting cursor; both go through
     * DebugLog.checkPositionIndex before they are stored.
     */
    public AbstractIndexedListIterator(int i, int i2) {
        DebugLog.checkPositionIndex(i2, i);
        this.size = i;
        this.index = i2;
    }

    @Deprecated
    public final void unsupportedAdd(Object o) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void unsupportedSet(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        unsupportedAdd(o);
        throw null;
    }

    public abstract E get(int i);

    public final boolean hasNext() {
        return this.index < this.size;
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.Iterator
    public final E next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() {
        return this.index;
    }

    public final E previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object o) {
        unsupportedSet(o);
        throw null;
    }
}
