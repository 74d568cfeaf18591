/*
 * Reports an operation's outcome either as a failure throwable or as a result of type V.
 */
package com.ixvonix.lib;

public interface ResultCallback3<V> {

    void onFailure(Throwable t);

    void onSuccess(V result);
}
