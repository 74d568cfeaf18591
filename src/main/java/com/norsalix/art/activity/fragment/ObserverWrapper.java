/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that forwards each changed value
 * to that function.
 */
package com.norsalix.art.activity.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
	@NotNull
	public final Function1 callback;

	@Override
	@NotNull
	public final Function<?> getFunctionDelegate() {
		return this.callback;
	}

	@Override
	public final void onChanged(@Nullable Object value) {
		this.callback.invoke(value);
	}

	/**
	 * Two wrappers are equal when both are Observer and FunctionAdapter with equal delegate
	 * functions, so separate wrappers of one function compare equal; hashCode uses the same
	 * callback to stay consistent with this.
	 */
	@Override
	public final boolean equals(@Nullable Object other) {
		return other instanceof Observer && other instanceof FunctionAdapter
				? Intrinsics.areEqual(this.callback, ((FunctionAdapter) other).getFunctionDelegate())
				: false;
	}

	@Override
	public final int hashCode() {
		return this.callback.hashCode();
	}

	public ObserverWrapper(@NotNull Function1 callback) {
		super();
		this.callback = callback;
	}
}
