/*
 * Shows a numbered ranking list built on the painting-task list adapter. Each row uses a
 * ranking-specific layout, while the base adapter does the normal task binding. On top of that,
 * each row shows its 1-based rank in a label whose background badge depends on the rank. The view
 * holder extends the base task holder, so base binding and the task listener still apply to
 * ranking rows.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RankingListAdapter extends PaintingTaskListAdapter {
    @NotNull
    public final Context context;

    /**
     * Hands the base adapter a fixed set of constructor arguments. The activity is also kept here
     * because row inflation below needs it.
     */
    public RankingListAdapter(@NotNull FragmentActivity context) {
        super(context, false,
                true, false, false, false,
                0, false, 0, null,
                false, false, false,
                null, false, 29600);
        this.context = context;
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context inflaterContext = context;
        // Inflating with attachToRoot false leaves attaching to the RecyclerView, while passing
        // the parent still lets the row's layout params be resolved.
        View itemView = LayoutInflater.from(inflaterContext)
                .inflate(R.layout.layout_ranking_content_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Rows get the base adapter's task listener, so taps reach the same handler as in the base
        // task list.
        return new RankingListAdapter.RankingViewHolder(itemView,
                taskListener);
    }

    @Override
    public final boolean isStaggered() {
        return false;
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The base binding runs first, and the rank text and badge are then set on top of it.
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof RankingListAdapter.RankingViewHolder) {
            // Positions are zero-based, so position 0 shows rank 1. Ranks 1, 2 and 3 each get
            // their own badge drawable, and every higher rank shares img_ranking_tag4; for
            // example, position 5 gives rank 6 and the fourth badge.
            int ranking = position + 1;
            ((RankingListAdapter.RankingViewHolder) viewHolder).rankText.setText(String.valueOf(ranking));
            ((RankingListAdapter.RankingViewHolder) viewHolder).rankText.setBackgroundResource(
                    ranking != 1 ? (
                            ranking != 2 ? (
                                    ranking != 3 ? R.drawable.img_ranking_tag4
                                            : R.drawable.img_ranking_tag3
                                    )
                                    : R.drawable.img_ranking_tag2
                            )
                            : R.drawable.img_ranking_tag1);
        }
    }

    public static final class RankingViewHolder extends PaintingTaskListAdapter.PaintingTaskViewHolder {
        @NotNull
        public final AppCompatTextView rankText;

        public RankingViewHolder(@NotNull final View itemView,
                                 @Nullable PaintingTaskListAdapter.TaskActionListener taskListener) {
            super(itemView, taskListener, 0);
            // The rank label is looked up once per holder, so binding can reuse it without
            // searching the row again.
            View found = itemView.findViewById(R.id.tv_ranking);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_ranking)");
            this.rankText = (AppCompatTextView) found;
            found = itemView.findViewById(R.id.iv_preview);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_preview)");
            AppCompatImageView previewImage = (AppCompatImageView) found;
        }
    }
}
