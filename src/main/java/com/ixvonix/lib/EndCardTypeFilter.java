package com.ixvonix.lib;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y;

/**
 * Stateless filter shared through INSTANCE; it returns true only for companions of subtype y.c.
 */
public final class EndCardTypeFilter extends LambdaBase implements Consumer2 {
	public static final EndCardTypeFilter INSTANCE = new EndCardTypeFilter();

	public EndCardTypeFilter() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		y companion = (y) o;
		Intrinsics.f(companion, "it");
		 boolean matches = false;
		if (companion instanceof y.c) {
			matches = true;
		}
		return matches;
	}

}
