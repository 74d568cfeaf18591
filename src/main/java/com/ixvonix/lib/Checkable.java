/*
 * Single-method contract: implementers report a boolean through isActive.
 */
package com.ixvonix.lib;

public interface Checkable {
    boolean isActive();
}
