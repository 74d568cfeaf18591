/*
 * Abstract base whose subclasses expose the Throwable behind a failure.
 */
package com.ixvonix.lib;

public abstract class FailureResult2 {
    public abstract Throwable getError();
}
