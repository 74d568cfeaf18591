package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Clicks in the daily list (DailyListAdapter): a picture card reports its brief to the holder's
 * task listener (onTaskSelected), a click on the holder itself reports onBackgroundClick. kind is
 * the card's slot as the adapter numbers it; the listener set at bind time answers, so a holder not
 * bound yet ignores the click.
 */
public final class DailyCardClickListener implements View.OnClickListener {
    /**
     * Read-only after construction; onClick decides by brief alone, so kind never changes which
     * callback fires.
     */
    public final int kind;
    public final DailyListAdapter.DailyItemViewHolder holder;
    public final PaintingTaskBrief brief;

    /** A picture card of the holder. */
    public DailyCardClickListener(int kind, DailyListAdapter.DailyItemViewHolder holder, PaintingTaskBrief brief) {
        this.kind = kind;
        this.holder = holder;
        this.brief = brief;
    }

    /** The holder's own area (no card). */
    public DailyCardClickListener(DailyListAdapter.DailyItemViewHolder holder, int kind) {
        this(kind, holder, null);
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, not at construction, so a holder rebound with another listener
        // reports to the new one.
        DailyListAdapter.DailyItemViewHolder.TaskItemListener listener = this.holder.taskListener;
        if (listener == null) {
            return;
        }
        // A null brief marks the holder's own area; the two-argument constructor always passes
        // null.
        if (this.brief != null) {
            listener.onTaskSelected(this.brief);
        } else {
            listener.onBackgroundClick();
        }
    }
}
