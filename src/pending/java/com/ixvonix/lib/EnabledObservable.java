/*
 * Requires implementers to return a non-null StateValue holding a Boolean enabled state.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface EnabledObservable {

    @NotNull
    public StateValue<Boolean> enabledState__adapted();
}
