package com.ixvonix.lib;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover page's lucky-flop cards: a flipped card shows its picture's preview, an unflipped
 * one shows only the card back. Taps go to onItemClickListener.
 */
public final class LuckyFlopAdapter extends BaseAdapter<PaintingTaskBrief, BaseViewHolder> {
    /** The cards shown; the same list as data. */
    @NonNull
    public List<PaintingTaskBrief> items;

    public LuckyFlopAdapter() {
        super(R.layout.item_lucky_flop_layout);
        // items and data are one list, so a change through either is seen by both.
        items = data;
    }

    /** Replaces the cards (null clears them) and redraws the row. */
    public final void setItems(List<PaintingTaskBrief> list) {
        items = list != null ? list : new ArrayList<>();
        // data is replaced as well, so the base adapter draws the new cards.
        data = items;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PaintingTaskBrief item) {
        ImageView preview = holder.getView(R.id.iv_preview);
        if (item.getFlipped()) {
            Glide.with(preview).load(item.getPreview()).into(preview);
        } else {
            // Clearing the Glide request keeps a recycled row from showing a picture loaded for a
            // flipped card.
            Glide.with(preview).clear(preview);
            preview.setImageDrawable(null);
        }
        // The shadow is hidden on every bind. The click listener shows it only during the flip
        // animation.
        holder.getView(R.id.v_shadow).setVisibility(android.view.View.GONE);
    }
}
