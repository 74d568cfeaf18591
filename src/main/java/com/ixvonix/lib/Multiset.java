/*
 * Adds to Collection a view of its elements as a Set, where equal elements appear once.
 */
package com.ixvonix.lib;

import java.util.Collection;
import java.util.Set;

public interface Multiset<E>
extends Collection<E> {
    public Set<E> elementSet();
}
