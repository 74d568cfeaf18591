/*
 * Writes one data stream into cache storage as a sequence of files. open starts a file through
 * CacheStorage.startFile, write fills it and rolls over to a new file whenever the current one
 * reaches dataLimit, and close flushes and commits the current file with its byte count. With flag
 * 4 set, each file is capped at 5242880 bytes; otherwise one file takes everything. A spec of
 * unknown length (-1) with flag 2 disables writing: pendingSpec stays null, and write and close
 * then do nothing. Calls must go open, then writes, then close.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheFileWriter implements ByteSink {
    public final int bufferSize;

    @Nullable
    public OutputStream outputStream;
    public final long maxFileSize;

    @Nullable
    public File file;

    @Nullable
    public SourceSpec pendingSpec;
    public long totalBytesWritten;
    public ReusableBufferedOutputStream2 bufferedStream;
    public long bytesWritten;
    public final CacheStorage fileStore;
    public long dataLimit;

    public static final class CacheWriteException extends CacheStorage.CacheException {
        public CacheWriteException(IOException cause) {
            super(cause);
        }
    }

    public static final class Factory implements ByteSink.Factory {
        public CacheStorage fileStore;
    }

    public CacheFileWriter(CacheStorage cache) {
        this.fileStore = cache;
        // 5242880 is 5 * 1024 * 1024, the per-file cap used when flag 4 is set.
        this.maxFileSize = 5242880L;
        // Positive, so openNextFile always wraps the file stream in the reusable buffered stream.
        this.bufferSize = 20480;
    }

    @Override
    public final void open(SourceSpec spec) throws CacheWriteException {
        // Throws NullPointerException for a null key before any state is changed.
        spec.key.getClass();
        if (spec.length == -1 && (spec.flags & 2) == 2) {
            this.pendingSpec = null;
            return;
        }
        this.pendingSpec = spec;
        this.dataLimit = (spec.flags & 4) == 4 ? maxFileSize : Long.MAX_VALUE;
        // Reset per spec because both the next file's position and its remaining length are
        // computed from this total.
        this.totalBytesWritten = 0L;
        try {
            openNextFile(spec);
        } catch (IOException e) {
            throw new CacheWriteException(e);
        }
    }

    @Override
    public final void close() throws CacheWriteException {
        if (pendingSpec == null) {
            return;
        }
        try {
            closeOutputStream();
        } catch (IOException e) {
            throw new CacheWriteException(e);
        }
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws CacheWriteException {
        if (pendingSpec == null) {
            return;
        }
        int remainingLength = length;
        while (remainingLength > 0) {
            try {
                // Rolls over once the current file is full. Example: with a limit of 5242880,
                // 5242000 already written and 2000 to write, the first pass writes 880 and the
                // second pass opens a new file and writes 1120.
                if (bytesWritten == dataLimit) {
                    closeOutputStream();
                    openNextFile(pendingSpec);
                }
                // The result fits an int because it never exceeds remainingLength.
                int bytesToWrite = (int) Math.min(remainingLength, dataLimit - bytesWritten);
                int sdkInt = MediaUtil.SDK_INT;
                outputStream.write(buffer, offset, bytesToWrite);
                offset += bytesToWrite;
                remainingLength -= bytesToWrite;
                bytesWritten += bytesToWrite;
                totalBytesWritten += bytesToWrite;
            } catch (IOException e) {
                throw new CacheWriteException(e);
            }
        }
    }

    public final void openNextFile(SourceSpec dataSpec) throws IOException {
        long fileLength;
        if (dataSpec.length != -1) {
            // Example: for a 12 MiB spec with a 5 MiB limit, after two full files 2 MiB remain, so
            // the third file is declared as 2 MiB.
            long bytesRemaining = dataSpec.length - totalBytesWritten;
            fileLength = Math.min(bytesRemaining, dataLimit);
        } else {
            // An unknown total is passed on to startFile as -1.
            fileLength = -1;
        }
        CacheStorage cache = fileStore;
        String key = dataSpec.key;
        int sdkInt = MediaUtil.SDK_INT;
        // Each new file starts where the previous one ended within the spec's range.
        long position = dataSpec.position + totalBytesWritten;
        file = cache.startFile(key, position, fileLength);
        FileOutputStream underlyingStream = new FileOutputStream(file);
        if (bufferSize > 0) {
            // One buffered stream is kept and pointed at each new file instead of being
            // reallocated.
            if (bufferedStream == null) {
                bufferedStream = new ReusableBufferedOutputStream2(underlyingStream, bufferSize);
            } else {
                bufferedStream.reset(underlyingStream);
            }
            outputStream = bufferedStream;
        } else {
            outputStream = underlyingStream;
        }
        bytesWritten = 0;
    }

    /**
     * Does nothing when no file is open; otherwise ends the current file, committing or deleting
     * it.
     */
    public final void closeOutputStream() throws IOException {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.flush();
        } catch (Throwable e) {
            // A failed flush discards the partial file instead of committing it.
            MediaUtil.closeQuietly(outputStream);
            outputStream = null;
            File fileToDelete = file;
            file = null;
            fileToDelete.delete();
            throw e;
        }
        MediaUtil.closeQuietly(outputStream);
        outputStream = null;
        File fileToCommit = file;
        file = null;
        // Commits with bytesWritten, the size of this file alone, not the whole stream.
        fileStore.commitFile(fileToCommit, bytesWritten);
    }
}
