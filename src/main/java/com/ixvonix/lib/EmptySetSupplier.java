/*
 * Provider2 whose get returns the immutable empty set from Collections.emptySet.
 */
package com.ixvonix.lib;

import java.util.Collections;

public final class EmptySetSupplier implements Provider2 {
    @Override
    public final Object get() {
        return Collections.emptySet();
    }
}
