/*
 * Minimal queue contract whose poll may throw a checked exception.
 */
package com.ixvonix.lib;

public interface TaskQueue<T> {
    T poll() throws Exception;

    boolean offer(T t);

    boolean isEmpty();

    void clear();
}
