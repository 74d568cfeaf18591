/*
 * Final class implementing c36 with no members of its own.
 */
package com.ixvonix.lib;

public final class PlaceholderCallback implements c36 {
}
