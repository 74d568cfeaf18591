/*
 * Process-wide singleton holding setting values by key. get is synchronized on the instance and
 * returns a stored value only when it matches the requested class.
 */
package com.ixvonix.lib;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCache {
	@NotNull
	public static final SettingsCache INSTANCE;
	@NotNull
	public final HashMap<String, Object> storage = new HashMap<>();

	@Nullable
	public final synchronized Object get(@NotNull String key, @NotNull Class<?> type) {
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(type, "type");
		// A missing key and a key mapped to null both end at the null return.
		if(storage.containsKey(key)) {
			Object content = storage.get(key);
			if(content != null) {
				// A primitive class literal matches the boxed value, and otherwise the exact
				// runtime class must equal type. For example, a stored Long with long.class or
				// Long.class returns it, but a stored Integer asked for as long.class throws.
				if(content instanceof Long && Intrinsics.areEqual(long.class, type) ||
						content instanceof Float && Intrinsics.areEqual(float.class, type) ||
						content instanceof Boolean && Intrinsics.areEqual(boolean.class, type) ||
						content instanceof Integer && Intrinsics.areEqual(int.class, type) ||
						(content instanceof String && Intrinsics.areEqual(String.class, type)) ||
						Intrinsics.areEqual(content.getClass(), type)) {
					return content;
				} else {
					throw new IllegalArgumentException("Default and storage type are not same");
				}
			}
		}

		return null;
	}

	static {
		INSTANCE = new SettingsCache();
	}
}
