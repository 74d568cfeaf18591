/*
 * Value callback that ignores the descriptors and returns the Lazy's value. The first create
 * triggers its initialization, and later calls return the same value.
 */
package com.ixvonix.lib;

import kotlin.Lazy;

public final class LazyResult extends ValueCallback2<Object> {
	public final Lazy lazy;

	public LazyResult(Lazy lazy) {
		this.lazy = lazy;
	}

	@Override
	public final Object create(InstanceContext<Object> descriptors) {
		return this.lazy.getValue();
	}
}
