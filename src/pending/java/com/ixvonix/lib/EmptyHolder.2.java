/*
 * Final class with no fields or methods; it carries no state.
 */
package com.ixvonix.lib;

public final class EmptyHolder {
}
