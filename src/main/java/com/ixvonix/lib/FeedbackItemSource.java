package com.ixvonix.lib;

import kotlin.jvm.functions.Function1;

/** Filter of the feedback screen's send button: keeps the items the user ticked in the adapter. */
public final class FeedbackItemSource implements Function1<Object, Boolean> {
    public final FeedbackAdapter adapter;

    public FeedbackItemSource(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Boolean invoke(Object item) {
        // Matches by identity, like the adapter's set, so only the adapter's own item instances
        // are found.
        return adapter.selectedItems.contains(item);
    }
}
