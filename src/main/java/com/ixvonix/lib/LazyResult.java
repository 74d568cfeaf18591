package com.ixvonix.lib;

/**
 * Resolves to the lazy value each time it is requested.
 */
public final class LazyResult extends ValueCallback2<Object> {
	public final LazyValue lazy;

	public LazyResult(LazyValue lazy) {
		this.lazy = lazy;
	}

	@Override
	public final Object create(InstanceContext<Object> descriptors) {
		return this.lazy.getValue();
	}
}
