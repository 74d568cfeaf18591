/*
 * Runs decoding on a dedicated thread and swaps fixed pools of input and output buffers with the
 * calling thread under one lock. The caller takes an input buffer with dequeueInputBuffer, fills
 * it and hands it back with queueInputBuffer. The decode thread takes queued inputs in order,
 * pairs each with a free output buffer, calls the subclass's decode, queues the output and returns
 * the input to its pool, and the caller collects outputs with dequeueOutputBuffer. A decode
 * failure is stored and thrown from the next dequeue or queue call. Free buffers sit in arrays
 * used as stacks, with counts marking how many slots are live.
 */
package com.ixvonix.lib;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

public abstract class SimpleDecoder<I extends Buffer2, O extends TimedTask, E extends LibraryException> implements BufferDecoder {
    /**
     * Free input buffers fill slots 0 to availableInputBufferCount - 1; a push writes at the count
     * and a pop reads count - 1.
     */
    public final I[] availableInputBuffers;
    public int availableInputBufferCount;
    public final O[] availableOutputBuffers;
    public int availableOutputBufferCount;

    /**
     * The one input buffer the caller holds between dequeueInputBuffer and queueInputBuffer.
     */
    @Nullable
    public I inputBuffer;
    public final DecoderThread decodeThread;

    @Nullable
    public ParseException decodeError;
    /**
     * Raised by flush and cleared when the decode thread takes its next input, which is then
     * decoded with reset set to true.
     */
    public boolean flushed;
    public boolean released;
    public final Object lock = new Object();
    public final ArrayDeque<I> queuedInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<O> queuedOutputBuffers = new ArrayDeque<>();

    /**
     * Decodes input into output and returns an error rather than throwing; reset is true for the
     * first buffer after a flush.
     */
    @Nullable
    public abstract ParseException decode(Buffer2 input, TimedTask output, boolean reset);

    /**
     * One decode-thread step: returns false once released or after a decode error, which ends the
     * thread's loop, and true otherwise.
     */
    public final boolean decodeNextBuffer() throws InterruptedException {
        I inputBuffer;
        O outputBuffer;
        boolean wasFlushed;
        ParseException error;
        synchronized (this.lock) {
            // Wait until there is an input buffer to decode and an output buffer to decode into.
            while (!this.released && (this.queuedInputBuffers.isEmpty() || this.availableOutputBufferCount <= 0)) {
                this.lock.wait();
            }
            if (this.released) {
                return false;
            }
            inputBuffer = this.queuedInputBuffers.removeFirst();
            O[] outputBuffers = this.availableOutputBuffers;
            // Pops the top free output buffer, e.g. a count of 2 takes slot 1 and leaves a count
            // of 1.
            int i = this.availableOutputBufferCount - 1;
            this.availableOutputBufferCount = i;
            outputBuffer = outputBuffers[i];
            // Reading and clearing together under the lock means exactly one decode sees the
            // flush.
            wasFlushed = this.flushed;
            this.flushed = false;
        }
        // An input carrying flag 4 is not decoded; only the flag is copied to the output.
        if (inputBuffer.hasFlag(4)) {
            outputBuffer.addFlag(4);
        } else {
            if (inputBuffer.isDecodeOnly()) {
                outputBuffer.addFlag(Integer.MIN_VALUE);
            }
            if (inputBuffer.hasFlag(134217728)) {
                outputBuffer.addFlag(134217728);
            }
            // Runtime exceptions and OutOfMemoryError become ParseException, so the thread records
            // them instead of dying with them.
            try {
                error = decode(inputBuffer, outputBuffer, wasFlushed);
            } catch (RuntimeException e) {
                error = new ParseException("Unexpected decode error", e);
            } catch (OutOfMemoryError e2) {
                error = new ParseException("Unexpected decode error", e2);
            }
            // The error is published under the lock and the thread stops; the caller sees it on
            // its next call.
            if (error != null) {
                synchronized (this.lock) {
                    this.decodeError = error;
                }
                return false;
            }
        }
        synchronized (this.lock) {
            // A flush during decode makes this output stale, so it is refreshed instead of queued;
            // an output that asks to be skipped is handled the same way.
            if (this.flushed) {
                outputBuffer.refresh();
            } else if (outputBuffer.shouldSkip()) {
                outputBuffer.refresh();
            } else {
                this.queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input is cleared and pushed back on the free stack whatever the output's fate.
            inputBuffer.clear();
            I[] inputBuffers = this.availableInputBuffers;
            int i2 = this.availableInputBufferCount;
            this.availableInputBufferCount = i2 + 1;
            inputBuffers[i2] = inputBuffer;
        }
        return true;
    }

    /**
     * Returns null when no input buffer is free. The returned buffer must come back through
     * queueInputBuffer, and another dequeue before that fails the state check.
     */
    @Override
    @Nullable
    public final Object dequeueInputBuffer() throws LibraryException {
        synchronized (this.lock) {
            ParseException exceptionToThrow = this.decodeError;
            if (exceptionToThrow != null) {
                throw exceptionToThrow;
            }
            Assertions2.checkState(this.inputBuffer == null);
            int i = this.availableInputBufferCount;
            if (i == 0) {
                return null;
            }
            I[] inputBuffers = this.availableInputBuffers;
            int i2 = i - 1;
            this.availableInputBufferCount = i2;
            I removeInputBuffer = inputBuffers[i2];
            this.inputBuffer = removeInputBuffer;
            return removeInputBuffer;
        }
    }

    /**
     * Returns decoded outputs in decode order, or null when none are ready.
     */
    @Override
    @Nullable
    public final Object dequeueOutputBuffer() throws LibraryException {
        synchronized (this.lock) {
            ParseException exceptionToThrow = this.decodeError;
            if (exceptionToThrow != null) {
                throw exceptionToThrow;
            }
            if (this.queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return this.queuedOutputBuffers.removeFirst();
        }
    }

    /**
     * Returns the held input and every queued input to the free stack and refreshes all queued
     * outputs; a buffer being decoded at that moment is caught by the flushed check in
     * decodeNextBuffer.
     */
    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.flushed = true;
            if (this.inputBuffer != null) {
                this.inputBuffer.clear();
                I[] inputBuffers = this.availableInputBuffers;
                int i = this.availableInputBufferCount;
                this.availableInputBufferCount = i + 1;
                inputBuffers[i] = this.inputBuffer;
                this.inputBuffer = null;
            }
            while (!this.queuedInputBuffers.isEmpty()) {
                I queuedBuffer = this.queuedInputBuffers.removeFirst();
                queuedBuffer.clear();
                I[] inputBuffers2 = this.availableInputBuffers;
                int i2 = this.availableInputBufferCount;
                this.availableInputBufferCount = i2 + 1;
                inputBuffers2[i2] = queuedBuffer;
            }
            while (!this.queuedOutputBuffers.isEmpty()) {
                this.queuedOutputBuffers.removeFirst().refresh();
            }
        }
    }

    /**
     * Accepts only the buffer last handed out by dequeueInputBuffer.
     */
    @Override
    public final void queueInputBuffer(TimestampedTask inputBuffer) throws LibraryException {
        synchronized (this.lock) {
            ParseException exceptionToThrow = this.decodeError;
            if (exceptionToThrow != null) {
                throw exceptionToThrow;
            }
            Assertions2.checkArgument(inputBuffer == this.inputBuffer);
            this.queuedInputBuffers.addLast((I) inputBuffer);
            // The decode thread is the waiter, and waking it helps only if it also has a free
            // output buffer.
            if (!this.queuedInputBuffers.isEmpty() && this.availableOutputBufferCount > 0) {
                this.lock.notify();
            }
            this.inputBuffer = null;
        }
    }

    /**
     * Setting released under the lock before notifying lets the wait loop see it and return false.
     * The join then blocks until the decode thread exits, and an interrupt during the join is
     * restored on the current thread.
     */
    @Override
    @CallSuper
    public final void release() {
        synchronized (this.lock) {
            this.released = true;
            this.lock.notify();
        }
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Only the array lengths matter, since every slot is overwritten with a new buffer. The
     * instance must be a SimpleAudioDecoder or the casts fail, and the thread starts last, after
     * both pools are filled.
     */
    public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
        this.availableInputBuffers = inputBuffers;
        this.availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < this.availableInputBufferCount; i++) {
            this.availableInputBuffers[i] = (I) new TimestampedTask();
        }
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
        for (int i2 = 0; i2 < this.availableOutputBufferCount; i2++) {
            this.availableOutputBuffers[i2] = (O) new PoolReturnTask((SimpleAudioDecoder) this);
        }
        this.decodeThread = new DecoderThread((SimpleAudioDecoder) this);
        this.decodeThread.start();
    }
}
