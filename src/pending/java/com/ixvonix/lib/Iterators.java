/*
 * Iterator helpers: a singleton empty iterator, an array-backed indexed iterator, draining
 * removal, a search by equality, and a next-or-default read.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.NoSuchElementException;
import com.google.common.base.Preconditions;

public final class Iterators {

    /**
     * Enum singleton: hasNext is always false, next always throws NoSuchElementException, and
     * remove always fails its state check with IllegalStateException.
     */
    public enum EmptyIterator implements Iterator<Object> {
        INSTANCE;

        @Override // java.util.Iterator
        public final boolean hasNext() {
            return false;
        }

        @Override // java.util.Iterator
        public final Object next() {
            throw new NoSuchElementException();
        }

        @Override // java.util.Iterator
        public final void remove() {
            Preconditions.checkState(false, "no calls to next() since the last call to remove()");
        }
    }

    public static final class ArrayImmutableList<T> extends IndexedListIterator<T> {
        public static final ArrayImmutableList EMPTY = new ArrayImmutableList<>(new Object[0]);
        public final T[] elements;
        public final int offset;

        /**
         * The array is stored, not copied, so later changes to it show through get, and indices
         * start at offset 0.
         */
        public ArrayImmutableList(Object[] objArr) {
            super(0, 0);
            this.elements = (T[]) objArr;
            this.offset = 0;
        }

        @Override // com.ixvonix.lib.IndexedListIterator
        public final T get(int i) {
            return this.elements[this.offset + i];
        }
    }

    /**
     * Removes every remaining element by alternating next and remove. The iterator must support
     * remove, and a null iterator fails at getClass.
     */
    public static void clear(Iterator<?> it) {
        it.getClass();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    /**
     * Null is matched by identity and other values by obj.equals. The search consumes the iterator
     * up to the match, or entirely when there is none.
     */
    public static boolean contains(ReadOnlyIterator iterator, Object obj) {
        if (obj == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (iterator.hasNext()) {
                if (obj.equals(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Example: an empty iterator yields defaultValue, while a non-empty one returns its next
     * element and advances.
     */
    public static Object nextOrDefault(Iterator it, String defaultValue) {
        return it.hasNext() ? it.next() : defaultValue;
    }
}
