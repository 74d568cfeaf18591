/*
 * Shows a list of badge entries in a RecyclerView, each row holding the badge image, its name and
 * a progress bar with completed and total counts. onCreateViewHolder inflates the row layout and
 * hands the current listener to a BadgeViewHolder, which looks up its child views once.
 * onBindViewHolder then fills those views from the BadgeInfo at the bound position. The items list
 * starts empty, so the adapter reports zero rows until a list is assigned to the public field.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.ClickDispatcher2;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.UtilsKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeQuestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only when a row holder is created. Holders keep their own final copy, so assigning a
     * new listener later does not reach rows that already exist.
     */
    @Nullable
    public OnBadgeClickListener listener;

    @NotNull
    public final Context context;

    /**
     * Both the row count and the bound data come from this list, which is an immutable empty list
     * until it is replaced.
     */
    @NotNull
    public List<BadgeInfo> items;

    public BadgeQuestAdapter(@NotNull final FragmentActivity context) {
        this.context = context;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // getOrNull yields null for a position outside the list, so a bind that arrives after the
        // list shrank leaves the row untouched instead of throwing.
        final BadgeInfo item = (BadgeInfo) CollectionsKt.getOrNull(items, position);
        if (item == null) {
            return;
        }

        final BadgeViewHolder badgeViewHolder =
                viewHolder instanceof BadgeViewHolder ? (BadgeViewHolder) viewHolder : null;
        if (badgeViewHolder == null) {
            return;
        }

        // A new click handler is attached on every bind and carries this holder and the current
        // item, so a recycled row reports the item it now shows.
        badgeViewHolder.itemView.setOnClickListener(new ClickDispatcher2(5, badgeViewHolder, item));

        // The image request is skipped when the row's context fails the isActivityAlive check, and
        // the recycled view keeps whatever drawable it already had.
        final boolean isAlive = ContextUtils.isActivityAlive(badgeViewHolder.itemView.getContext());
        if (isAlive) {
            Glide.with(badgeViewHolder.itemView.getContext())
                    .load(item.img)
                    .into(badgeViewHolder.badgeImage);
        }

        // A null name shows as empty text, so the previous row's title does not stay on a recycled
        // view.
        badgeViewHolder.titleText.setText(item.name == null ? "" : item.name);

        final int completed = item.getProgress();
        badgeViewHolder.progressBar.setProgress(completed);
        // For example, progress 3 and total 10 show "3" beside the bar and the over_n string
        // formatted with 10.
        badgeViewHolder.progressCompleteText.setText(String.valueOf(completed));

        final int total = item.getTotal();
        badgeViewHolder.progressBar.setMax(total);
        badgeViewHolder.progressMaxText.setText(badgeViewHolder.itemView.getContext().getString(R.string.over_n, total));

        // Only the first item carries the "new" mark
        final boolean isNew = position == 0;
        badgeViewHolder.newImage.setVisibility(isNew ? View.VISIBLE : View.GONE);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = UtilsKt.inflateView(context, R.layout.layout_badge_quest_all_list_item, parent, false, "from(context).inflate(R.\u2026list_item, parent, false)");
        return new BadgeViewHolder(view, listener);
    }

    /**
     * Holds the looked-up child views of one row, so binding does not search the layout again each
     * time.
     */
    public static final class BadgeViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        public final OnBadgeClickListener listener;

        @NotNull
        public final AppCompatImageView badgeImage;

        @NotNull
        public final AppCompatTextView titleText;

        @NotNull
        public final ProgressBar progressBar;
        @NotNull
        public final AppCompatTextView progressCompleteText;

        @NotNull
        public final AppCompatTextView progressMaxText;
        @NotNull
        public final AppCompatImageView newImage;

        public BadgeViewHolder(@NotNull final View itemView,
                               @Nullable final OnBadgeClickListener listener) {
            super(itemView);
            this.listener = listener;

            badgeImage = itemView.findViewById(R.id.iv_badge);
            titleText = itemView.findViewById(R.id.tv_title);
            progressBar = itemView.findViewById(R.id.progress_bar);

            progressCompleteText = itemView.findViewById(R.id.tv_progress_complete);
            progressMaxText = itemView.findViewById(R.id.tv_progress_max);

            newImage = itemView.findViewById(R.id.iv_new);
        }
    }

    public interface OnBadgeClickListener {
        void onBadgeClick(@NotNull BadgeInfo item);
    }
}
