/*
 * Single-method interface that turns a ResponseData into a result, returned as Object.
 */
package com.ixvonix.lib;

public interface ResultConverter<T> {
    Object convert(ResponseData response);
}
