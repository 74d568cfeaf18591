/*
 * Zero-argument function that reads owner.source at each call and returns its items.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemsProvider extends Lambda implements Function0 {
	public final ItemsHost owner;

	@Override
	public final Object invoke() {
		return this.owner.source.getItems();
	}

	public ItemsProvider(ItemsHost owner) {
		super(0);
		this.owner = owner;
	}
}
