/*
 * Base for read-only sets that supplies the standard Set equality and hash rules, so an instance
 * compares equal to any Set with the same elements.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractImmutableSet<E>
extends BaseReadOnlyCollection<E>
implements Set<E> {
    public final boolean equals(@Nullable Object object) {
        boolean bl;
        boolean bl2 = true;
        if (object == this) {
            return bl2;
        }
        boolean bl3 = object instanceof Set;
        if (!bl3) {
            return false;
        }
        Set set = (Set)object;
        Intrinsics.checkNotNullParameter(set, (String)"other");
        int n = this.size();
        int n2 = set.size();
        // Equal only when the sizes match and this set contains every element of the other; e.g.
        // {a,b} vs {b,a} is true, while {a} vs {a,b} fails on size.
        if (n == n2) {
            bl = true;
        } else {
            bl = false;
        }
        if (bl) {
            bl = this.containsAll(set);
            if (bl) return bl2;
        }
        bl2 = false;
        return bl2;
    }

    public final int hashCode() {
        Iterator iterator2 = this.iterator();
        int n = 0;
        while (iterator2.hasNext()) {
            Object e = iterator2.next();
            // Null elements add 0, so the sum matches the Set hashCode contract.
            int n3 = e != null ? e.hashCode() : 0;
            n += n3;
        }
        return n;
    }
}
