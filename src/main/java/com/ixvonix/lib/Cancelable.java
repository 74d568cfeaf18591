/*
 * Declares one query: whether the implementing object can be canceled.
 */
package com.ixvonix.lib;

public interface Cancelable {
    boolean isCancelable();
}
