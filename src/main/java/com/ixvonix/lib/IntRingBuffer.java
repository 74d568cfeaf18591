/*
 * Stores ints in a growable circular array whose capacity starts at 16 and stays a power of two;
 * addLast appends at the tail.
 */
package com.ixvonix.lib;

public final class IntRingBuffer {
    public int head;
    public int[] elements = new int[16];
    public int tail = -1;
    public int size = 0;
    public int mask = elements.length - 1;

    public final void addLast(int value) {
        int count = this.size;
        int[] current = this.elements;
        // Growth runs only when full; with 16 slots and head 5, elements 5 to 15 go to 0 to 10,
        // then 0 to 4 follow; an overflowing shift makes the capacity negative and throws.
        if (count == current.length) {
            // Double the capacity and unroll the wrapped contents to the start
            int newCapacity = current.length << 1;
            if (newCapacity >= 0) {
                int[] grown = new int[newCapacity];
                int oldLength = current.length;
                int start = this.head;
                int firstPart = oldLength - start;
                System.arraycopy(current, start, grown, 0, firstPart);
                System.arraycopy(this.elements, 0, grown, firstPart, this.head);
                this.head = 0;
                this.tail = this.size - 1;
                this.elements = grown;
                this.mask = grown.length - 1;
            } else {
                throw new IllegalStateException();
            }
        }
        // Masking wraps the index because capacity is a power of two; tail starts at -1, so the
        // first add lands at 0.
        int index = ((this.tail + 1) & this.mask) & (-1);
        this.tail = index;
        this.elements[index] = value;
        this.size++;
    }
}
