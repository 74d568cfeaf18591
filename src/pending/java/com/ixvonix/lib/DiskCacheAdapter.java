/*
 * Adapts a DownloadOwner journal so callers use plain string keys, while entries are stored under
 * the hex SHA-256 of each key's UTF-8 bytes. edit and get wrap what the journal returns, or return
 * null when it returns nothing. Each entry has two files: index 0 holds the metadata and index 1
 * the data. Editor.commit and Snapshot.closeAndEdit each lock the owner, so switching one key
 * between writing and reading happens in one step.
 */
package com.ixvonix.lib;

import java.io.IOException;

import okio.ByteString;
import okio.FileSystem;
import okio.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * 将 DownloadOwner 适配成 SimpleDiskCache，key 先做 sha256 再查找
 */
public final class DiskCacheAdapter implements SimpleDiskCache {

    @NotNull
    public final FileSystem fileSystem;

    @NotNull
    public final DownloadOwner journal;

    /**
     * maxSize, path and the dispatcher go only to the journal; the file system is also kept here
     * for getFileSystem.
     */
    public DiskCacheAdapter(long maxSize, @NotNull Path path, @NotNull FileSystem fileSystem, @NotNull CoroutineDispatcher coroutineContextType) {
        this.fileSystem = fileSystem;
        this.journal = new DownloadOwner(fileSystem, path, coroutineContextType, maxSize);
    }

    @Override
    @Nullable
    public final Editor edit(@NotNull String str) throws IOException {
        // Hashing turns a key of any length or content into a fixed 64-character hex name; a null
        // editor from the journal gives null here.
        DownloadOwner.Editor editor = this.journal.edit(ByteString.Companion.encodeUtf8(str).sha256().hex());
        if (editor != null) {
            return new Editor(editor);
        }
        return null;
    }

    @Override
    @Nullable
    public final Snapshot get(@NotNull String str) throws IOException {
        // Uses the same hashing as edit, so a key written through edit is found here under the
        // same name.
        DownloadOwner.Snapshot snapshot = this.journal.get(ByteString.Companion.encodeUtf8(str).sha256().hex());
        if (snapshot != null) {
            return new Snapshot(snapshot);
        }
        return null;
    }

    @Override
    @NotNull
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }

    public static final class Editor {
        @NotNull
        public final DownloadOwner.Editor entry;

        public Editor(@NotNull DownloadOwner.Editor editor) {
            this.entry = editor;
        }

        public final void abort() throws IOException {
            // complete(false) ends the edit without committing it.
            this.entry.complete(false);
        }

        @Nullable
        public final Snapshot commit() throws IOException {
            DownloadOwner.Snapshot snapshot;
            DownloadOwner.Editor editor = this.entry;
            DownloadOwner owner = editor.owner;
            // Both calls hold the owner's lock, so no other code synchronized on the owner can run
            // between finishing the edit and reading the entry back.
            synchronized (owner) {
                editor.complete(true);
                snapshot = owner.get(editor.entry.key);
            }
            // Returns null when the owner gives no snapshot for the key after the commit.
            if (snapshot != null) {
                return new Snapshot(snapshot);
            }
            return null;
        }

        @NotNull
        public final Path newDataPath() throws IOException {
            // Index 1 is the data file and index 0 the metadata file, matching Snapshot's getData
            // and getMetadata.
            return this.entry.file(1);
        }

        @NotNull
        public final Path newMetadataPath() throws IOException {
            return this.entry.file(0);
        }
    }

    public static final class Snapshot implements SimpleDiskCache.CachedEntry {
        @NotNull
        public final DownloadOwner.Snapshot entry;

        public Snapshot(@NotNull DownloadOwner.Snapshot snapshot) {
            this.entry = snapshot;
        }

        @Override
        public final Editor closeAndEdit() throws IOException {
            DownloadOwner.Editor editor;
            DownloadOwner.Snapshot snapshot = this.entry;
            DownloadOwner owner = snapshot.owner;
            synchronized (owner) {
                // The snapshot is closed before an editor is requested for the same key, both
                // under one owner lock.
                snapshot.close();
                editor = owner.edit(snapshot.entry.key);
            }
            // Returns null when the owner gives no editor for the key.
            return editor != null ? new Editor(editor) : null;
        }

        @Override
        @NotNull
        public final Path getData() {
            return this.entry.file(1);
        }

        @Override
        @NotNull
        public final Path getMetadata() {
            return this.entry.file(0);
        }

        @Override
        public final void close() throws IOException {
            this.entry.close();
        }
    }
}
