/*
 * Empty marker interface declaring no methods.
 */
package com.ixvonix.lib;

public interface Marker9 {
}
