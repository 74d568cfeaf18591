/*
 * Immutable set holding exactly one non-null element. Membership and hash code come from the
 * element's own equals and hashCode, size is fixed at 1, and iteration yields the element through
 * a SingleElementIterator.
 */
package com.ixvonix.lib;

import java.util.Iterator;

public final class SingletonImmutableSet<E> extends com.google.common.collect.h<E> {
    public final transient E element;

    public SingletonImmutableSet(E element) {
        // Throws NullPointerException for a null element.
        element.getClass();
        this.element = element;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final Iterator iterator() {
        return k_4();
    }

    @Override
    public final ReadOnlyIterator<E> k_4() {
        E element = this.element;
        return (ReadOnlyIterator<E>) new SingleElementIterator(element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final String toString() {
        // E.g. the element "a" gives "[a]"; the builder is sized to the text plus the two
        // brackets.
        String text = this.element.toString();
        String result = new StringBuilder(String.valueOf(text).length() + 2).append('[').append(text).append(']').toString();
        return result;
    }

    /**
     * Copies the element into the array at offset i and returns the next free offset, e.g. i = 3
     * fills slot 3 and returns 4.
     */
    @Override
    public final int f(int i, Object[] array) {
        array[i] = this.element;
        return i + 1;
    }

    @Override
    public final com.google.common.collect.e<E> e() {
        return com.google.common.collect.e.r(this.element);
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    public final int size() {
        return 1;
    }
}
