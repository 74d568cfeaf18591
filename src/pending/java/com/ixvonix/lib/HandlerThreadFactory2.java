/*
 * Provider that makes a new, unstarted HandlerThread on each get, named by StringConcat.concat
 * from this factory's sequence number and a fixed prefix.
 */
package com.ixvonix.lib;

import android.os.HandlerThread;

public final class HandlerThreadFactory2 implements Provider {
	@Override
	public final Object get() {
		int sequence = this.sequence;
		return new HandlerThread(StringConcat.concat(sequence, "ExoPlayer:MediaCodecAsyncAdapter:"));
	}

	public HandlerThreadFactory2(int sequence) {
		this.sequence = sequence;
	}

	public final int sequence;
}
