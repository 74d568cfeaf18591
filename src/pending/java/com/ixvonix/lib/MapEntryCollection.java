/*
 * Entry view over an owner object: clear, contains, remove and size each cast this to the concrete
 * subclass c.a and forward to its this$0 owner, so the view keeps no state of its own and every
 * change lands in the owner. An instance of any other subclass throws ClassCastException on these
 * calls.
 */
package com.ixvonix.lib;

import java.util.AbstractCollection;
import java.util.Map;

public abstract class MapEntryCollection<K, V> extends AbstractCollection<Map.Entry<K, V>> {
    @Override
    public final void clear() {
        ((com.google.common.collect.c.a) this).this$0.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not a Map.Entry is answered false without touching the owner; an entry
        // is tested by its key and value pair.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            return ((com.google.common.collect.c.a) this).this$0.c(entry.getKey(), entry.getValue());
        }
        return false;
    }

    @Override
    public final boolean remove(Object obj) {
        // Removes only a matching key and value pair; non-entries return false and leave the owner
        // unchanged.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            return ((com.google.common.collect.c.a) this).this$0.remove(entry.getKey(), entry.getValue());
        }
        return false;
    }

    @Override
    public final int size() {
        return ((com.google.common.collect.c.a) this).this$0.size();
    }
}
