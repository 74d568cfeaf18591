/*
 * A read-only list view over an enum constant array. Its lookups use each constant's ordinal
 * instead of scanning the array, and it serializes through a separate proxy form.
 */
package com.ixvonix.lib;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList<T extends Enum<T>> extends BaseList implements OrderedEnumEntries, Serializable {
    @NotNull
    public final T[] entries;

    public EnumEntriesList(@NotNull T[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    /**
     * Java serialization writes this proxy in place of the list object.
     */
    private final Object writeReplace() {
        return new EnumEntriesSerializedForm<>(this.entries);
    }

    @Override
    public final boolean contains(Object candidate) {
        if (!(candidate instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) candidate;
        Intrinsics.checkNotNullParameter(element, "element");
        // O(1) membership: the element matches only if the entry stored at its ordinal is that
        // same constant, compared by identity.
        return ((Enum) ArrayExtensions.getOrNull(element.ordinal(), this.entries)) == element;
    }

    @Override
    public final Object get(int index) {
        BaseList.Companion.getClass();
        BaseList.Companion.checkElementIndex(index, this.entries.length);
        return this.entries[index];
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object candidate) {
        if (!(candidate instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) candidate;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        if (((Enum) ArrayExtensions.getOrNull(ordinal, this.entries)) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object candidate) {
        if (!(candidate instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) candidate;
        Intrinsics.checkNotNullParameter(element, "element");
        // The lookup only checks the ordinal position, so the result always equals indexOf.
        return indexOf(element);
    }
}
