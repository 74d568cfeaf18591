/*
 * Declares a channel that gives a token, logs events, reads bytes, flushes and closes.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public interface DataChannel {
	@Nullable
	String getToken();

	void logEvent(long sTime, String eTime);

	void close();

	void flush();

	@Nullable
	byte[] readBytes();
}
