/*
 * Single-method contract creating a request handle from a string, an encoding and a mapper.
 */
package com.ixvonix.lib;

public interface RequestFactory {
    RequestHandle newRequest(String str, Encoding encoding, Mapper mapper);
}
