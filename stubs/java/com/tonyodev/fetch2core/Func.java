// Replaces com.tonyodev.fetch2core.Func from Fetch 2 (not served here): a one-argument callback.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
