package com.ixvonix.lib;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface BlockingRunner {
    /**
     * Runs tasks blocking calling thread. Should be called only from background threads.
     */
    <T> T runBlocking(BlockingRunner.Task2<T> task);

    /**
     * A unit of work that runBlocking executes and whose result it returns.
     */
    interface Task2<T> {
        /**
         * Blocking task.
         */
        T execute();
    }
}
