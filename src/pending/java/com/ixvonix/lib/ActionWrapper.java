/*
 * Adapts a section-done action into a zero-argument Kotlin function: invoking it runs the wrapped
 * action, drops whatever that returns, and always returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.SectionDoneAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionWrapper extends Lambda implements Function0 {
	public final Function0<Unit> action;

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
