/*
 * Render state with three cases: a shared Empty instance, Content carrying a RenderPayload, and
 * Loading, which accepts a payload but does not store it.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public abstract class RenderState {
    public static final class Empty extends RenderState {
        @NotNull
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Content extends RenderState {
        @NotNull
        public final RenderPayload data;

        public Content(@NotNull RenderPayload data) {
            this.data = data;
        }
    }

    public static final class Loading extends RenderState {
        public Loading(@NotNull RenderPayload data) {
        }
    }
}
