/*
 * Single-method contract that returns an int size from its implementer.
 */
package com.ixvonix.lib;

public interface SizeProvider {

    int size();

}
