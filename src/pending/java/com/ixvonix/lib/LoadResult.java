package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * Result of a load: either an error or a success value.
 */
@StabilityInferred(parameters = 0)
public abstract class LoadResult<R, E> {

    @StabilityInferred(parameters = 0)
    public static final class ErrorResult<R, E> extends LoadResult<R, E> {
        public final E error;

        public ErrorResult(E e) {
            this.error = e;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SuccessResult<R, E> extends LoadResult<R, E> {
        public final R value;

        public SuccessResult(R r) {
            this.value = r;
        }
    }

    public LoadResult() {
    }
}
