/*
 * Generic interface whose single method returns a SerializedJson. T appears in no method
 * signature.
 */
package com.ixvonix.lib;

public interface JsonTreeSerializable<T> {

    SerializedJson serialize();
}
