/*
 * An unchecked IllegalStateException subtype that adds no message or fields of its own.
 */
package com.ixvonix.lib;

public final class ExtractorNotReadyException extends IllegalStateException {
}
