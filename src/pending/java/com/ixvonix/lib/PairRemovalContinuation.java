/*
 * A task continuation that, when its task finishes, removes its key pair from the owner's
 * in-flight collection and returns the same task unchanged. The removal runs under the owner's
 * monitor, so it is ordered with any other code that locks that same owner.
 */
package com.ixvonix.lib;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class PairRemovalContinuation implements Continuation {
	public final Object owner;
	public final Object pair;

	@Override
	public final Object then(Task task) {
		RequestDeduplicator maxNumOfParentPersons = (RequestDeduplicator) this.owner;
		Pair pair = (Pair) this.pair;
		synchronized (maxNumOfParentPersons) {
			maxNumOfParentPersons.inFlight.remove(pair);
		}
		return task;
	}

	public PairRemovalContinuation(RequestDeduplicator owner, Pair pair) {
		this.owner = owner;
		this.pair = pair;
	}

}
