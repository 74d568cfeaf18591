/*
 * Turns a ResponseSource into a Response and a CallSpec into Headers.
 */
package com.ixvonix.lib;

public interface ResponseFactory {

    Response createResponse(ResponseSource parent);
    Headers createCall(CallSpec call);
}
