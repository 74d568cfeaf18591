/*
 * Carries the outcome of a load as one of two subclasses. A SuccessResult holds a value of type R
 * and an ErrorResult holds an error of type E, and callers tell them apart by their type.
 */
package com.ixvonix.lib;

public abstract class LoadResult<R, E> {

    public static final class ErrorResult<R, E> extends LoadResult<R, E> {
        public final E error;

        public ErrorResult(E e) {
            this.error = e;
        }
    }

    public static final class SuccessResult<R, E> extends LoadResult<R, E> {
        public final R value;

        public SuccessResult(R r) {
            this.value = r;
        }
    }

    public LoadResult() {
    }
}
