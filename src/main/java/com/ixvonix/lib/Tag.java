/*
 * Declares an empty interface with no members to implement.
 */
package com.ixvonix.lib;

public interface Tag {}
