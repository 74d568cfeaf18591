/*
 * Hash set using open addressing with linear probing over a power-of-two array, where mask selects
 * a slot and threshold caps size at three quarters of capacity. add places an element at its
 * hashed slot or at the next free slot after it, ignores duplicates, and doubles the table once
 * the threshold is reached. shiftBack removes an entry by pulling later entries of the same probe
 * run back into the hole. This keeps every element reachable from its home slot without deletion
 * markers.
 */
package com.ixvonix.lib;

public final class OpenAddressSet<T> {
    public int mask;
    public int size;
    public T[] table;
    public int threshold;

    public OpenAddressSet() {
        // The requested 16 is rounded to a power of two and doubled: 15 | 8 is 15, its highest one
        // bit is 8, and shifting that gives 16. The result is mask 15 and threshold 12.
        int highestOneBit = Integer.highestOneBit((16 - 1) | (16 >>> 1)) << 1;
        this.mask = highestOneBit - 1;
        this.threshold = (int) (highestOneBit * 0.75f);
        this.table = (T[]) new Object[highestOneBit];
    }

    public final void add(Object element) {
        T[] currentTable = this.table;
        int currentMask = this.mask;
        // Fibonacci hashing spreads the hash codes over the table
        int hashCode = element.hashCode() * -1640531527;
        int index = (hashCode ^ (hashCode >>> 16)) & currentMask;
        // A null slot ends the search, so probing stops at the first empty slot after the home
        // slot.
        T existing = currentTable[index];
        if (existing != null) {
            if (existing.equals(element)) {
                return;
            }
            while (true) {
                index = (index + 1) & currentMask;
                T probe = currentTable[index];
                if (probe == null) {
                    break;
                } else if (probe.equals(element)) {
                    return;
                }
            }
        }
        // index is now either the home slot or the first null slot after it. element must not be
        // null because hashCode is called on it.
        currentTable[index] = (T) element;
        int newSize = this.size + 1;
        this.size = newSize;
        // With capacity 16, the 12th distinct element triggers growth to 32 slots, with mask 31
        // and threshold 24.
        if (newSize >= this.threshold) {
            T[] oldTable = this.table;
            int length = oldTable.length;
            int newCapacity = length << 1;
            int newMask = newCapacity - 1;
            T[] newTable = (T[]) new Object[newCapacity];
            int remaining = this.size;
            // The old array is walked from the end, skipping nulls, until all size entries are
            // moved. Exactly size slots are non-null, so the count bounds the scan and it never
            // runs below index 0.
            while (true) {
                int nextRemaining = remaining - 1;
                if (remaining != 0) {
                    T moved = null;
                    do {
                        length--;
                        moved = oldTable[length];
                    } while (moved == null);
                    int movedHash = moved.hashCode() * -1640531527;
                    int slot = (movedHash ^ (movedHash >>> 16)) & newMask;
                    if (newTable[slot] != null) {
                        while (true) {
                            slot = (slot + 1) & newMask;
                            if (newTable[slot] == null) {
                                break;
                            }
                        }
                    }
                    newTable[slot] = oldTable[length];
                    remaining = nextRemaining;
                } else {
                    this.mask = newMask;
                    this.threshold = (int) (newCapacity * 0.75f);
                    this.table = newTable;
                    return;
                }
            }
        }
    }

    /**
     * The caller passes the index just vacated along with the current mask and table. size is
     * decremented here, and the loop ends when a null slot closes the probe run, at which point
     * the last hole is cleared.
     */
    public final void shiftBack(int holeIndex, int tableMask, Object[] slots) {
        this.size--;
        while (true) {
            int probeIndex = holeIndex + 1;
            while (true) {
                probeIndex &= tableMask;
                Object obj = slots[probeIndex];
                if (obj == null) {
                    slots[holeIndex] = null;
                    return;
                }
                int hashCode = obj.hashCode() * -1640531527;
                int home = (hashCode ^ (hashCode >>> 16)) & tableMask;
                // move the entry into the hole unless its home slot lies between the hole and its position
                if (holeIndex <= probeIndex ? holeIndex >= home || home > probeIndex : holeIndex >= home && home > probeIndex) {
                    slots[holeIndex] = obj;
                    holeIndex = probeIndex;
                    break;
                }
                probeIndex++;
            }
        }
    }
}
