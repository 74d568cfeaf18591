/*
 * Fetcher that turns an in-memory ByteBuffer into a fetch result. fetch copies the buffer's bytes
 * into an okio Buffer, makes sure the app cache directory exists, and returns a SourceResult whose
 * source holds that Buffer and directory. Factory creates one fetcher for each ByteBuffer and
 * options pair.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.io.File;
import java.nio.ByteBuffer;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public final class ByteBufferFetcher implements Fetcher {
    @NotNull
    public final ByteBuffer buffer;
    @NotNull
    public final Options options;

    public ByteBufferFetcher(@NotNull ByteBuffer byteBuffer, @NotNull Options options) {
        buffer = byteBuffer;
        this.options = options;
    }

    @Nullable
    @Override
    public final Object fetch(@NotNull Continuation<? super FetchResult> continuation) {
        try {
            ByteBuffer buf = buffer;
            Buffer okBuf = new Buffer();
            try {
                // Writing drains the ByteBuffer from its position to its limit.
                okBuf.write(buf);
            } finally {
                // Rewinds to position 0 even if the copy throws, so the same ByteBuffer can be
                // read again; a buffer that started past 0 ends at 0, not at its old position.
                buf.position(0);
            }
            Context ctx = options.context;
            File cacheDir = ctx.getCacheDir();
            // Creates the cache directory if it is absent and leaves an existing one as it is.
            cacheDir.mkdirs();
            return new SourceResult(new CacheSnapshotSource(okBuf, cacheDir, null), null, 2);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets this method end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory implements Fetcher.Factory<ByteBuffer> {
        @Override
        public final Fetcher create(ByteBuffer data, Options options) {
            return new ByteBufferFetcher(data, options);
        }
    }
}
