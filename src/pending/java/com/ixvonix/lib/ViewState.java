/*
 * Models the states a view can be in as subclasses of one abstract ViewState. Eight of the nine
 * nested states hold no data and are used through a shared INSTANCE, while Failed carries an
 * ErrorCode and is created anew for each failure. Every class carries Compose's StabilityInferred
 * annotation with parameters set to 0.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class ViewState {

    @StabilityInferred(parameters = 0)
    public static final class Cancelled extends ViewState {
        /**
         * This state has no fields, so the single INSTANCE object is enough to stand for it.
         */
        @NotNull
        public static final Cancelled INSTANCE = new Cancelled();
    }

    @StabilityInferred(parameters = 0)
    public static final class Closed extends ViewState {
        @NotNull
        public static final Closed INSTANCE = new Closed();
    }

    @StabilityInferred(parameters = 0)
    public static final class Empty extends ViewState {
        @NotNull
        public static final Empty INSTANCE = new Empty();
    }

    /**
     * Unlike the other states, Failed is built with new, so two failures with the same ErrorCode
     * are distinct objects.
     */
    @StabilityInferred(parameters = 0)
    public static final class Failed extends ViewState {
        /**
         * Set once in the constructor and never changed afterwards.
         */
        @NotNull
        public final ErrorCode error;

        public Failed(@NotNull ErrorCode error) {
            // The error must not be null, and a null one throws here.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Initial extends ViewState {
        @NotNull
        public static final Initial INSTANCE = new Initial();
    }

    @StabilityInferred(parameters = 0)
    public static final class Loaded extends ViewState {
        @NotNull
        public static final Loaded INSTANCE = new Loaded();
    }

    @StabilityInferred(parameters = 0)
    public static final class Offline extends ViewState {
        @NotNull
        public static final Offline INSTANCE = new Offline();
    }

    @StabilityInferred(parameters = 0)
    public static final class Pending extends ViewState {
        @NotNull
        public static final Pending INSTANCE = new Pending();
    }

    @StabilityInferred(parameters = 0)
    public static final class Ready extends ViewState {
        @NotNull
        public static final Ready INSTANCE = new Ready();
    }
}
