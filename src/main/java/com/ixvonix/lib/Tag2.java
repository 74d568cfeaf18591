/*
 * An empty interface that declares no methods for implementers.
 */
package com.ixvonix.lib;

public interface Tag2 {
}
