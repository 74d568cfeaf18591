/*
 * Binds a list of ranking items into title rows, each with a background, an icon and a title, and
 * marks the row at selectedPosition as selected. The items, selectedPosition and listener fields
 * are read again on every bind, so a change to them shows only on rows that are bound after it.
 * Each holder sets its background click handler once in its constructor. Each bind copies the
 * adapter's current listener and item into the holder.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.RankingItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * 排行榜title adapter
 */
public final class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public final Context context;

    /**
     * Copied into each holder on bind; while it is null, the bound holders get no listener.
     */
    @Nullable
    public OnRankingItemClickListener listener;

    /**
     * Adapter position of the selected row, or null when no row is selected.
     */
    @Nullable
    public Integer selectedPosition;

    /**
     * This is a public field, so assigning a new list does not notify the RecyclerView; the caller
     * must trigger the rebind.
     */
    @NotNull
    public List<RankingItem> items;

    public RankingAdapter(@NotNull FragmentActivity activity) {
        this.context = activity;
        // Starts from the shared EmptyListObject instance instead of null, because getItemCount
        // calls size() on this field.
        this.items = EmptyListObject.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        RankingViewHolder rankingViewHolder;
        RankingItem rankingItem;
        String str;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        boolean z = viewHolder instanceof RankingViewHolder;
        if (z) {
            rankingViewHolder = (RankingViewHolder) viewHolder;
        } else {
            rankingViewHolder = null;
        }
        // Holders of another type are skipped, and so are positions past the end of items, because
        // getOrNull returns null there and the holder keeps its old content.
        if (!(rankingViewHolder == null || (rankingItem = CollectionsKt.getOrNull(this.items, i)) == null)) {
            rankingViewHolder.item = rankingItem;
            rankingViewHolder.iconView.setImageResource(rankingItem.getIcon());
            AppCompatTextView appCompatTextView = rankingViewHolder.titleView;
            String name = rankingItem.getName();
            // Spaces become line breaks so that each word of a name gets its own line, for example
            // "Top Rated" becomes "Top\nRated"; a null name shows as empty text.
            if (name == null || (str = StringsKt.replace(name, " ", "\n", false)) == null) {
                str = "";
            }
            appCompatTextView.setText(str);
            Integer num = this.selectedPosition;
            // The flag is recomputed on every bind, so a recycled holder drops the selection it
            // had for its previous row.
            rankingViewHolder.selected = num != null && num.intValue() == i;
            rankingViewHolder.backgroundView.setSelected(rankingViewHolder.selected);
            rankingViewHolder.iconView.setSelected(rankingViewHolder.selected);
            rankingViewHolder.titleView.setSelected(rankingViewHolder.selected);
            // The holder reads its listener from its own field, so it uses whichever listener was
            // current when it was last bound.
            rankingViewHolder.clickListener = this.listener;
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching it to the parent, because RecyclerView attaches item views
        // itself.
        View inflateView = ViewInflater.inflateView(this.context, R.layout.layout_ranking_title_list_item, viewGroup, false, "from(context).inflate(R.\u2026list_item, parent, false)");
        return new RankingViewHolder(inflateView);
    }

    public interface OnRankingItemClickListener {
        void onItemClick(@NotNull RankingItem rankingItem, boolean selected);
    }

    /**
     * Holds a row's three views plus the item, the selected flag and the listener from its last
     * bind.
     */
    public static final class RankingViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE;
        static {
            DEFAULT_TYPE = 0;
        }

        @NotNull
        public final AppCompatImageView backgroundView;
        @NotNull
        public final AppCompatImageView iconView;

        @Nullable
        public OnRankingItemClickListener clickListener;

        @Nullable
        public RankingItem item;

        @NotNull
        public final AppCompatTextView titleView;

        public boolean selected;

        public RankingViewHolder(@NotNull View view) {
            super(view);
            // The not-null checks throw if the layout lacks any of these ids, so a mismatched
            // layout fails when the holder is created rather than later during binding.
            View findViewById = view.findViewById(R.id.iv_bg);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_bg)");
            this.backgroundView = (AppCompatImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.iv_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.iv_icon)");
            this.iconView = (AppCompatImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_title)");
            this.titleView = (AppCompatTextView) findViewById3;

            //点击事件触发
            this.backgroundView.setOnClickListener(new HeaderClickListener(this, 27));
        }
    }
}
