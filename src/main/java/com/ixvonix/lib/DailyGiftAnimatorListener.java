package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * The blinds reveal of the daily today card's picture (ClickActionListener case 2). When it starts
 * the blinds show the picture's colour copy over the grey picture; when it ends the picture itself
 * shows its colours, the blinds go away and the copy is released.
 */
public final class DailyGiftAnimatorListener extends AnimatorListenerAdapter {
    @NotNull
    public final DailyTaskAdapter.TodayViewHolder holder;
    @NotNull
    public final ValueHolder<Bitmap> bitmapRef;

    public DailyGiftAnimatorListener(@NotNull DailyTaskAdapter.TodayViewHolder holder, @NotNull ValueHolder<Bitmap> bitmapRef) {
        this.holder = holder;
        this.bitmapRef = bitmapRef;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        // The ratio is reset before the blinds become visible, so each run starts from the same
        // state.
        holder.blindsView.setRatio(0);
        holder.blindsView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        holder.imageView.clearColorFilter();
        holder.blindsView.setVisibility(View.GONE);
        // The blinds drop the copy before it is recycled below; drawing a recycled bitmap throws.
        holder.blindsView.setImageBitmap(null);
        Bitmap copy = bitmapRef.value;
        // Cleared before recycling, so a second end callback finds null and never recycles twice.
        bitmapRef.value = null;
        if (copy != null && !copy.isRecycled()) {
            copy.recycle();
        }
        // The picture can be opened now that its gift is open.
        int position = holder.getBindingAdapterPosition();
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        // The adapter is null once the holder is detached, and the position is NO_POSITION while
        // it is removed; then there is no row to rebind.
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            // Rebinding runs TodayViewHolder.bind again, which attaches the item's click listener
            // now that the gift date is stored.
            adapter.notifyItemChanged(position);
        }
    }
}
