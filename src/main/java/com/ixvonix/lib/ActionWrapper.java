package com.ixvonix.lib;

import com.norsalix.art.activity.SectionDoneAction;

/**
 * Zero-argument wrapper that runs the action and returns Unit, discarding any result.
 */
public final class ActionWrapper extends FunctionBase implements ComposeNodeFactory {
	public final ComposeNodeFactory<Unit> action;

	@Override
	public final Object invoke() {
		this.action.invoke();
		return Unit.INSTANCE;
	}

	public ActionWrapper(SectionDoneAction action) {
		super(0);
		this.action = action;
	}
}
