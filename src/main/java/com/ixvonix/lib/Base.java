/*
 * An empty abstract class with no fields or methods, so only subclasses can be instantiated.
 */
package com.ixvonix.lib;

public abstract class Base {}
