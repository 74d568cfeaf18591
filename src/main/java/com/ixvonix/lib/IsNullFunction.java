/*
 * A single shared one-argument Kotlin function that returns a boxed Boolean, true exactly when its
 * argument is null.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNullFunction extends Lambda implements Function1 {

	public static final IsNullFunction INSTANCE;

	@Override
	public final Object invoke(Object o) {
		boolean result = o == null;
		return (result);
	}

	public IsNullFunction() {
		super(1);
	}

	static {
		INSTANCE = new IsNullFunction();
	}
}
