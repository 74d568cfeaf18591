package com.ixvonix.lib;

import java.util.List;

import com.norsalix.art.activity.fragment.PrincessEventFragment;

/**
 * Stores the given list as the fragment's unlockTasks.
 */
public final class PlayerListUpdater extends FunctionBase implements Callback4 {
	public final PrincessEventFragment fragment;

	@Override
	public final Object invoke(Object value) {
		List list = (List) value;
		PrincessEventFragment target = this.fragment;
		// The list must be non-null.
		Intrinsics.e(list, "list");
		target.unlockTasks = list;
		return Unit.a;
	}

	public PlayerListUpdater(PrincessEventFragment fragment) {
		super(1);
		this.fragment = fragment;
	}
}
