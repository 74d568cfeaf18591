/*
 * Exposes a value holding one of three states: the shared Idle instance, a Countdown carrying its
 * seconds, or the shared Completed instance.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StateHolder4 {
    @NotNull
    StateValue<State2> getStates();

    /**
     * Idle and Completed keep identity equality and are compared as singletons; only Countdown
     * compares by value.
     */
    abstract class State2 {
        public static final class Idle extends State2 {
            @NotNull
            public static final State2.Idle INSTANCE = new State2.Idle();
        }

        public static final class Countdown extends State2 {
            public final int seconds;

            public Countdown(int seconds) {
                this.seconds = seconds;
            }

            @Override
            public final int hashCode() {
                return Integer.hashCode(seconds);
            }

            /**
             * Because of the unsigned form, Countdown(-1) prints as Countdown(seconds=4294967295).
             */
            @Override
            @NotNull
            public final String toString() {
                // The seconds are printed as an unsigned value.
                return StringBuilders.withPrefix("Countdown(seconds=").append((Object) String.valueOf(seconds & 0xffffffffL)).append(')')
                        .toString();
            }

            @Override
            public final boolean equals(@Nullable Object o) {
                // Two Countdown objects are equal exactly when their seconds match, consistent
                // with hashCode, so Countdown(5) equals another Countdown(5).
                if (this == o) {
                    return true;
                }
                if (!(o instanceof State2.Countdown)) {
                    return false;
                }
                State2.Countdown other = (State2.Countdown) o;
                return seconds == other.seconds;
            }
        }

        public static final class Completed extends State2 {
            @NotNull
            public static final State2.Completed INSTANCE = new State2.Completed();
        }
    }
}
