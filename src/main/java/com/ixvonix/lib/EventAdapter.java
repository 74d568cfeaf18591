/*
 * Feeds a RecyclerView from a list of EventItem rows and turns each item's type into one of three
 * holder kinds: event rows with banner, title, date and an optional badge, a header row, and a
 * store row. setEvents replaces the list and forces a full rebind. getItemViewType maps each item
 * to a view-type code, onCreateViewHolder inflates the layout for that code, and onBindViewHolder
 * fills whichever holder arrives. The isSecondaryMode flag is fixed at construction. It decides
 * which position carries the badge, and whether the header shows the card icon with a props count
 * or the puzzles icon. Taps on event rows reach the shared EventClickListener with the bound item.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.fragment.EventHistoryAdapter;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;
import com.norsalix.art.view.ItemLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public final Context context;
    /**
     * Passed to each TitleViewHolder as its isCard flag, and used in binding to place the badge at
     * position 2 when true and at 1 when false.
     */
    public final boolean isSecondaryMode;

    /**
     * Owned by the adapter: setEvents copies into it, and every position the RecyclerView asks
     * about indexes this list directly, so it must change only alongside a notify call.
     */
    @NotNull
    public ArrayList<EventItem> items;

    /**
     * Receives the EventItem of a tapped event row; header and store rows never call it.
     */
    @NotNull
    public final EventHistoryAdapter.EventClickListener listener;

    /**
     * The five required views throw on a missing id, while the two shimmer views may be null when
     * the inflated layout lacks them.
     */
    public static final class EventItemViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final AppCompatImageView image;

        @NotNull
        public final AppCompatImageView newBadge;

        @Nullable
        public final ShimmerFrameLayout newShimmer;

        @Nullable
        public final AppCompatImageView newTagShimmer;

        @NotNull
        public final AppCompatTextView title;

        @NotNull
        public final AppCompatTextView duration;

        @NotNull
        public final ItemLoadingView loading;

        public EventItemViewHolder(@NotNull View itemView) {
            super(itemView);
            View imageView = itemView.findViewById(R.id.iv_image);
            // Kotlin's check throws with the given text if the id is absent, so a layout that
            // lacks a required view fails here at holder creation rather than at bind.
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.iv_image)");
            this.image = (AppCompatImageView) imageView;
            View newBadgeView = itemView.findViewById(R.id.iv_new);
            Intrinsics.checkNotNullExpressionValue(newBadgeView, "itemView.findViewById(R.id.iv_new)");
            this.newBadge = (AppCompatImageView) newBadgeView;
            View titleView = itemView.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_title)");
            this.title = (AppCompatTextView) titleView;
            View durationView = itemView.findViewById(R.id.tv_duration);
            Intrinsics.checkNotNullExpressionValue(durationView, "itemView.findViewById(R.id.tv_duration)");
            this.duration = (AppCompatTextView) durationView;
            View loadingView = itemView.findViewById(R.id.loading);
            Intrinsics.checkNotNullExpressionValue(loadingView, "itemView.findViewById(R.id.loading)");
            this.loading = (ItemLoadingView) loadingView;
            // No check on these two: binding tests both for null before each use.
            this.newShimmer = (ShimmerFrameLayout) itemView.findViewById(R.id.new_shimmer_layout);
            this.newTagShimmer = (AppCompatImageView) itemView.findViewById(R.id.iv_new_tag_shimmer);
        }
    }

    /**
     * Holds no view references; binding only attaches a click listener to its root.
     */
    public static final class StoreViewHolder extends RecyclerView.ViewHolder {
        public StoreViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Header holder; isCard picks between the card style with a props count and the puzzles style.
     */
    public static final class TitleViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final AppCompatImageView icon;
        public final boolean isCard;

        @NotNull
        public final AppCompatTextView propsText;

        public TitleViewHolder(@NotNull View itemView, boolean isCard) {
            super(itemView);
            this.isCard = isCard;
            View iconView = itemView.findViewById(R.id.iv_title);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.iv_title)");
            this.icon = (AppCompatImageView) iconView;
            View propsView = itemView.findViewById(R.id.tv_props);
            Intrinsics.checkNotNullExpressionValue(propsView, "itemView.findViewById(R.id.tv_props)");
            this.propsText = (AppCompatTextView) propsView;
        }
    }

    /**
     * The list starts empty, so getItemCount is 0 until setEvents runs.
     */
    public EventAdapter(@NotNull FragmentActivity context, boolean isSecondaryMode, @NotNull EventHistoryAdapter.EventClickListener listener) {
        this.context = context;
        this.isSecondaryMode = isSecondaryMode;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    /**
     * Clears before copying, so passing this adapter's own items list leaves it empty. The copy
     * means later changes to eventItems do not reach the adapter, and notifyDataSetChanged rebinds
     * every visible row.
     */
    public final void setEvents(@NotNull List<EventItem> eventItems) {
        this.items.clear();
        this.items.addAll(eventItems);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * CARD maps to 1 and PUZZLE to 2, while -1 (header) and -2 (store) pass through unchanged. An
     * item whose type matches none of the four falls back to 1 and is shown as an ordinary event
     * row.
     */
    @Override
    public final int getItemViewType(int i) {
        if (this.items.get(i).getType() == EventType.CARD.getType()) {
            return 1;
        }
        if (this.items.get(i).getType() == EventType.PUZZLE.getType()) {
            return 2;
        }
        if (this.items.get(i).getType() == -1) {
            return -1;
        }
        if (this.items.get(i).getType() == -2) {
            return -2;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        EventItem event = this.items.get(i);
        if (viewHolder instanceof EventItemViewHolder) {
            EventItemViewHolder holder = (EventItemViewHolder) viewHolder;
            boolean secondaryMode = this.isSecondaryMode;
            Intrinsics.checkNotNullParameter(event, "event");
            // Each bind restarts in the loading state, because a recycled holder may still show
            // the previous banner; the same loading view is handed to LoadingHideListener below.
            holder.loading.setVisibility(View.VISIBLE);
            AppCompatTextView titleView = holder.title;
            String name = event.getName();
            // A null name becomes empty text so a recycled row never keeps the previous item's
            // title.
            if (name == null) {
                name = "";
            }
            titleView.setText(name);
            holder.duration.setText(event.getStartDate());
            // The badge sits on one fixed adapter position: 2 in secondary mode, 1 otherwise.
            // Every other position hides it explicitly; e.g. in normal mode a holder bound first
            // at position 1 and later at 5 ends with its badge GONE.
            if (secondaryMode) {
                if (i == 2) {
                    holder.newBadge.setVisibility(View.VISIBLE);
                } else {
                    holder.newBadge.setVisibility(View.GONE);
                }
            } else if (i == 1) {
                holder.newBadge.setVisibility(View.VISIBLE);
            } else {
                holder.newBadge.setVisibility(View.GONE);
            }
            // Glide uses the image view's context and loads the banner into holder.image.
            Glide.with(holder.image.getContext()).load(event.getBanner()).addListener(new LoadingHideListener(holder.loading)).into(holder.image);
            holder.duration.setVisibility(View.VISIBLE);
            // The shimmer is only shown while the badge is visible; holders that are rebound
            // with a hidden badge have their shimmer stopped and hidden.
            if (holder.newBadge.getVisibility() == View.VISIBLE) {
                AppCompatImageView tagShimmer = holder.newTagShimmer;
                ShimmerFrameLayout shimmer = holder.newShimmer;
                AppCompatImageView badge = holder.newBadge;
                if (badge != null) {
                    ViewGroup.MarginLayoutParams badgeParams = null;
                    // When PaintingApplication.isLowEnd is true, the shimmer and tag overlay are
                    // hidden and stopped even though the badge shows; otherwise they are shown,
                    // matched to the badge, and the shimmer started.
                    if (!PaintingApplication.isLowEnd) {
                        if (shimmer != null) {
                            shimmer.setVisibility(View.VISIBLE);
                        }
                        if (shimmer != null) {
                            // Copying the badge's padding gives the shimmer the same content inset
                            // as the badge.
                            shimmer.setPadding(badge.getPaddingLeft(), badge.getPaddingTop(), badge.getPaddingRight(), badge.getPaddingBottom());
                        }
                        // Align the shimmer overlay with the badge's margins
                        ViewGroup.LayoutParams layoutParams = badge.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            badgeParams = (ViewGroup.MarginLayoutParams) layoutParams;
                        }
                        ViewGroup.LayoutParams shimmerLayoutParams = shimmer != null ? shimmer.getLayoutParams() : null;
                        ViewGroup.MarginLayoutParams shimmerParams = shimmerLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) shimmerLayoutParams : null;
                        // Margins are copied only when both views use MarginLayoutParams;
                        // shimmerParams is non-null only when shimmer is, so shimmer cannot be
                        // null here, and setLayoutParams makes the new margins take effect.
                        if (badgeParams != null && shimmerParams != null) {
                            shimmerParams.setMargins(badgeParams.leftMargin, badgeParams.topMargin, badgeParams.rightMargin, badgeParams.bottomMargin);
                            shimmer.setLayoutParams(shimmerParams);
                        }
                        if (shimmer != null) {
                            shimmer.startShimmer();
                        }
                        if (tagShimmer != null) {
                            tagShimmer.setVisibility(View.VISIBLE);
                        }
                        if (tagShimmer != null) {
                            // The tag overlay shows the badge's current drawable, so it mirrors
                            // whatever image the badge layout sets.
                            tagShimmer.setImageDrawable(badge.getDrawable());
                        }
                    } else {
                        if (shimmer != null) {
                            shimmer.setVisibility(View.GONE);
                        }
                        if (shimmer != null) {
                            shimmer.stopShimmer();
                        }
                        if (tagShimmer != null) {
                            tagShimmer.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // A holder rebound to a badge-less position stops its shimmer here; both shimmer
                // views may be absent from the layout, hence the null checks.
                if (holder.newShimmer != null) {
                    holder.newShimmer.stopShimmer();
                    holder.newShimmer.setVisibility(View.GONE);
                }
                if (holder.newTagShimmer != null) {
                    holder.newTagShimmer.setVisibility(View.GONE);
                }
            }
            // The listener is replaced on every bind and captures this bind's event, so a recycled
            // row reports the item it currently shows.
            viewHolder.itemView.setOnClickListener(v -> this.listener.onItemClick(event));
        }
        if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // isCard was taken from isSecondaryMode when the holder was created.
            if (titleHolder.isCard) {
                titleHolder.icon.setImageResource(R.drawable.img_tittle_card);
                titleHolder.propsText.setVisibility(View.VISIBLE);
                // With the unlimited flag set the count is replaced by the infinity sign;
                // otherwise prefEventsPropsCount, read with 0 passed alongside the key, is shown
                // as decimal text.
                if (!PreferenceUtils.getBoolean("prefIsUnlimitedPropsCount", false)) {
                    int propsCount = PreferenceUtils.getInt(context, 0, "prefEventsPropsCount");
                    titleHolder.propsText.setText(String.valueOf(propsCount));
                } else {
                    titleHolder.propsText.setText("\u221e");
                }
            } else {
                // The puzzles header hides the props text rather than clearing it.
                titleHolder.icon.setImageResource(R.drawable.img_tittle_puzzles);
                titleHolder.propsText.setVisibility(View.GONE);
            }
        }
        if (viewHolder instanceof StoreViewHolder) {
            // Store rows get only this handler, built from the adapter itself and the value 18.
            viewHolder.itemView.setOnClickListener(new GreetingCardClickListener(this, 18));
        }
    }

    /**
     * Inverse of getItemViewType: -2 inflates the store layout and -1 the title layout with
     * isSecondaryMode as isCard. Codes 1, 2 and any other use the same event-row layout, so card
     * and puzzle rows differ only in view type, which keeps their holders in separate recycle
     * pools.
     */
    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (i == -2) {
            return new StoreViewHolder(UtilsKt.inflateView(this.context, R.layout.layout_event_store_item, parent, false, "from(context).inflate(R.\u2026tore_item, parent, false)"));
        }
        if (i == -1) {
            return new TitleViewHolder(UtilsKt.inflateView(this.context, R.layout.layout_event_title_item, parent, false, "from(context).inflate(R.\u2026itle_item, parent, false)"), this.isSecondaryMode);
        }
        if (i == 1) {
            return new EventItemViewHolder(UtilsKt.inflateView(this.context, R.layout.layout_card_page_event_list_item, parent, false, "from(context).inflate(R.\u2026list_item, parent, false)"));
        }
        if (i == 2) {
            return new EventItemViewHolder(UtilsKt.inflateView(this.context, R.layout.layout_card_page_event_list_item, parent, false, "from(context).inflate(R.\u2026list_item, parent, false)"));
        }
        return new EventItemViewHolder(UtilsKt.inflateView(this.context, R.layout.layout_card_page_event_list_item, parent, false, "from(context).inflate(R.\u2026list_item, parent, false)"));
    }
}
