/*
 * RecyclerView adapter that shows collected quest badges, each row with a Glide-loaded image, a
 * title, a date text and a download button. items starts empty and is replaced from outside, and
 * getItemCount follows its size. onCreateViewHolder inflates the row layout and hands the current
 * itemListener to each new BadgeViewHolder. onBindViewHolder attaches click listeners built from
 * the holder and the badge to the row and to its download button.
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
import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.ItemClickListener;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.UtilsKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class QuestBadgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final Context context;
    @NotNull
    public List<BadgeInfo> items;
    /**
     * Read only when a view holder is created, so holders made before this is set keep the earlier
     * value.
     */
    @Nullable
    public BadgeActionListener itemListener;

    /**
     * Caches the four child views of one badge row along with the listener it was created with.
     */
    public static final class BadgeViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        @NotNull
        public final AppCompatImageView badgeIcon;
        @NotNull
        public final AppCompatTextView dateView;
        @NotNull
        public final AppCompatImageView downloadButton;
        @Nullable
        public final BadgeActionListener listener;
        @NotNull
        public final AppCompatTextView titleView;

        /**
         * Each lookup is checked for null, so an item layout missing one of these ids fails here
         * at creation rather than at bind time.
         */
        public BadgeViewHolder(@NotNull View view, @Nullable BadgeActionListener badgeActionListener) {
            super(view);
            this.listener = badgeActionListener;
            View findViewById = view.findViewById(R.id.iv_badge);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_badge)");
            this.badgeIcon = (AppCompatImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_title)");
            this.titleView = (AppCompatTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_date);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_date)");
            this.dateView = (AppCompatTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.iv_download);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.iv_download)");
            this.downloadButton = (AppCompatImageView) findViewById4;
        }
    }

    /**
     * Callbacks for tapping a badge row and for its download button; the download callback is
     * declared to throw InterruptedException.
     */
    public interface BadgeActionListener {
        void onBadgeClick(@NotNull BadgeInfo badgeInfo);

        void onBadgeDownload(@NotNull BadgeInfo badgeInfo) throws InterruptedException;
    }

    public QuestBadgeAdapter(@NotNull FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
        // Starts empty, so getItemCount returns 0 until data is assigned.
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // getOrNull returns null for a position outside items, so an out-of-range position binds
        // nothing instead of throwing.
        BadgeInfo badgeInfo = (BadgeInfo) CollectionsKt.getOrNull(this.items, i);
        if (badgeInfo != null) {
            BadgeViewHolder badgeViewHolder = null;
            // A holder of any other type is left untouched.
            if (viewHolder instanceof BadgeViewHolder) {
                badgeViewHolder = (BadgeViewHolder) viewHolder;
            }
            if (badgeViewHolder != null) {
                badgeViewHolder.itemView.setOnClickListener(new ActionClickListener(2, badgeViewHolder, badgeInfo));
                // Glide starts a load only while ContextUtils reports the holder's context alive;
                // otherwise the icon keeps whatever it already showed.
                if (ContextUtils.isActivityAlive(badgeViewHolder.itemView.getContext())) {
                    Glide.with(badgeViewHolder.itemView.getContext()).load(badgeInfo.img).into(badgeViewHolder.badgeIcon);
                }
                AppCompatTextView appCompatTextView = badgeViewHolder.titleView;
                String str = badgeInfo.name;
                // A null badge name shows as an empty title.
                if (str == null) {
                    str = "";
                }
                appCompatTextView.setText(str);
                badgeViewHolder.dateView.setText(badgeInfo.getDateText(false));
                badgeViewHolder.downloadButton.setOnClickListener(new ItemClickListener(2, badgeViewHolder, badgeInfo));
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BadgeViewHolder(UtilsKt.inflateView(this.context, R.layout.layout_badge_quest_collected_list_item, viewGroup, false, "from(context).inflate(R.…list_item, parent, false)"), this.itemListener);
    }
}
