package com.ixvonix.lib;

/**
 * Shared one-argument predicate returning true only for a null argument.
 */
public final class IsNullFunction extends FunctionBase implements Callback4 {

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
