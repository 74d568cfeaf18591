/*
 * A zero-argument Kotlin function that builds a new ChildFactoryImpl from the stored
 * TodayViewHolder and Context each time it is invoked.
 */
package com.ixvonix.lib;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChildFactory extends Lambda implements Function0 {
    public final DailyTaskAdapter.TodayViewHolder builder;
    public final Context context;

    @Override
    public final Object invoke() {
        ChildFactoryImpl child = new ChildFactoryImpl(this.builder, this.context);
        return child;
    }

    public ChildFactory(DailyTaskAdapter.TodayViewHolder builder, Context context) {
        // super(0) sets the Lambda's arity to zero, matching Function0.
        super(0);
        this.builder = builder;
        this.context = context;
    }

}
