/*
 * Models a screen's UI state as a small set of cases: Idle, Loading, Success and Empty hold no
 * data and are each used through one shared INSTANCE, while Error wraps an ErrorCode and defines
 * its own equality, hashing and text form.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred
public abstract class UiState {

    @StabilityInferred
    public static final class Idle extends UiState {

        /**
         * One shared object stands for every Idle state, since the case carries no data.
         */
        @NotNull
        public static final Idle INSTANCE = new Idle();
    }

    @StabilityInferred
    public static final class Loading extends UiState {

        @NotNull
        public static final Loading INSTANCE = new Loading();
    }

    @StabilityInferred
    public static final class Success extends UiState {

        @NotNull
        public static final Success INSTANCE = new Success();
    }

    @StabilityInferred
    public static final class Empty extends UiState {

        @NotNull
        public static final Empty INSTANCE = new Empty();
    }

    @StabilityInferred
    public static final class Error extends UiState {

        @NotNull
        public final ErrorCode error;

        /**
         * A null code fails the Kotlin null check here, so error is never null afterwards.
         */
        public Error(@NotNull ErrorCode errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, "error");
            this.error = errorCode;
        }

        @NotNull
        public String toString() {
            return "Error(error=" + this.error + ')';
        }

        /**
         * Equality uses reference comparison of the error codes, so two Errors match only when
         * they hold the same ErrorCode instance.
         */
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Error)) {
                return false;
            }
            Error error = (Error) object;
            return this.error == error.error;
        }

        public int hashCode() {
            // Equal Errors hold the same ErrorCode instance, so taking that code's hash keeps
            // hashCode consistent with equals.
            return this.error.hashCode();
        }
    }
}
