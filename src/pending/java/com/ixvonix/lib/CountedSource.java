/*
 * A disposable task queue of objects that also reports its size.
 */
package com.ixvonix.lib;

public interface CountedSource<T> extends Disposable, TaskQueue<Object> {
    int size();
}
