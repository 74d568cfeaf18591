/*
 * A typed two-argument function that returns a value of type R.
 */
package com.ixvonix.lib;

public interface ComposeFunction2<First, Second, R> extends FunctionType<R> {
    R invoke(First first, Second second);
}
