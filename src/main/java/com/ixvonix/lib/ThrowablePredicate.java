/*
 * A single-method test that decides whether a given non-null Throwable is accepted.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface ThrowablePredicate {

    boolean accepts(@NotNull Throwable throwable);

}
