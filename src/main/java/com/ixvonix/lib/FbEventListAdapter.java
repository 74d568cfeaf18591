/*
 * Drives a RecyclerView whose row 0 is a fixed header and whose later rows are event cards drawn
 * from a PagedList of FbEventItem. Each submitted list goes to an AsyncPagedListDiffer that
 * reports its changes through HeaderOffsetListUpdateCallback. submitList also keeps a plain copy
 * in items, to compare position by position with the next list. getItemViewType marks row 0 as -1,
 * which onCreateViewHolder maps to the header layout and onBindViewHolder leaves unbound. Every
 * other row is bound from list index row minus one, which fills the card's texts, image and click
 * target and logs an analytics event.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.FbEventItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FbEventListAdapter extends PagedListAdapter<FbEventItem, RecyclerView.ViewHolder> {
    @NotNull
    public final Context context;
    /**
     * Copy of the last submitted list, read only by submitList to find which positions changed; it
     * is kept apart from the differ's list, which the differ updates asynchronously.
     */
    @NotNull
    public ArrayList items;
    // The list lives in this differ rather than the base class's, because its change notices (a
    // new list, the next page) must land one row lower, below the header at position 0.
    @NotNull
    public final AsyncPagedListDiffer<FbEventItem> differ = new AsyncPagedListDiffer<>(new HeaderOffsetListUpdateCallback(this), new AsyncDifferConfig.Builder<>(DIFF_CALLBACK).build());

    public FbEventListAdapter(@NotNull FragmentActivity context2) {
        super(DIFF_CALLBACK);
        context = context2;
        items = new ArrayList();
    }

    // One extra row for the header at position 0
    @Override
    public final int getItemCount() {
        // With 5 items in the differ this gives 6 rows: row 0 is the header and rows 1 to 5 show
        // items 0 to 4.
        return differ.getItemCount() + 1;
    }

    @Override
    protected final FbEventItem getItem(int position) {
        // Takes a list index, not an adapter position, so callers subtract one for the header; a
        // placeholder that the paged list has not loaded yet comes back as null.
        return differ.getItem(position);
    }

    @Override
    public final PagedList<FbEventItem> getCurrentList() {
        // Reports the differ's list, the one submitList feeds, so callers see the same list the
        // rows are drawn from.
        return differ.getCurrentList();
    }

    @Override
    public final void submitList(@NotNull PagedList<FbEventItem> list) {
        // The differ diffs in the background and sends its notices through the header-offset
        // callback; the steps below then compare the list with the stored copy synchronously.
        differ.submitList(list);
        // When the sizes match and the list is not empty, only positions whose item no longer
        // equals the stored one are refreshed. Example: stored [A, B, C] and new [A, B2, C] give
        // index 1, which is notified as row 2.
        if (list.size() == items.size() && (true ^ list.isEmpty())) {
            // Insertion order keeps the changed indexes ascending, with each index held once.
            LinkedHashSet changedIndexes = new LinkedHashSet();
            int position = 0;
            for (FbEventItem eventItem : list) {
                int nextPosition = position + 1;
                // Only reachable when the counter wraps past Integer.MAX_VALUE; it then throws
                // instead of indexing with a negative number.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // This comparison has to read the old item before the set below overwrites that
                // slot.
                if (!Intrinsics.areEqual((Object) eventItem, items.get(position))) {
                    changedIndexes.add(Integer.valueOf(position));
                }
                ArrayList arrayList = items;
                Intrinsics.checkNotNullExpressionValue(eventItem, "eventItem");
                arrayList.set(position, eventItem);
                position = nextPosition;
            }
            Iterator iterator = changedIndexes.iterator();
            while (iterator.hasNext()) {
                int changedIndex = ((Number) iterator.next()).intValue();
                AppLog.debug("x61", "notifyItemChanged " + changedIndex);
                // Shift by one because of the header row
                notifyItemChanged(changedIndex + 1);
            }
            return;
        }
        // A different size or an empty list rebuilds the copy and redraws every row. Example: 3
        // stored items and 5 new ones refresh all 6 rows, and an empty list leaves only the
        // header.
        items.clear();
        for (FbEventItem eventItem : list) {
            ArrayList arrayList2 = items;
            Intrinsics.checkNotNullExpressionValue(eventItem, "eventItem");
            arrayList2.add(eventItem);
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int pos) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // True for every row except 0, the header, which has nothing to bind.
        if ((pos == 0 ? -1 : 0) != -1) {
            // Row n shows list item n - 1.
            final FbEventItem eventItem = getItem(pos - 1);
            // A placeholder that has not loaded yet comes back null and leaves the recycled view
            // as it was.
            if (eventItem != null) {
                // Only card holders are filled; any other holder type is skipped.
                EventViewHolder vh = viewHolder instanceof EventViewHolder ? (EventViewHolder) viewHolder : null;
                if (vh != null) {
                    String title = eventItem.getBrief();
                    Intrinsics.checkNotNullParameter(title, "title");
                    vh.titleView.setText(title);
                    String subtitle = eventItem.getDescription();
                    Intrinsics.checkNotNullParameter(subtitle, "subtitle");
                    vh.descriptionView.setText(subtitle);
                    String url = eventItem.getImg();
                    Intrinsics.checkNotNullParameter(url, "url");
                    // The image load is posted to the view's message queue, so it runs after this
                    // bind returns rather than inside it.
                    vh.imageView.post(new DispatchRunnable6(7, vh, url));
                    Context context2 = context;
                    String link = eventItem.getLink();
                    String key = eventItem.getKey();
                    Intrinsics.checkNotNullParameter(context2, "context");
                    Intrinsics.checkNotNullParameter(link, "url");
                    Intrinsics.checkNotNullParameter(key, "key");
                    // A new listener is set on each bind, so a recycled card opens the link and
                    // key of the item it now shows.
                    vh.itemView.setOnClickListener(new ClickActionListener(context2, link, key));
                    String text = eventItem.getButton_text();
                    Intrinsics.checkNotNullParameter(text, "text");
                    vh.actionView.setText(text);
                    String key2 = eventItem.getKey();
                    Bundle bundle = new Bundle();
                    bundle.putString("cardName", key2);
                    // This is logged on every bind, so a card that is scrolled away and back logs
                    // Event_Card_onCreate again.
                    EventLogger.logEvent(bundle, "Event_Card_onCreate");
                }
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int type) {
        Context context2;
        Context context3;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // -1 comes from getItemViewType for row 0; every other type gets the card layout.
        if (type == -1) {
            context3 = context;
            return new HeaderViewHolder(context3, UtilsKt.inflateView(context3, R.layout.layout_fb_event_fragment_header,
                    parent, false, "from(context).inflate(R.\u2026nt_header, parent, false)"));
        }
        context2 = context;
        return new EventViewHolder(context2, UtilsKt.inflateView(context2, R.layout.layout_fb_event_list_item, parent,
                false, "from(context).inflate(R.\u2026list_item, parent, false)"));
    }

    @Override
    public final int getItemViewType(int position) {
        // Row 0 is always the header, and its type -1 differs from the card type 0.
        if (position == 0) {
            return -1;
        }
        return 0;
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NotNull Context context, @NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            // The check throws if the header layout has no tv_event_title view.
            Object title = itemView.findViewById(R.id.tv_event_title);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.tv_event_title)");
            AppCompatTextView titleView = (AppCompatTextView) title;
        }
    }

    public static final class EventViewHolder extends RecyclerView.ViewHolder {
        /**
         * Matches the value getItemViewType returns for card rows.
         */
        public static final int viewType;
        @NotNull
        public final AppCompatTextView titleView;
        @NotNull
        public final AppCompatTextView descriptionView;
        @NotNull
        public final AppCompatImageView imageView;
        @NotNull
        public final AppCompatTextView actionView;

        /**
         * Each lookup is checked and cast, so a card layout that lacks one of these platform ids,
         * or uses another view class for it, fails here at creation rather than at bind.
         */
        public EventViewHolder(@NotNull Context context, @NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            Object title = itemView.findViewById(android.R.id.title);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(android.R.id.title)");
            titleView = (AppCompatTextView) title;
            View findViewById = itemView.findViewById(android.R.id.text1);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(android.R.id.text1)");
            descriptionView = (AppCompatTextView) findViewById;
            View findViewById2 = itemView.findViewById(android.R.id.icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(android.R.id.icon)");
            imageView = (AppCompatImageView) findViewById2;
            View findViewById3 = itemView.findViewById(android.R.id.button1);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(android.R.id.button1)");
            actionView = (AppCompatTextView) findViewById3;
        }

        static {
            viewType = 0;
        }
    }

    /**
     * Items match by key and count as unchanged only when fully equal, so an event whose fields
     * change under the same key is reported as a change, not as a removal and an insertion.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<FbEventItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<FbEventItem>() {
        @Override
        public final boolean areContentsTheSame(@NotNull FbEventItem oldItem, @NotNull FbEventItem newItem) {
            return Intrinsics.areEqual((Object) oldItem, (Object) newItem);
        }

        @Override
        public final boolean areItemsTheSame(@NotNull FbEventItem oldItem, @NotNull FbEventItem newItem) {
            return Intrinsics.areEqual(oldItem.getKey(), newItem.getKey());
        }
    };
}
