/*
 * Holds a non-null ListNode reference and prints as Removed[node], using the node's own string
 * form.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RemovedReference {
    @NotNull
    public final ListNode ref;

    public RemovedReference(@NotNull ListNode nodeRef) {
        Intrinsics.checkNotNullParameter(nodeRef, "ref");
        this.ref = nodeRef;
    }

    @Override
    @NotNull
    public String toString() {
        return "Removed[" + this.ref + ']';
    }
}
