/*
 * Defers loading: when invoked, it asks the owner's store to load the items for the stored ids and
 * returns that result.
 */
package com.ixvonix.lib;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndexedListInvoker extends Lambda implements Function0 {
    public final ItemRepository owner;
    public final List<Integer> ids;

    public IndexedListInvoker(ItemRepository owner, List<Integer> ids) {
        // The 0 passed to Lambda declares this function's arity of zero arguments.
        super(0);
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public final Object invoke() {
        return owner.store.loadItems(ids);
    }
}
