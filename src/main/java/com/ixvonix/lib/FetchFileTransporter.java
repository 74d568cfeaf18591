/*
 * Wraps a Socket and its data input and output streams behind a closed flag, and close shuts the
 * streams and the socket under a lock. The constructor creates the socket with the given read
 * timeout and opens the streams only if the socket already reports itself connected and not
 * closed. ensureOpen and checkStreams let callers fail early on a closed transporter or on streams
 * that were never set.
 */
package com.ixvonix.lib;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FetchFileTransporter {
    @NotNull
    public final Socket socket;
    @NotNull
    public final Object lock;
    /**
     * Volatile so that ensureOpen, which reads it without the lock, sees a close made on another
     * thread.
     */
    public volatile boolean closed;
    public DataInputStream dataInput;
    public DataOutputStream dataOutput;

    public final void close() {
        // The lock and the flag make the shutdown run once; later calls find closed set and do
        // nothing.
        synchronized (lock) {
            if (!closed) {
                closed = true;

                // Each resource is closed in its own try, so a stream that was never set, which
                // makes the check throw, or a close that fails still lets the later closes run.
                try {
                    DataInputStream input = dataInput;
                    if (input == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataInput");
                        throw null;
                    }
                    input.close();
                } catch (Exception e) {
                }

                try {
                    DataOutputStream output = dataOutput;
                    if (output == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataOutput");
                        throw null;
                    }
                    output.close();
                } catch (Exception e) {
                }

                try {
                    socket.close();
                } catch (Exception e) {
                }
            }

        }
    }

    public final void ensureOpen() throws Exception {
        if (closed) {
            throw new Exception("FetchFileResourceTransporter is already closed.");
        }
    }

    public final void checkStreams() {
        if (dataInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataInput");
            throw null;
        }

        if (dataOutput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataOutput");
            throw null;
        }
    }

    public FetchFileTransporter(int timeout) throws IOException {
        Socket newSocket = new Socket();
        // A timeout of 0, which the no-argument constructor passes, makes reads wait without
        // limit.
        newSocket.setSoTimeout(timeout);
        socket = newSocket;
        lock = new Object();
        if (socket.isConnected() && !socket.isClosed()) {
            dataInput = new DataInputStream(socket.getInputStream());
            dataOutput = new DataOutputStream(socket.getOutputStream());
        }

        if (socket.isClosed()) {
            closed = true;
        }

    }

    public FetchFileTransporter() throws IOException {
        this(0);
    }
}
