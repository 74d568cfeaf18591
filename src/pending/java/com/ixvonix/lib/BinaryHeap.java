/*
 * Array-backed binary min-heap whose elements record their own slot, so any element can be removed
 * by its index in logarithmic time. offer appends at the end and sifts up. removeAt swaps the
 * target with the last element, shrinks the size, and restores order by moving the swapped element
 * up or down. swap is the only place stored indices are rewritten, which keeps each element's
 * index equal to its array slot. The size lives in a volatile field written through an atomic
 * field updater, so size() can be read without a lock.
 */
package com.ixvonix.lib;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public class BinaryHeap<T extends IndexAware & Comparable<? super T>> {
    @NotNull
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size");
    @Nullable
    public T[] heap;
    private volatile int _size;

    public final void offer(@NotNull EventLoopBase.ScheduledTask task) {
        // Casts this to ScheduledTaskQueue, so offer only works on heaps that are that subclass.
        task.setHeap((EventLoopBase.ScheduledTaskQueue) this);

        IndexAware[] heapInstance = this.heap;
        // Capacity starts at 4 and doubles when full, for example 4 to 8 to 16, with existing
        // slots copied over.
        if (heapInstance == null) {
            heapInstance = new IndexAware[4];
            this.heap = (T[]) heapInstance;
        } else if (this.size() >= heapInstance.length) {
            Object[] copy = Arrays.copyOf(heapInstance, this.size() * 2);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            heapInstance = (IndexAware[]) copy;
            this.heap = (T[]) heapInstance;
        }

        int index = this.size();
        // The size grows before the element is stored and sifted, so siftUp can see the new last
        // slot.
        SIZE_UPDATER.set(this, index + 1);
        heapInstance[index] = task;
        task.index = index;
        this.siftUp(index);
    }

    public final int size() {
        return SIZE_UPDATER.get(this);
    }

    @NotNull
    public final T removeAt(int index) {
        // Precondition: the heap has been allocated and 0 <= index < size().
        T[] heapInstance = heap;
        Intrinsics.checkNotNull(heapInstance);
        // After this decrement, size() is the slot of the last element, which is where the removed
        // element ends up.
        SIZE_UPDATER.set(this, size() - 1);

        sift:
        if (index < size()) {
            swap(index, size());
            int j = (index - 1) / 2;

            // If the moved element is smaller than its parent it only needs to go up, so the
            // downward pass is skipped.
            if (index > 0) {
                T current = heapInstance[index];
                Intrinsics.checkNotNull(current);
                Comparable currentComparable = (Comparable) current;
                T parent = heapInstance[j];
                Intrinsics.checkNotNull(parent);
                if (currentComparable.compareTo(parent) < 0) {
                    swap(index, j);
                    siftUp(j);
                    break sift;
                }
            }

            // Sifts down by swapping with the smaller child; on a tie the left child wins.
            // Example: in [1,3,2,5], removeAt(0) sets size 3 and swaps to [5,3,2,1]. Child 2 beats
            // 3, and 5 > 2, so the heap becomes [2,3,5,1]. Slot 2 has no children, and 1 is
            // returned.
            while (true) {
                j = index * 2 + 1;
                if (j >= size()) {
                    break;
                }

                T[] heap2 = heap;
                Intrinsics.checkNotNull(heap2);
                int right = j + 1;
                if (right < size()) {
                    T rightNode = heap2[right];
                    Intrinsics.checkNotNull(rightNode);
                    Comparable rightComparable = (Comparable) rightNode;
                    T leftNode = heap2[j];
                    Intrinsics.checkNotNull(leftNode);
                    if (rightComparable.compareTo(leftNode) < 0) {
                        j = right;
                    }
                }

                T node = heap2[index];
                Intrinsics.checkNotNull(node);
                Comparable nodeComparable = (Comparable) node;
                T child = heap2[j];
                Intrinsics.checkNotNull(child);
                if (nodeComparable.compareTo(child) <= 0) {//insure current node is min of both children,or quit loop
                    break;
                }

                swap(index, j);
                index = j;
            }
        }
        // The removed element is detached: its heap is cleared, its index becomes -1 and its slot
        // is nulled.
        T removed = heapInstance[size()];
        Intrinsics.checkNotNull(removed);
        removed.setHeap(null);
        removed.setIndex(-1);
        heapInstance[this.size()] = null;
        return removed;
    }

    public final void siftUp(int n) {
        int i = n;

        while (i > 0) {
            T[] heapInstance = heap;
            Intrinsics.checkNotNull(heapInstance);
            int j = (i - 1) / 2;
            T parent = heapInstance[j];
            Intrinsics.checkNotNull(parent);
            Comparable parentComparable = (Comparable) parent;
            T node = heapInstance[i];
            Intrinsics.checkNotNull(node);
            // Equal keys never swap. Setting i to 0 ends the loop as soon as the parent is not
            // larger.
            if (parentComparable.compareTo(node) > 0) {
                swap(i, j);
                i = j;
            } else {
                i = 0;
            }
        }
    }

    /**
     * Both slots must be non-null. The stored indices of both elements are updated to match the
     * swap.
     */
    public final void swap(int first, int second) {
        T[] heapInstance = heap;
        Intrinsics.checkNotNull(heapInstance);
        T secondNode = heapInstance[second];
        Intrinsics.checkNotNull(secondNode);
        T firstNode = heapInstance[first];
        Intrinsics.checkNotNull(firstNode);
        heapInstance[first] = secondNode;
        heapInstance[second] = firstNode;
        secondNode.setIndex(first);
        firstNode.setIndex(second);
    }
}
