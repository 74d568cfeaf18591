package com.ixvonix.lib;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ItemExhibitionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover page's exhibition gallery: each row shows a picture's preview with its frame
 * drawable on top. Taps go to onItemClickListener.
 */
public final class ExhibitionAdapter extends BaseAdapter<ItemExhibitionInfo, BaseViewHolder> {
    /** The pictures shown; the same list as data. */
    @NonNull
    public List<ItemExhibitionInfo> items;

    public ExhibitionAdapter() {
        super(R.layout.item_exhibition_layout);
        // items starts as the base adapter's own data list, so both names refer to one list.
        items = data;
    }

    /** Replaces the pictures (null clears them) and redraws the gallery. */
    public final void setItems(List<ItemExhibitionInfo> list) {
        items = list != null ? list : new ArrayList<>();
        // Keeps data and items the same list, as the items field promises.
        data = items;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemExhibitionInfo item) {
        ImageView preview = holder.getView(R.id.iv_preview);
        // Glide.with on the view ties the load to that view's screen, so it stops when the screen
        // goes away.
        Glide.with(preview).load(item.getTaskInfo().getPreview()).into(preview);
        // The frame drawable goes on iv_foreground, which sits above the preview.
        holder.setImageResource(R.id.iv_foreground, item.getForegroundResId());
    }
}
