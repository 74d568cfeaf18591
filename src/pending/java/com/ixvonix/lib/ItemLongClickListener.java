/*
 * Forwards a long press on a list row to the adapter's item long-click listener, passing along the
 * data of that row's item.
 */
package com.ixvonix.lib;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object owner;
    public final Object item;

    public ItemLongClickListener(Object owner, ListItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        ItemListAdapter adapter = (ItemListAdapter) this.owner;
        ListItem listItem = (ListItem) this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(listItem, "$item");
        ItemListAdapter.OnItemLongClickListener listener = adapter.onItemLongClickListener;
        // With no listener set nothing is reported, yet returning true still marks the press as
        // consumed.
        if (listener != null) {
            listener.onItemLongClick(listItem.data);
        }

        return true;
    }
}
