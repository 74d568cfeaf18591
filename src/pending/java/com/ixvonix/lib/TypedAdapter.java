/*
 * Marks a ValueConverter whose output type is fixed to ConversionResult.
 */
package com.ixvonix.lib;

public abstract interface TypedAdapter<T> extends ValueConverter<T, ConversionResult> {
}
