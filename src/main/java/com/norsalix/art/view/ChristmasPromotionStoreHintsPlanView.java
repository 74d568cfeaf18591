package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A hints plan card of the Christmas promotion store, in the hints plan layout it shares with the
 * Halloween store; the store finds the action, sale and original-price views inside it.
 */
public final class ChristmasPromotionStoreHintsPlanView extends ConstraintLayout {
    public ChristmasPromotionStoreHintsPlanView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // It inflates the Halloween hints plan layout into this view, so the store finds the
        // shared ids under this view.
        LayoutInflater.from(context).inflate(R.layout.layout_halloween_promotion_store_hints_plan, this, true);
    }
}
