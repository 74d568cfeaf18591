/*
 * A Stateful type that can be switched on or off through setEnabled.
 */
package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

public interface Toggleable extends Stateful {
    @RestrictTo
    boolean setEnabled(boolean enabled);
}
