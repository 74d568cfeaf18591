/*
 * Read-only Collection view of a short array whose elements are presented as UnsignedShort values.
 * Reads go straight to the given array, each iterator walks it from index 0, and every mutating
 * method throws UnsupportedOperationException. Membership compares raw 16-bit values, equality
 * depends on array identity, and hashing depends on array contents.
 */
package com.ixvonix.lib;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyUShortArray implements Collection<UnsignedShort>, KMappedMarker {
    @NotNull
    public final short[] storage;

    /**
     * Returns an iterator over the elements of this object.
     */
    @Override
    @NotNull
    public final Iterator<UnsignedShort> iterator() {
        // Each call returns a fresh iterator that starts at index 0.
        return new UShortArrayIterator(storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Anything that is not an UnsignedShort, such as a Short or Integer holding the same
        // number, is never contained.
        if (!(element instanceof UnsignedShort)) {
            return false;
        }
        short value = ((UnsignedShort) element).value;
        short[] storage = this.storage;
        Intrinsics.checkNotNullParameter(storage, "<this>");
        // Linear scan comparing raw short bits, so storage {1, -1} contains an UnsignedShort
        // holding (short) -1, which is 65535 when read unsigned.
        for (short item : storage) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(@NotNull final Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");

        Iterator result = elements.iterator();
        while (result.hasNext()) {
           // Stops at the first element that is not contained; an empty argument gives true.
           if (!contains(result.next())) {
               return false;
           }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is delegated to Intrinsics.areEqual on the two backing arrays.
        return other instanceof ReadOnlyUShortArray && Intrinsics.areEqual(storage, ((ReadOnlyUShortArray) other).storage);
    }

    @Override
    public final int hashCode() {
        // Hashes the contents, so views with the same array always hash alike. Intrinsics.areEqual
        // falls back to array equals, which is identity, so views over equal but distinct arrays
        // can share a hash while equals treats them as different.
        return Arrays.hashCode(storage);
    }

    @Override
    public final String toString() {
        // For example, storage {1, -1} prints UShortArray(storage=[1, -1]), showing the signed
        // short values.
        return StringBuilderFactory.create("UShortArray(storage=").append(Arrays.toString(storage)).append(')').toString();
    }

    @Override
    public final boolean add(final UnsignedShort unsignedShort) {
        // Like every mutator here, this always throws, so this interface never changes the array.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(final Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(final Collection<? extends UnsignedShort> c) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(final Collection<?> c) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(final Collection<?> c) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object[] toArray() {
        return CollectionArrayUtils.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");

        return CollectionArrayUtils.toArray(this, array);
    }

    public ReadOnlyUShortArray(short[] storage) {
        this.storage = storage;
    }

    public static final class UShortArrayIterator implements Iterator<UnsignedShort>, KMappedMarker {
        public int index; // next index
        @NotNull
        public final short[] storage;

        public UShortArrayIterator(@NotNull short[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.storage = array;
        }

        @Override
        public final boolean hasNext() {
            return index < storage.length;
        }

        @Override
        public final UnsignedShort next() {
            // Past the end, the exception message is the index, for example "2" for a two-element
            // array.
            if (index >= storage.length) {
                throw new NoSuchElementException(String.valueOf(index));
            }
            // The index moves forward before the read, so index - 1 is the element being returned.
            index++;
            return new UnsignedShort(storage[index - 1]);
        }

        @Override
        public final void remove() {
            // Removal through the iterator is rejected like every other mutation.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

    }

}
