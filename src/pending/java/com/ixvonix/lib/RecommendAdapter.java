/*
 * RecyclerView adapter that shows banners for events whose ids are among the recommended keys read
 * from remote config at construction. setItems filters the given events against those ids,
 * replaces the shown items and refreshes the whole list. The reported count is Integer.MAX_VALUE
 * and onBindViewHolder picks an item by position modulo the filtered count, so the recommendations
 * repeat without end. Each row shows a tag image by event type, a banner loaded with Glide while
 * the activity is alive, and a click listener built from the event.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendAdapter extends RecyclerView.Adapter {

    @NotNull
    public final Activity activity;
    @NotNull
    public final EventItemListener listener;

    @NotNull
    public final ArrayList items;
    @NotNull
    public final ArrayList recommendedIds;

    /**
     * Recommended ids are read only here, so later remote-config changes reach only a newly built
     * adapter.
     */
    public RecommendAdapter(@NotNull FragmentActivity fragmentActivity, @NotNull EventItemListener eventItemListener) {
        this.activity = fragmentActivity;
        this.listener = eventItemListener;
        this.items = new ArrayList();
        this.recommendedIds = new ArrayList();
        this.recommendedIds.clear();
        FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.instance;
        this.recommendedIds.addAll(FirebaseRemoteConfigManager.Companion.getInstanceWithContext(fragmentActivity).getRecommendKeys());
    }

    // Keeps only the events whose id is in the recommended list.
    public final void setItems(@NotNull List<EventItem> specialEvents) {
        this.items.clear();
        ArrayList arrayList = this.items;
        ArrayList recommendedEvents = new ArrayList();
        for (Object next : specialEvents) {
            // Input order is kept, and events with the same id are all kept.
            if (this.recommendedIds.contains(((EventItem) next).getId())) {
                recommendedEvents.add(next);
            }
        }
        arrayList.addAll(recommendedEvents);
        // A full refresh is needed because every position maps onto the new list through the
        // modulo.
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Example: with 3 items, position 7 shows items[7 % 3], which is items[1]; with no items
        // or a negative position, nothing is set on the row.
        EventItem eventItem = (i < 0 || this.items.isEmpty()) ? null : (EventItem) this.items.get(i % this.items.size());
        if (eventItem != null) {
            Activity context = this.activity;
            Intrinsics.checkNotNullParameter(context, "activity");
            // Card events get the card tag; every other type gets the puzzle tag.
            if (eventItem.getType() == EventType.CARD.getType()) {
                viewHolder.tagView.setImageResource(R.drawable.img_recommend_tag_card);
            } else {
                viewHolder.tagView.setImageResource(R.drawable.img_recommend_tag_puzzle);
            }
            // The banner is loaded only when ContextUtils.isActivityAlive returns true; otherwise
            // the banner view is left as it was.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(eventItem.getBanner()).into(viewHolder.bannerView);
            }
            // IndexedClickListener receives 16, this adapter and the event; what a click does is
            // decided there.
            viewHolder.itemView.setOnClickListener(new IndexedClickListener(16, this, eventItem));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        Intrinsics.checkNotNullParameter(viewgroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.layout_recommend_item, viewgroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(activity).inflate(R\u2026mend_item, parent, false)");
        return new RecommendViewHolder(inflate);
    }

    // Endless list: positions wrap around the recommended items.
    @Override
    public final int getItemCount() {
        // Rows are reported even when the item list is empty; such rows bind nothing.
        return Integer.MAX_VALUE;
    }
}
