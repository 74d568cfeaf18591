/*
 * Binds a list of event items to card rows in a RecyclerView, showing each event's name, its start
 * and end dates and a banner image. The items field holds the data and is replaced as a whole.
 * onCreateViewHolder inflates one card layout and wraps it in EventViewHolder, which caches the
 * card's views. onBindViewHolder fills those views and attaches a click handler that carries that
 * row's item. onBindViewHolder$lambda$2$lambda$1 hands an item to onItemClickListener when one is
 * set.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ContextUtils;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.UtilsKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.view.ItemLoadingView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {

        void onItemClick(@NotNull EventItem item);
    }

    @NotNull
    public final Context context;

    @Nullable
    public OnItemClickListener onItemClickListener;

    @NotNull
    public List<EventItem> items = CollectionsKt.emptyList();

    public EventListAdapter(@NotNull final FragmentActivity context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder, final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // getOrNull returns null for a position outside the list, for example position 5 in a
        // 3-item list, and the row is then left unbound instead of throwing.
        final EventItem item = CollectionsKt.getOrNull(this.items, position);
        if (item == null) {
            return;
        }
        // Holders of any other type are left untouched; onCreateViewHolder only ever creates
        // EventViewHolder.
        final EventViewHolder holder = viewHolder instanceof EventViewHolder ? (EventViewHolder) viewHolder : null;
        if (holder == null) {
            return;
        }
        // Reset to visible on every bind, including for recycled holders, before the new banner is
        // requested.
        holder.loadingView.setVisibility(View.VISIBLE);
        // A null name is shown as empty text, so a recycled view doesn't keep the previous row's
        // title.
        holder.title.setText(item.getName() == null ? "" : item.getName());
        // Fills string_dash_string with the start date as the first format argument and the end
        // date as the second.
        holder.duration.setText(holder.context.getString(R.string.string_dash_string, item.getStartDate(), item.getEndDate()));
        // Glide.with throws for a destroyed activity, so the load is skipped unless the banner's
        // context is reported alive; in that case the banner keeps whatever image it already had.
        if (ContextUtils.isActivityAlive(holder.banner.getContext())) {
            Glide.with(holder.banner.getContext())
                    .load(item.getBanner())
                    .addListener(new BadgeImageLoadListener2(holder))
                    .into(holder.banner);
        }
        // Set again on every bind so the handler carries this position's item, not the one the
        // recycled view showed before.
        holder.itemView.setOnClickListener(new ClickDispatcher2(7, this, item));
    }

    /**
     * Passes the bound item to onItemClickListener, or does nothing when none is set.
     */
    public static final void onBindViewHolder$lambda$2$lambda$1(final EventListAdapter adapter, final EventItem item, final View it) {
        final OnItemClickListener listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored because every row uses the same card layout, which is inflated
        // against the parent without being attached so that RecyclerView can add it itself.
        return new EventViewHolder(this.context, UtilsKt.inflateView(this.context, R.layout.layout_card_event_list_item, parent, false, "from(context).inflate(layoutResId, parent, false)"));
    }

    public static final class EventViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final Context context;

        @NotNull
        public final AppCompatImageView banner;

        @NotNull
        public final AppCompatTextView title;

        @NotNull
        public final AppCompatTextView duration;

        @NotNull
        public final ItemLoadingView loadingView;

        /**
         * Looks up the card's views once per holder so that binding avoids repeated findViewById;
         * a missing id makes the null check throw, and a view of another type fails the cast.
         */
        public EventViewHolder(@NotNull final Context context, @NotNull final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            final View findViewById = itemView.findViewById(R.id.iv_image);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_image)");
            this.banner = (AppCompatImageView) findViewById;
            final View findViewById2 = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_title)");
            this.title = (AppCompatTextView) findViewById2;
            final View findViewById3 = itemView.findViewById(R.id.tv_duration);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_duration)");
            this.duration = (AppCompatTextView) findViewById3;
            final View findViewById5 = itemView.findViewById(R.id.loading);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.loading)");
            this.loadingView = (ItemLoadingView) findViewById5;
        }
    }
}
