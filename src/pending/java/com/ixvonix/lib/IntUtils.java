/*
 * Helpers for narrowing longs to int, clamping, and turning Number collections into int arrays,
 * plus IntArrayView, a fixed-size List view over a slice of an int array. The view shares the
 * array it is given: set writes into it, subList returns another view over the same array with
 * shifted bounds, and toIntArray copies just the slice. The private indexOf and lastIndexOf
 * helpers do the view's linear searches on absolute indexes, which the view turns into relative
 * ones.
 */
package com.ixvonix.lib;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntUtils extends IntUtilsBase {
    /**
     * The value is cast and compared back with the original; 5L returns 5, while 2147483648L casts
     * to -2147483648, differs, and throws.
     */
    public static int toIntChecked(long value) {
        int result = (int)value;
        if (!((long)result == value)) throw new IllegalArgumentException(ErrorReporter3.format("Out of range: %s", value));
        return result;
    }

    /**
     * The upper bound is fixed at 1073741823: clamp(2000000000, 0) gives 1073741823, clamp(-3, 0)
     * gives 0, and a min above the bound throws.
     */
    public static int clamp(int value, int min) {
        if (!(min <= 1073741823)) throw new IllegalArgumentException(ErrorReporter3.format("min (%s) must be less than or equal to max (%s)", min, 1073741823));
        return Math.min(Math.max(value, min), 1073741823);
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        // Only the viewed slice is copied into a new array, so later changes to the result do not
        // reach the view.
        if (collection instanceof IntArrayView) {
            IntArrayView intArrayView = (IntArrayView)collection;
            return Arrays.copyOfRange(intArrayView.array, intArrayView.start, intArrayView.end);
        }
        // The collection is read once through toArray, and each element is narrowed with intValue,
        // so a Double of 2.9 becomes 2; a null element throws a NullPointerException.
        Object[] objectArray = collection.toArray();
        int length = objectArray.length;
        int[] result = new int[length];
        for (int i = 0; i < length; ++i) {
            result[i] = ((Number)objectArray[i]).intValue();
        }
        return result;
    }

    /**
     * Values outside int range stick at the nearest limit, so 3000000000L gives Integer.MAX_VALUE.
     */
    public static int saturatedToInt(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int)value;
    }

    /**
     * Searches the half-open range from start to end and returns the absolute array index of the
     * first match, or -1.
     */
    private static int indexOf(int[] array, int target, int start, int end) {
        for (int i = start; i < end; ++i) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans backward from end - 1, so the last match in the range is found first.
     */
    private static int lastIndexOf(int[] array, int target, int start, int end) {
        for (int i = end - 1; i >= start; --i) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Covers array positions from start inclusive to end exclusive, storing the array reference as
     * given.
     */
    public static final class IntArrayView
    extends AbstractList
    implements RandomAccess,
    Serializable {
        public final int end;
        public final int[] array;
        private static final long serialVersionUID = 0L;
        public final int start;

        public IntArrayView(int[] array, int start, int end) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public final List<Integer> subList(int fromIndex, int toIndex) {
            // Indexes are shifted by start: a view starting at 2 with subList(1, 3) gives a view
            // over array positions 3 to 5, exclusive; an empty range returns
            // Collections.emptyList() instead of a view.
            DebugLog.checkPositionIndexes(fromIndex, toIndex, this.size());
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            return new IntArrayView(this.array, fromIndex + this.start, this.start + toIndex);
        }

        @Override
        public final boolean contains(Object object) {
            // Only Integer values can match, so a Long of 5 is never contained.
            return object instanceof Integer && this.indexOf(object) != -1;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // Two views are compared element by element over their slices; any other object falls
            // back to AbstractList.equals.
            if (object instanceof IntArrayView) {
                IntArrayView intArrayView = (IntArrayView)((Object)object);
                int size = this.size();
                if (intArrayView.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; ++i) {
                    if (this.array[this.start + i] == intArrayView.array[intArrayView.start + i]) continue;
                    return false;
                }
                return true;
            }
            return super.equals(object);
        }

        @Override
        public final Object get(int index) {
            DebugLog.checkElementIndex(index, this.size());
            return this.array[this.start + index];
        }

        @Override
        public final int hashCode() {
            // Starts at 1 and multiplies by 31 per element, the List.hashCode formula with Integer
            // hashes equal to their values, so the result equals that of a standard list holding
            // the same numbers.
            int hash = 1;
            for (int i = this.start; i < this.end; ++i) {
                hash = hash * 31 + this.array[i];
            }
            return hash;
        }

        @Override
        public final int indexOf(Object object) {
            int found;
            if (object instanceof Integer && (found = IntUtils.indexOf(this.array, (Integer)object, this.start, this.end)) >= 0) {
                // The absolute index is turned into a view index by subtracting start: with start
                // 2, a match at array position 4 returns 2.
                return found - this.start;
            }
            return -1;
        }

        @Override
        public final boolean isEmpty() {
            // Views are taken to hold at least one element, since subList returns
            // Collections.emptyList() rather than an empty view.
            return false;
        }

        @Override
        public final int lastIndexOf(Object object) {
            int found;
            if (object instanceof Integer && (found = IntUtils.lastIndexOf(this.array, (Integer)object, this.start, this.end)) >= 0) {
                return found - this.start;
            }
            return -1;
        }

        @Override
        public final Object set(int index, Object object) {
            // The index is checked and null is rejected before anything is written; the write goes
            // into the shared array, so every view over that position sees it, and the old value
            // is returned.
            Integer value = (Integer)object;
            DebugLog.checkElementIndex(index, this.size());
            int oldValue = this.array[this.start + index];
            Objects.requireNonNull(value);
            this.array[this.start + index] = value;
            return oldValue;
        }

        @Override
        public final int size() {
            return this.end - this.start;
        }

        @Override
        public final String toString() {
            // The capacity allows about five characters per element; the first element is appended
            // before the loop, so the view must not be empty.
            StringBuilder stringBuilder = new StringBuilder(this.size() * 5);
            stringBuilder.append('[').append(this.array[this.start]);
            for (int i = this.start + 1; i < this.end; ++i) {
                stringBuilder.append(", ").append(this.array[i]);
            }
            return stringBuilder.append(']').toString();
        }
    }
}
