/*
 * Mutable entry holding flags, timestamps, a priority, a name and an optional list of MethodOption
 * items. equals compares every field, and compares the items in order. hashCode uses the name
 * alone, so equal entries always hash alike, while entries that share a name but differ elsewhere
 * collide.
 */
package com.ixvonix.lib;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class ExtendedEntry {
    public static final ExtendedEntry[] EMPTY_ARRAY = new ExtendedEntry[0];
    public boolean archived;
    public long createdAt;
    public boolean enabled;
    public long endedAt;
    public long expiresAt;
    public boolean finished;
    public boolean hidden;
    public List<MethodOption> items;
    public boolean locked;
    public String name;
    public boolean pinned;
    public int priority;
    public boolean selected;
    public long startedAt;
    public long updatedAt;
    public boolean visible;

    @Override
    public final int hashCode() {
        String str = this.name;
        // A null name hashes to 0, which matches Objects.equals treating two null names as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the class is final, this getClass check rejects null and every other type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExtendedEntry extendedEntry = (ExtendedEntry) o;
        if (!Objects.equals(this.name, extendedEntry.name) || this.enabled != extendedEntry.enabled || this.visible != extendedEntry.visible) {
            return false;
        }
        if (pinned != extendedEntry.pinned || locked != extendedEntry.locked) {
            return false;
        }
        if (hidden != extendedEntry.hidden || archived != extendedEntry.archived) {
            return false;
        }
        if (createdAt != extendedEntry.createdAt || updatedAt != extendedEntry.updatedAt || expiresAt != extendedEntry.expiresAt || finished != extendedEntry.finished || priority != extendedEntry.priority || selected != extendedEntry.selected || startedAt != extendedEntry.startedAt || endedAt != extendedEntry.endedAt) {
            return false;
        }
        // Two null lists are equal, and exactly one null list is not; otherwise the two iterators
        // advance in step. For example, [a, b] against [a] fails when the other iterator runs out,
        // and [a] against [a, b] fails because the other iterator still has b left.
        List<MethodOption> list = this.items;
        List<MethodOption> list2 = extendedEntry.items;
        if (list != null) {
            if (list2 != null) {
                Iterator<MethodOption> it = list2.iterator();
                Iterator<MethodOption> it2 = list.iterator();
                while (it2.hasNext()) {
                    MethodOption item = it2.next();
                    if (!it.hasNext() || !item.equals(it.next())) {
                        return false;
                    }
                }
                if (it.hasNext()) {
                    return false;
                }
                return true;
            }
        } else if (list2 == null) {
            return true;
        }
        return false;
    }

    /**
     * A null argument clears items. Otherwise the elements go through forEach with a ListAddAction
     * into a new LinkedList, which is stored wrapped by Collections.unmodifiableList, so the
     * stored view rejects add and remove with UnsupportedOperationException.
     */
    public final void setItems(List<MethodOption> items) {
        if (items != null) {
            LinkedList<MethodOption> copy = new LinkedList<>();
            items.forEach(new ListAddAction(copy, 0));
            this.items = Collections.unmodifiableList(copy);
        } else {
            this.items = null;
        }
    }
}
