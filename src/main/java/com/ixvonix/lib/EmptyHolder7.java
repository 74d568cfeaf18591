/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.ixvonix.lib;

public final class EmptyHolder7 {}
