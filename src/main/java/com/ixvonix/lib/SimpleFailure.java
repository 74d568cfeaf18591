/*
 * A checked exception type with no fields or message constructors of its own, used only to signal
 * a failure by its type.
 */
package com.ixvonix.lib;

public final class SimpleFailure extends Exception {}
