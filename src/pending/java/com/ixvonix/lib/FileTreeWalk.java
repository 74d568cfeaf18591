/*
 * Walks a file tree lazily through an iterator that keeps a stack of per-directory states.
 * computeNext asks the top state for its next file, pops states that return null and pushes a new
 * state for each subdirectory met below the depth limit. Each directory state lists its directory
 * once with listFiles and hands out entries by index, yielding the directory itself either before
 * or after its children. A start that is a plain file gets a one-shot state instead. The
 * constructor fixes direction to bottom-up and maxDepth to Integer.MAX_VALUE, so only the
 * bottom-up state is built through it.
 */
package com.ixvonix.lib;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazily walks a file tree, bottom-up and with no depth limit as built here; start is yielded too.
 */
public final class FileTreeWalk implements LazySequence<File> {
    @NotNull
    public final WalkDirection direction;
    /**
     * Compared with the stack size, not a path length. With maxDepth 1, start's state makes the
     * size 1, so every child directory is yielded as an entry rather than descended into, giving
     * start plus its direct entries.
     */
    public final int maxDepth;
    @NotNull
    public final File start;

    public abstract static class DirectoryState extends WalkState {

        public DirectoryState(@NotNull File rootDir) {
            super(rootDir);
            Intrinsics.checkNotNullParameter(rootDir, "rootDir");
        }
    }

    /**
     * One traversal per iterator; the stack holds one state per open directory level, with the
     * deepest level on top.
     */
    public final class WalkIterator extends StateIterator<File> {
        @NotNull
        public final ArrayDeque<WalkState> stack = new ArrayDeque<>();

        public WalkIterator() {
            // A start path that is neither directory nor file, such as a missing path, gives an
            // empty walk.
            if (FileTreeWalk.this.start.isDirectory()) {
                this.stack.push(createState(FileTreeWalk.this.start));
            } else if (FileTreeWalk.this.start.isFile()) {
                this.stack.push(new SingleFileState(FileTreeWalk.this.start));
            } else {
                this.state = IteratorState.Done;
            }
        }

        @Override
        public final void computeNext() {
            File nextFile;
            while (true) {
                // Empty stack ends the walk. A state that returns null is popped; its own root, a
                // non-directory, or a directory at maxDepth is yielded; any other directory is
                // pushed and walked first.
                WalkState walkState = this.stack.peek();
                if (walkState == null) {
                    nextFile = null;
                    break;
                }
                nextFile = walkState.nextFile();
                if (nextFile == null) {
                    this.stack.pop();
                } else if (Intrinsics.areEqual(nextFile, walkState.root) || !nextFile.isDirectory() || this.stack.size() >= FileTreeWalk.this.maxDepth) {
                    break;
                } else {
                    this.stack.push(createState(nextFile));
                }
            }
            if (nextFile != null) {
                this.nextValue = nextFile;
                this.state = IteratorState.Ready;
                return;
            }
            this.state = IteratorState.Done;
        }

        /**
         * Ordinal 0 gives a top-down state and ordinal 1 a bottom-up state; any other ordinal
         * throws InvalidStateException.
         */
        public final DirectoryState createState(File file) {
            int ordinal = FileTreeWalk.this.direction.ordinal();
            if (ordinal == 0) {
                return new TopDownDirectoryState(file);
            }
            if (ordinal == 1) {
                return new BottomUpDirectoryState(file);
            }
            throw new InvalidStateException();
        }

        /**
         * Holds the listing, the index of the next entry in it, and flags for whether the root was
         * returned and whether listing failed, so listFiles runs at most once.
         */
        public final class BottomUpDirectoryState extends DirectoryState {
            public boolean rootVisited;
            @Nullable
            public File[] files;
            public int index;
            public boolean failed;

            public BottomUpDirectoryState(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }

            @Override
            @Nullable
            public final File nextFile() {
                // The listing is read once; a null listing (unreadable directory) is marked
                // failed, so only the root is yielded.
                if (!this.failed && this.files == null) {
                    FileTreeWalk.this.getClass();
                    this.files = this.root.listFiles();
                    if (this.files == null) {
                        FileTreeWalk.this.getClass();
                        this.failed = true;
                    }
                }
                File[] currentFiles = this.files;
                // For a directory holding entries a and b, successive calls return a, b, the
                // directory itself, then null, and computeNext pops the state on that null.
                if (currentFiles != null && this.index < currentFiles.length) {
                    Intrinsics.checkNotNull(currentFiles);
                    return currentFiles[this.index++];
                }
                // The directory itself comes after all its children, which is what makes this
                // order bottom-up.
                if (!this.rootVisited) {
                    this.rootVisited = true;
                    return this.root;
                }
                FileTreeWalk.this.getClass();
                return null;
            }
        }

        /**
         * Returns its root on the first call and null afterwards, so a file used as start yields
         * exactly one element.
         */
        public final class SingleFileState extends WalkState {
            public boolean visited;

            public SingleFileState(@NotNull File rootFile) {
                super(rootFile);
                Intrinsics.checkNotNullParameter(rootFile, "rootFile");
            }

            @Override
            @Nullable
            public final File nextFile() {
                if (this.visited) {
                    return null;
                }
                this.visited = true;
                return this.root;
            }
        }

        /**
         * For an empty directory, the first call returns the directory and the second returns
         * null; for a listing of n entries, the root is followed by n entries and then null.
         */
        public final class TopDownDirectoryState extends DirectoryState {
            public boolean rootVisited;
            @Nullable
            public File[] files;
            public int index;

            public TopDownDirectoryState(File rootDir) {
                super(rootDir);
                Intrinsics.checkNotNullParameter(rootDir, "rootDir");
            }

            @Override
            @Nullable
            public final File nextFile() {
                // The directory itself is yielded before its children are listed.
                if (!this.rootVisited) {
                    FileTreeWalk.this.getClass();
                    this.rootVisited = true;
                    return this.root;
                }
                File[] currentFiles = this.files;
                // This branch only runs after every entry was handed out; since computeNext pops a
                // state on its first null, an unlisted directory is not listed twice.
                if (currentFiles != null && this.index >= currentFiles.length) {
                    FileTreeWalk.this.getClass();
                    return null;
                } else if (this.files == null) {
                    this.files = this.root.listFiles();
                    if (this.files == null) {
                        FileTreeWalk.this.getClass();
                    }
                    File[] listed = this.files;
                    // Unreadable or empty directories end right after their root.
                    if (listed == null || listed.length == 0) {
                        FileTreeWalk.this.getClass();
                        return null;
                    }
                }
                File[] remaining = this.files;
                Intrinsics.checkNotNull(remaining);
                return remaining[this.index++];
            }
        }
    }

    /**
     * Base for all walk states: root is fixed at construction, and a null from nextFile is the
     * only signal computeNext uses to pop the state.
     */
    public abstract static class WalkState {
        @NotNull
        public final File root;

        public WalkState(@NotNull File root) {
            Intrinsics.checkNotNullParameter(root, "root");
            this.root = root;
        }

        @Nullable
        public abstract File nextFile();
    }

    /**
     * Both settings are fixed here rather than passed in, so every walk built this way is
     * bottom-up and unbounded in depth.
     */
    public FileTreeWalk(@NotNull File start) {
        WalkDirection walkDirection = WalkDirection.BOTTOM_UP;
        int depth = Integer.MAX_VALUE;
        this.start = start;
        this.direction = walkDirection;
        this.maxDepth = depth;
    }

    @Override
    @NotNull
    public final Iterator<File> iterator() {
        // Each call builds a fresh iterator and stack, so the sequence can be iterated again, each
        // time rereading the file system.
        return new WalkIterator();
    }
}
