/*
 * ConstraintLayout that holds a priority-sorted list of Card objects and a listener for opening,
 * closing and selecting cards by key. setCardList stores a new sorted list rather than the
 * caller's list, ordered by CardPriorityComparator with the highest priority first. The shared
 * SHAPE_LAYOUTS map ties each ShapeType to the layout resource for its card size. Touch events
 * pass through a touch-detection hook before normal dispatch.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Card;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class CardNavLayout extends ConstraintLayout {

    @Nullable
    public CardNavListener listener;

    @NotNull
    public List<Card> cards;

    /**
     * The map keeps insertion order, so iteration yields Rectangle with the big card layout before
     * Square with the small card layout.
     */
    @NotNull
    public static LinkedHashMap SHAPE_LAYOUTS = MapsKt.linkedMapOf(new Pair(ShapeType.Rectangle, Integer.valueOf(R.layout.layout_nav_card_big)), new Pair(ShapeType.Square, Integer.valueOf(R.layout.layout_nav_card_small)));

    public CardNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setCardList(@NotNull List<Card> cardList) {
        Intrinsics.checkNotNullParameter(cardList, "cardList");
        // cards is assigned nowhere else in this class, so code that reads it needs this call to
        // have run first.
        this.cards = CollectionsKt.sortedWith(cardList, new CardPriorityComparator<>());
    }

    public final void setListener(@NotNull CardNavListener cardNavListener) {
        Intrinsics.checkNotNullParameter(cardNavListener, "cardNavListener");
        this.listener = cardNavListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The hook runs before normal dispatch and does not replace it; the returned value always
        // comes from super.
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 != 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    /**
     * Callbacks are keyed by the card's string key, and the WithKey variants carry an extra string
     * value alongside that key.
     */
    public interface CardNavListener {
        void onCloseCard(@NotNull String cardKey);

        void onCloseCardWithKey(@NotNull String cardKey, @NotNull String value);

        void onOpenCard(@NotNull String cardKey);

        void onOpenCardWithKey(@NotNull String cardKey, @NotNull String value);

        void onSelectCard(@NotNull String cardKey);
    }
}
