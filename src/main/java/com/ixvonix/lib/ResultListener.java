/*
 * Callback that receives a result of type T through onResult.
 */
package com.ixvonix.lib;

public interface ResultListener<T> {
    void onResult(T result);
}
