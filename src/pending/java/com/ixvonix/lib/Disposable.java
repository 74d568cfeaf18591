/*
 * Contract for an object that reports whether it is active and can be released.
 */
package com.ixvonix.lib;

public interface Disposable {

    public boolean isActive();

    public void release();
}
