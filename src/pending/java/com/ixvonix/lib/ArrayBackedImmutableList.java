/*
 * Read-only list over the first length slots of an array. The constructor keeps the given array
 * itself, and every accessor reads it directly, so later writes to that array show through. get
 * checks the index against length, not the array size, and throws if the slot holds null.
 */
package com.ixvonix.lib;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class ArrayBackedImmutableList<E> extends com.google.common.collect.e<E> {
    /**
     * Shared instance with zero length.
     */
    public static final ArrayBackedImmutableList EMPTY = new ArrayBackedImmutableList(new Object[0], 0);
    public transient final Object[] elements;
    public transient final int length;

    public ArrayBackedImmutableList(Object[] array,int length) {
        this.elements = array;
        this.length = length;
    }

    @Override
    public final int f(int offset, Object[] target) {
        // Copies the first length elements into target starting at offset and returns the next
        // free index: offset 2 with length 3 fills slots 2 to 4 and returns 5.
        System.arraycopy(this.elements, 0, target, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final Object[] g() {
        // Returns the backing array itself, which may be longer than length.
        return this.elements;
    }

    @Override // java.util.List
    public final E get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        return (E) Objects.requireNonNull(this.elements[i]);
    }

    @Override
    public final int h() {
        return this.length;
    }

    @Override
    public final int i() {
        return 0;
    }

    @Override
    public final boolean j() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
