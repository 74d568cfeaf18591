/*
 * Singleton one-argument predicate that returns true only when its argument, cast to y, is an
 * instance of the nested type y.c.
 */
package com.ixvonix.lib;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EndCardTypeFilter extends Lambda implements Function1 {
	public static final EndCardTypeFilter INSTANCE = new EndCardTypeFilter();

	public EndCardTypeFilter() {
		super(1);
	}

	@Override
	public Object invoke(Object o) {
		y companion = (y) o;
		// A null argument passes the cast but fails this check and throws.
		Intrinsics.checkNotNullParameter(companion, "it");
		 boolean matches = false;
		if (companion instanceof y.c) {
			matches = true;
		}
		return matches;
	}

}
