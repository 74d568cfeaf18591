/*
 * Wraps an already open buffered source and optional metadata. A non-directory file is rejected at
 * construction, and the file is not kept. source() returns the wrapped source until close() marks
 * the object closed; after that it throws IllegalStateException. Both methods lock on this
 * instance, so a close cannot interleave with a source() call.
 */
package com.ixvonix.lib;

import java.io.File;

import okio.BufferedSource;
import okio.FileSystem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CacheSnapshotSource extends BaseImageSource {
    public boolean closed;
    @Nullable
    public final BaseImageSource.Metadata metadata;
    @Nullable
    public BufferedSource source;

    public CacheSnapshotSource(@NotNull BufferedSource bufferedSource, @NotNull File file, @Nullable BaseImageSource.Metadata metadata) {
        this.metadata = metadata;
        this.source = bufferedSource;
        // The fields are already assigned, but the throw still aborts construction.
        if (!file.isDirectory()) {
            throw new IllegalArgumentException("cacheDirectory must be a directory.".toString());
        }
    }

    @Override
    @Nullable
    public final BaseImageSource.Metadata metadata() {
        return this.metadata;
    }

    @Override
    public final synchronized void close() {
        // Set before closing, so any later source() call fails with "closed".
        this.closed = true;
        if (this.source != null) {
            IoUtils.closeQuietly(this.source);
        }
    }

    @Override
    @NotNull
    public final BufferedSource source() {
        synchronized (this) {
            if ((true ^ this.closed)) {
                BufferedSource currentSource = this.source;
                if (currentSource != null) {
                    return currentSource;
                }
                FileSystem.Companion companion = FileSystem.Companion;
                Intrinsics.checkNotNull(null);
                throw null;
            }
            throw new IllegalStateException("closed".toString());
        }
    }
}
