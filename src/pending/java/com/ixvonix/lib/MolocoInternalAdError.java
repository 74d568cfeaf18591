/*
 * Holds an SDK ad error together with an internal error code as one immutable value, and uses both
 * fields in its equality, hashing and string form, so two instances match only when the error and
 * the code both match.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.MolocoAdError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs an SDK ad error with an internal error code. Both values take part in equality and
 * hashing.
 */
public final class MolocoInternalAdError {

    @NotNull
    public final MolocoAdError adError;

    @NotNull
    public final ErrorCode subErrorType;

    public MolocoInternalAdError(@NotNull MolocoAdError adError, @NotNull ErrorCode subErrorType) {
        // A null code makes this check throw before either field is set.
        Intrinsics.checkNotNullParameter(subErrorType, "subErrorType");
        this.adError = adError;
        this.subErrorType = subErrorType;
    }

    @Override
    @NotNull
    public final String toString() {
        // The result reads as MolocoInternalAdError(molocoAdError=..., subErrorType=...), with
        // each field shown by its own toString.
        return FileUtils.newStringBuilder("MolocoInternalAdError(molocoAdError=").append(this.adError).append(", subErrorType=").append(this.subErrorType).append(')').toString();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MolocoInternalAdError)) {
            return false;
        }
        MolocoInternalAdError molocoInternalAdError = (MolocoInternalAdError) other;
        // The adError comparison runs first and may short-circuit.
        if (!Intrinsics.areEqual(this.adError, molocoInternalAdError.adError)) {
            return false;
        }
        return Intrinsics.areEqual(this.subErrorType, molocoInternalAdError.subErrorType);
    }

    /**
     * For example, an adError hash of 2 and a subErrorType hash of 5 give 2 * 31 + 5 = 67; larger
     * values wrap around in int arithmetic.
     */
    @Override
    public final int hashCode() {
        // The hash follows the usual 31-multiplier pattern, for example 31 * adError.hashCode() +
        // subErrorType.hashCode().
        return this.subErrorType.hashCode() + (this.adError.hashCode() * 31);
    }
}
