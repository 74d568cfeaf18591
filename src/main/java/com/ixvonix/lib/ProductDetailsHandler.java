package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.PrincessEventFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the store price of the princess event's unlock product ("1.99_unlock_event_pics") on the
 * purchase button once the store reports its products. A product the store does not list leaves
 * the button's own text.
 */
public final class ProductDetailsHandler extends Lambda implements Function1 {
    public final PrincessEventFragment fragment;

    public ProductDetailsHandler(PrincessEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // A null map or a missing entry leaves the button text as it is.
        Map prices = (Map) value;
        Object price = prices != null ? prices.get("1.99_unlock_event_pics") : null;
        // mTvPrice may not be bound yet, so the update is skipped then.
        if (price != null && this.fragment.mTvPrice != null) {
            this.fragment.mTvPrice.setText(String.valueOf(price));
        }
        return Unit.INSTANCE;
    }
}
