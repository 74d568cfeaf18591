/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.ixvonix.lib;

public final class EmptyHolder4 {}
