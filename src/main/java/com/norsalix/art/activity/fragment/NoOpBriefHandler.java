package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Callback4;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.Unit;

/**
 * Placeholder brief handler that ignores its argument; the 1 passed to super is the arity of
 * invoke.
 */
public final class NoOpBriefHandler extends FunctionBase implements Callback4 {

	public static final NoOpBriefHandler INSTANCE = new NoOpBriefHandler();

	public NoOpBriefHandler() {
		super(1);
	}

	@Override
	public final Object invoke(Object it) {
		return Unit.INSTANCE;
	}

}
