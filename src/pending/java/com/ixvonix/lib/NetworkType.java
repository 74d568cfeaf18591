/*
 * Models the current connection as one of three subclasses: MobileNetwork carries a carrier name,
 * while NoNetwork and WifiNetwork hold no data and are used through shared INSTANCE objects.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkType {

    @StabilityInferred
    public static final class MobileNetwork extends NetworkType {

        @NotNull
        public final String carrier;

        public MobileNetwork(@NotNull String carrier) {
            // Rejects a null carrier at construction.
            Intrinsics.checkNotNullParameter(carrier, "carrier");
            this.carrier = carrier;
        }
    }

    @StabilityInferred
    public static final class NoNetwork extends NetworkType {

        @NotNull
        public static final NoNetwork INSTANCE = new NoNetwork();
    }

    @StabilityInferred
    public static final class WifiNetwork extends NetworkType {

        @NotNull
        public static final WifiNetwork INSTANCE = new WifiNetwork();
    }
}
