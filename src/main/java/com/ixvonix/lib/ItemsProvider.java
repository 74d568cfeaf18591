package com.ixvonix.lib;

/**
 * Supplies the items from the owner's source each time it is invoked.
 */
public final class ItemsProvider extends FunctionBase implements ComposeNodeFactory {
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
