/*
 * A zero-argument function that merges the holder's four maps, first through fourth, into a new
 * map on each call. On a duplicate key the later map wins, e.g. a key present in both second and
 * fourth takes fourth's value.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

public final class PropertySumLambda extends Lambda implements Function0 {
	public final PartsHolder state;

	@Override
	public final Object invoke() {
		PartsHolder state = this.state;
		return MapsKt.plus(MapsKt.plus(MapsKt.plus(state.first, state.second), this.state.third),
				this.state.fourth);
	}

	public PropertySumLambda(PartsHolder state) {
		super(0);
		this.state = state;
	}
}
