/*
 * Lists the three HTTP methods on offer: GET, POST and DELETE.
 */
package com.ixvonix.lib;

public enum HttpMethod2 {
    GET,
    POST,
    DELETE
}
