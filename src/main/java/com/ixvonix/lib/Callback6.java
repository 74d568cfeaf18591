/*
 * Declares a no-argument callback, with no result, run through execute.
 */
package com.ixvonix.lib;

public interface Callback6 {
    void execute();
}
