/*
 * Immutable boolean wrapper with value equality over its one flag; FALSE_INSTANCE is a shared
 * false value.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class Toggle {
    public static final Toggle FALSE_INSTANCE = new Toggle(false);

    public final boolean enabled;

    public Toggle(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Toggle that = (Toggle) o;
        return enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        // true hashes to 0 and false to 1, consistent with equals since equal toggles share the
        // same enabled value.
        return enabled ? 0 : 1;
    }


}
