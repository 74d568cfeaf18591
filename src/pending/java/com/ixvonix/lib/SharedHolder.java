/*
 * Holds one lazily created shared value, built by SharedStateFactory on first access.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SharedHolder {

	@NotNull
	public static final Lazy instance = LazyKt.lazy(SharedStateFactory.INSTANCE);
}
