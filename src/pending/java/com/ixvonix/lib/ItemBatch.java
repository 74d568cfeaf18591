/*
 * A numbered batch of named items, each holding a start and an end value as longs. The constructor
 * takes an ItemList and stores it as the batch's item list.
 */
package com.ixvonix.lib;

import java.util.List;

public final class ItemBatch {

    public final List<Item> items;

    public final long sequence;

    public ItemBatch(long sequence, ItemList items)
    {
        this.sequence = sequence;

        this.items = items;
    }

    public static final class Item {
        public final String name;

        public final long start;
        public final long end;

        public Item(String name, long start, long end)
        {
            this.name = name;
            this.start = start;
            this.end = end;
        }
    }
}
