/*
 * Lets an object produce its decoded value, with failure reported as JsonEncodingError.
 */
package com.ixvonix.lib;

public interface Deserializable<T> {
    Object deserialize() throws JsonEncodingError;
}
