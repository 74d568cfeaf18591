/*
 * Abstract handler node usable as a Throwable function; subclasses implement handleError, which
 * must accept null.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ErrorHandlerBase extends HandlerNode implements Function1<Throwable, Unit> {
    public abstract void handleError(@Nullable Throwable th);
}
