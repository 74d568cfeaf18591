/*
 * Declares an unchecked exception type with no added fields or constructors.
 */
package com.ixvonix.lib;

public final class InvalidStateException extends RuntimeException {
}
