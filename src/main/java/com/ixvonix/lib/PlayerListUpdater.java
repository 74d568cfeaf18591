/*
 * One-argument Kotlin function that stores the list it receives as the fragment's unlockTasks and
 * returns Unit.
 */
package com.ixvonix.lib;

import java.util.List;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayerListUpdater extends Lambda implements Function1 {
	public final PrincessEventFragment fragment;

	@Override
	public final Object invoke(Object value) {
		// A value that is not a List fails this cast with ClassCastException.
		List list = (List) value;
		PrincessEventFragment target = this.fragment;
		// A null value throws here, naming "list", so unlockTasks is never set to null by this
		// path.
		Intrinsics.checkNotNullExpressionValue(list, "list");
		target.unlockTasks = list;
		return Unit.INSTANCE;
	}

	public PlayerListUpdater(PrincessEventFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
