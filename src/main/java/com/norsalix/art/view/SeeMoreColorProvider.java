/*
 * Supplies, when its lazy wrapper is first read, the color used to tint the expandable text view's
 * end label, returned as a boxed int.
 */
package com.norsalix.art.view;

import android.content.Context;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SeeMoreColorProvider extends Lambda implements Function0 {

    private final Context context;

    public SeeMoreColorProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return context.getColor(R.color.news_content_see_more_text_color);
    }
}
