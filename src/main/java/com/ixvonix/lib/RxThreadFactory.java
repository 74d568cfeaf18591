package com.ixvonix.lib;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * ThreadFactory that creates daemon threads named from a prefix and an
 * increasing per-factory counter.
 */
public final class RxThreadFactory extends AtomicLong implements ThreadFactory {

    /**
     * Extending AtomicLong gives each factory its own thread counter without extra locking.
     */
    private static final long serialVersionUID = -7789753024099756196L;

    /**
     * The name prefix.
     */
    public final String namePrefix;
    /**
     * The thread priority.
     */
    public final int priority;
    /**
     * Whether NamedThread instances are created.
     */
    public final boolean useNamedThread;

    /**
     * Creates a factory of plain threads with the given name prefix and normal thread priority.
     *
     * @param prefix
     *            the name prefix of the generated threads, not null (not verified)
     */
    public RxThreadFactory(String prefix) {
        // 5 equals Thread.NORM_PRIORITY.
        this(prefix, 5, false);
    }

    /**
     * 给定名称前缀和类型，创建线程工厂。
     *
     * @param prefix
     *            the name prefix of the generated threads, not null (not verified)
     * @param priority
     *            the priority of the generated thread (expected to be between
     *            Thread.MIN_PRIORITY and Thread.MAX_PRIORITY, not verified)
     * @param useNamedThread
     *            if true, NamedThread instances are created with the
     *            name built from prefix and an unique increment value
     */
    public RxThreadFactory(String prefix, int priority, boolean useNamedThread) {
        this.namePrefix = prefix;
        this.priority = priority;
        this.useNamedThread = useNamedThread;
    }

    /**
     * 将runnable对象包装为线程并带有自己生成的唯一名称。
     */
    @Override
    public Thread newThread(Runnable start) {
        // The counter is incremented before use, so the first thread of a factory is named
        // "prefix-1", then "prefix-2", and so on.
        String name = namePrefix + '-' + incrementAndGet();

        Thread t;
        if (useNamedThread) {
            t = new NamedThread(start, name);
        } else {
            t = new Thread(start, name);
        }
        // An out-of-range priority makes setPriority throw IllegalArgumentException here, on first
        // use rather than in the constructor.
        t.setPriority(priority);
        // Daemon threads do not keep the JVM alive, so pending work on them is dropped at
        // shutdown.
        t.setDaemon(true);
        return t;
    }

    /**
     * 用值display显示当前工厂状态。
     *
     * @return the display string
     */
    @Override
    public String toString() {
        // The counter value is left out, so toString stays stable as threads are created.
        StringBuilder sb = new StringBuilder();
        sb.append("RxThreadFactory[");
        sb.append(namePrefix);
        sb.append("]");
        return sb.toString();
    }

    /**
     * 一个带有名称的线程对象。
     */
    public static final class NamedThread extends Thread {
        public NamedThread(Runnable run, String name) {
            super(run, name);
        }

    }
}
