/*
 * Async result callback with boolean-returning success and error handlers.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface TaskCallback<T> extends AsyncResult<T> {

    boolean handleSuccess(T value);

    boolean handleError(@NotNull Throwable error);
}
