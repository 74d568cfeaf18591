/*
 * Lazily merges the values of several providers into one set the first time `get` is called, then
 * caches it. Double-checked locking on the volatile `resolved` field makes sure the providers run
 * once even under concurrent calls. After that, `providers` is cleared and later calls only wrap
 * the cached set.
 */
package com.ixvonix.lib;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MultiSetProvider<T> implements Provider2 {
    public volatile Set<Provider2<T>> providers;
    public volatile Set<T> resolved;
    public MultiSetProvider(Collection<Provider2<T>> collection) {
        resolved = null;
        // A concurrent set copies the collection, so duplicate providers in it collapse to one
        // entry.
        providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
        providers.addAll(collection);
    }

    @Override
    public final Object get() {
        if (resolved == null) {
            synchronized (this) {
                if (resolved == null) {
                    // Values equal to one already added collapse, so three providers returning the
                    // same value give a set of size one.
                    final Set<T> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        final Iterator<Provider2<T>> it = providers.iterator();
                        while (it.hasNext()) {
                            set.add(it.next().get());
                        }
                        // `resolved` is assigned only after the set is fully filled, so a thread
                        // that sees it non-null outside the lock never reads a partly built set.
                        resolved = set;
                        providers = null;
                    }
                }
            }
        }
        // Each call returns a fresh read-only view over the same cached set.
        return Collections.unmodifiableSet(resolved);
    }
}
