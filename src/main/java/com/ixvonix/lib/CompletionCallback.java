/*
 * Declares a no-argument callback that is called when some work finishes.
 */
package com.ixvonix.lib;

public interface CompletionCallback {
    void onComplete();
}
