/*
 * Exposes a BufferedReader as a lazy sequence of lines. Each iterator() call returns a new
 * iterator over the same shared reader, so lines consumed by one iterator are gone for the next.
 * hasNext() caches one line, next() hands it out and clears the cache, remove() always throws, and
 * readLine errors propagate unchecked through sneakyThrow.
 */
package com.ixvonix.lib;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LineSequence implements SequenceSource<String> {

    @NotNull
    public final BufferedReader reader;

    public LineSequence(@NotNull BufferedReader bufferedReader) {
        this.reader = bufferedReader;
    }

    @Override // com.ixvonix.lib.SequenceSource
    @NotNull
    public Iterator<String> iterator() {
        // Reads one line ahead so hasNext() can tell when the reader is exhausted.
        final class LineIterator implements Iterator<String>, ReadOnlyMarker {
            @Nullable
            public String nextLine;
            /**
             * Becomes true once readLine returns null and never resets, so later hasNext() calls
             * stop reading the reader.
             */
            public boolean done;

            @Override
            public final boolean hasNext() {
                try {
                    // Reads only when no line is cached, so repeated hasNext() calls return the
                    // same answer. For input lines "a" and "b": hasNext caches "a", next returns
                    // it and clears the cache, the next hasNext caches "b", and a third hasNext
                    // sets done.
                    if (nextLine == null && !done && (nextLine = reader.readLine()) == null) {
                        done = true;
                    }
                    return nextLine != null;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public final String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = nextLine;
                // Clearing the cache makes the following hasNext() read a new line instead of
                // returning this one again.
                nextLine = null;
                Intrinsics.checkNotNull(line);
                return line;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new LineIterator();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
