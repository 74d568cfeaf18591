/*
 * Logger that turns each call into a LogRecord and appends it to a queue supplied by the caller.
 * Each record is tagged with the source, whose name the logger also takes as its own.
 */
package com.ixvonix.lib;

import java.util.Queue;

public final class QueueLogger implements NamedLogger {
    public String name;
    public Queue<LogRecord> queue;
    public LogSource source;

    public QueueLogger(LogSource v, Queue<LogRecord> q) {
        this.source = v;
        // The name is copied once at construction, so a null source throws here.
        this.name = this.source.name;
        this.queue = q;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void log(String msg) {
        // The record carries the source, the message text, the time and the calling thread's name.
        LogRecord record = new LogRecord();
        record.timeStamp = System.currentTimeMillis();
        record.source = this.source;
        record.message = msg;
        Thread thread = Thread.currentThread();
        record.threadName = thread.getName();
        this.queue.add(record);
    }

    @Override
    public void flush() {
        // The record added here has only its source set; message, timestamp and thread name keep
        // LogRecord's defaults.
        LogRecord record = new LogRecord();
        System.currentTimeMillis();
        record.source = this.source;
        Thread thread = Thread.currentThread();
        thread.getName();
        this.queue.add(record);
    }
}
