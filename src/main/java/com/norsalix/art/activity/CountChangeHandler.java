/*
 * Copies each new diamond count into the detail screen's adapter. ModuleEventDetailActivity wraps
 * this handler in a FunctionObserver on promoViewModel.diamondCount, and each change stores the
 * count on the adapter and redraws item 0.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventDetailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountChangeHandler extends Lambda implements Function1
{
    public final ModuleEventDetailActivity activity;

    @Override
    public final Object invoke(Object o)
    {
        Integer count = (Integer) o;
        EventDetailAdapter adapter = this.activity.eventGroupListAdapter;
        // The adapter is assigned in onCreate before this observer is registered. A null count
        // throws instead of being stored.
        if (adapter == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("eventGroupListAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(count, "count");
        adapter.diamondCount = count;
        adapter.notifyItemChanged(0);
        return Unit.INSTANCE;
    }

    public CountChangeHandler(ModuleEventDetailActivity moduleEventDetailActivity)
    {
        super(1);
        this.activity = moduleEventDetailActivity;
    }
}
