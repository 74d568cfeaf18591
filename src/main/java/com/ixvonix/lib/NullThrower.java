/*
 * Declares no members; case 10 of DelegatingRunnable only casts to it.
 */
package com.ixvonix.lib;

public final class NullThrower {
}
