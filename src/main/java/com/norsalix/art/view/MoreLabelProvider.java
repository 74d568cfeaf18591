/*
 * Supplies, on first use of the lazy that wraps it, the "more" string resource in lowercase, used
 * as the collapsed end label of the expandable text view.
 */
package com.norsalix.art.view;

import android.content.Context;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreLabelProvider extends Lambda implements Function0 {

    private final Context context;

    public MoreLabelProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        String more = context.getResources().getString(R.string.more);
        Intrinsics.checkNotNullExpressionValue(more, "context.resources.getString(R.string.more)");
        String lowerCase = more.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return lowerCase;
    }
}
