/*
 * Lock-free ring of 128 slots holding DelayedTask entries, with producer and consumer indexes
 * moved through field updaters and a count of mode-1 tasks kept beside them. addLast fills the
 * slot at the producer index, removeFirst claims the consumer index by compare-and-set, and
 * removeAt clears a given slot without moving either index.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArrayTaskQueue {
    @NotNull
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater =
            AtomicReferenceFieldUpdater.newUpdater(ArrayTaskQueue.class, Object.class, "lastScheduledTask");
    @NotNull
    public static final AtomicIntegerFieldUpdater producerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ArrayTaskQueue.class, "producerIndex");
    @NotNull
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ArrayTaskQueue.class, "consumerIndex");
    @NotNull
    public static final AtomicIntegerFieldUpdater blockingTasksUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ArrayTaskQueue.class, "blockingTasksInBuffer");
    /**
     * Counts buffered tasks whose dispatcher mode is 1; addLast raises it and whichever remove
     * takes such a task lowers it.
     */
    private volatile int blockingTasksInBuffer = 0;

    @NotNull
    public final AtomicReferenceArray<DelayedTask> buffer = new AtomicReferenceArray<>(128);
    private volatile int consumerIndex = 0;

    @Nullable
    private volatile Object lastScheduledTask = null;
    private volatile int producerIndex = 0;

    @Nullable
    public final DelayedTask addLast(@NotNull DelayedTask task) {
        // The ring is full at 127 outstanding tasks: producer 200 and consumer 73 give 127, so the
        // task is handed back to the caller, while null means it was stored. Indexes only grow and
        // are masked with 127, which still holds after int overflow.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return task;
        }
        if (task.dispatcher.getMode() == 1) {
            blockingTasksUpdater.incrementAndGet(this);
        }
        int index = producerIndexUpdater.get(this) & 127;
        // A consumer may have moved consumerIndex past this slot without yet clearing it, so spin
        // until it does.
        while (this.buffer.get(index) != null) {
            Thread.yield();
        }
        this.buffer.lazySet(index, task);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    @Nullable
    public final DelayedTask removeFirst() {
        DelayedTask removeAndSet;
        while (true) {
            int i = consumerIndexUpdater.get(this);
            if (i - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int index = i & 127;
            // A null slot after winning the index means removeAt already took that task, so the
            // loop moves on to the next index.
            if (consumerIndexUpdater.compareAndSet(this, i, i + 1) && (removeAndSet = this.buffer.getAndSet(index, null)) != null) {
                if (removeAndSet.dispatcher.getMode() == 1) {
                    blockingTasksUpdater.decrementAndGet(this);
                }
                return removeAndSet;
            }
        }
    }

    @Nullable
    public final DelayedTask removeAt(int oldIndex, boolean removeBlocking) {
        int i = oldIndex & 127;
        DelayedTask delayedTask = this.buffer.get(i);
        if (delayedTask == null) {
            return null;
        }
        boolean isBlocking = delayedTask.dispatcher.getMode() == 1;
        if (isBlocking != removeBlocking) {
            return null;
        }
        // clear the slot only while it still holds the same task
        boolean removed = false;
        // Retries only while the slot still holds this task; if another thread took it first, the
        // result is null.
        do {
            if (this.buffer.compareAndSet(i, delayedTask, null)) {
                removed = true;
                break;
            }
        } while (this.buffer.get(i) == delayedTask);
        if (removed) {
            if (removeBlocking) {
                blockingTasksUpdater.decrementAndGet(this);
            }
            return delayedTask;
        }
        return null;
    }
}
