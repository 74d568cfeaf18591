/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.ixvonix.lib;

public final class EmptyHolder5 {}
