/*
 * Shared one-argument function that ignores its argument and returns Unit, used as
 * DailyImageResultDialog's default onBriefSelected.
 */
package com.norsalix.art.activity.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBriefHandler extends Lambda implements Function1 {

	public static final NoOpBriefHandler INSTANCE = new NoOpBriefHandler();

	public NoOpBriefHandler() {
		super(1);
	}

	@Override
	public final Object invoke(Object it) {
		return Unit.INSTANCE;
	}

}
