/*
 * Declares no methods; implementing it only gives types a shared type.
 */
package com.ixvonix.lib;

public interface MarkerInterface2 {}
