/*
 * Orders Module objects by ascending or descending priority as ClientFactory.compareInts decides;
 * it is a raw Comparator, so any non-Module argument fails with ClassCastException.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.Module;

import java.util.Comparator;

public final class ModulePriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ClientFactory.compareInts(((Module) first).getPriority(), ((Module) second).getPriority());
    }
}
