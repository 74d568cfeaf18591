/*
 * Declares an empty interface with no members, usable only as a type tag.
 */
package com.ixvonix.lib;

public interface MarkerInterface4 {}
