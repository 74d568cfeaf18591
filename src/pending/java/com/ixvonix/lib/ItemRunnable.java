/*
 * Lets an item callback be posted as a Runnable: running it passes the stored item to its owner
 * together with Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;

public final class ItemRunnable
implements Runnable {
    public final ItemOwner owner;
    public final Item item;

    @Override
    public final void run() {
        this.owner.onItemReady(this.item, Unit.INSTANCE);
    }

    public ItemRunnable(DefaultItemOwner owner, Item item) {
        this.owner = owner;
        this.item = item;
    }
}
