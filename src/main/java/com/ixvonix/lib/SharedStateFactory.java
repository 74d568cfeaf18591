package com.ixvonix.lib;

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
		return new SharedState();
	}

}
