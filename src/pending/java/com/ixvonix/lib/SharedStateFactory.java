/*
 * Builds the SharedState that SharedHolder's lazy value creates on first access, acting as its
 * no-argument initializer.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedStateFactory extends Lambda implements Function0 {

	/**
	 * One stateless instance suffices as the lazy initializer.
	 */
	public static final SharedStateFactory INSTANCE = new SharedStateFactory();

	public SharedStateFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		// Each call returns a new SharedState; the lazy wrapper calls it only once, so only one is
		// kept.
		return new SharedState();
	}

}
