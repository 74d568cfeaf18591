package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * File lock implementation to coordinate certain operations across processes.
 *
 * <p>Documentation & Exception types may be found in {@link FileLock}.
 *
 * <p>Usage: To ensure exclusive access to a resource across processes, callers can call {@link
 * #acquire(Context context)} and can perform the actions they want to perform while holding the
 * lock in the <code>critical section</code> and should call {@link #release()} to release the lock
 * discoverable by all processes.
 *
 * <p>The same class also acts as a factory that builds a {@link ContextComponent} from two
 * providers held in {@link #first} and {@link #second}.
 */
public final class CrossProcessLock implements InstanceFactory {
	/**
	 * Holds the lock's FileChannel when built by acquire, or an InstanceProvider for the Context
	 * when used as a factory; the cast in release or get fails if the roles are mixed.
	 */
	public Object first;
	public Object second;

	public CrossProcessLock(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	/** Returns the held lock, or null if the lock file could not be opened or locked. */
	public static CrossProcessLock acquire(Context context) {
		FileChannel channel = null;
		FileLock lock = null;
		try {
			File file = new File(context.getFilesDir(), "generatefid.lock");
			channel = new RandomAccessFile(file, "rw").getChannel();
			// Blocks until no other process holds an exclusive lock on this file; throws
			// OverlappingFileLockException if this JVM already holds it.
			lock = channel.lock();
			return new CrossProcessLock(channel, lock);
		} catch (IOException | Error | OverlappingFileLockException e) {
			Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
			// On failure the lock and channel are closed here, so a null return never leaves the
			// file open or locked.
			if (lock != null) {
				try {
					lock.release();
				} catch (IOException ignored) {
				}
			}
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException ignored) {
				}
			}
			return null;
		}
	}

	/**
	 * Releases the lock before closing its channel; calling this on a factory instance throws
	 * ClassCastException.
	 */
	public final void release() {
		try {
			((FileLock) second).release();
			((FileChannel) first).close();
		} catch (IOException e) {
			Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
		}
	}

	@Override
	public final Object get() {
		// Each call to get builds a new ContextComponent from fresh provider values.
		Context context = (Context) ((InstanceProvider) first).get();
		Object dependency = ((InstanceProvider) second).get();
		return new ContextComponent(context, (ComponentDependency) dependency);
	}
}
