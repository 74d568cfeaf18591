/*
 * Immutable image-loading result for a failed request. It keeps an optional drawable, the request
 * and the failure, and compares results on all three.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Contains the result of an execution which ran to completion with an unexpected error.
 */
public final class ErrorResult extends ImageResult {

    @Nullable
    public final Drawable drawable;
    @NotNull
    public final ImageRequest request;
    @NotNull
    public final Throwable throwable;

    public ErrorResult(@Nullable Drawable drawable, @NotNull ImageRequest request, @NotNull Throwable throwable) {
        super();

        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    @Nullable
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    @NotNull
    public ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Throwable does not override equals, so unless a subclass does, two results match only
        // when they hold the same throwable instance.
        return this == other || other instanceof ErrorResult
                && Intrinsics.areEqual(this.drawable, ((ErrorResult) other).drawable)
                && Intrinsics.areEqual(this.request, ((ErrorResult) other).request)
                && Intrinsics.areEqual(this.throwable, ((ErrorResult) other).throwable);
    }

    @Override
    public int hashCode() {
        // A null drawable contributes 0. For example, a null drawable, a request hash of 5 and a
        // throwable hash of 7 give (0 * 31 + 5) * 31 + 7 = 162.
        int result = this.drawable != null ? this.drawable.hashCode() : 0;
        result = 31 * result + this.request.hashCode();
        result = 31 * result + this.throwable.hashCode();
        return result;
    }
}
