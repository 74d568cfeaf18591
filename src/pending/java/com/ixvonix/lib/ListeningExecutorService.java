/*
 * An ExecutorService whose submit for a Callable returns a ListenableFuture instead of a plain
 * Future.
 */
package com.ixvonix.lib;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ListeningExecutorService extends ExecutorService {
    <T> ListenableFuture<T> submit(Callable<T> callable);
}
