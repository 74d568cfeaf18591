/*
 * List head node that always reports itself active and returns itself from asSelf. Its text form
 * comes from ListHead.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ActiveSentinel extends ListHead implements ActiveState {
    @Override
    @NotNull
    public ActiveSentinel asSelf() {
        return this;
    }

    @Override
    @NotNull
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
