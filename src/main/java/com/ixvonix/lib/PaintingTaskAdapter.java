/*
 * Shows a RecyclerView list of user-made painting tasks with like counts, built on
 * PaintingTaskListAdapter. Type 6 rows inflate a LikeViewHolder, and onBindViewHolder fills its
 * icon and count after the base class binds the row. Type 5 is an upload header at position 0,
 * shown only while showUploadHeader is on, and its click goes to the UploadListener. getBriefAt
 * shifts positions past that header. Every registered data observer is wrapped in
 * HeaderOffsetAdapterObserver first.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaintingTaskAdapter extends PaintingTaskListAdapter {
    /**
     * Final, and set false by the constructor. The view-type and position branches below key off
     * it.
     */
    public final boolean showUploadHeader;
    @Nullable
    public UploadListener listener;
    /**
     * Picks the local item layout for type 6 rows. The constructor fixes it to true.
     */
    public final boolean useLocalLayout;
    @NotNull
    public final Context context3;

    public interface UploadListener {
        void onUploadClick();
    }

    public static final class UploadViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public UploadViewHolder(@NotNull View itemView, @Nullable UploadListener listener) {
            super(itemView);
            // Clicks anywhere on the header row go to DispatchClickListener, together with the
            // listener (which may be null) and the code 19.
            itemView.setOnClickListener(new DispatchClickListener(listener, 19));
        }
    }

    public PaintingTaskAdapter(@NotNull Context context) {
        super(context, true, true, false, false, false, 0, false, 0, null, false, false, false, null, false, 29600);
        this.context3 = context;
        this.useLocalLayout = true;
        this.showUploadHeader = false;
    }

    @Override
    public final int getItemCount() {
        if (!BooleanConstants.FALSE_21) {
            return 0;
        }
        return this.showUploadHeader ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the header (5) only while showUploadHeader is on. Every other row, and
        // every row when the header is off, is a type 6 task row.
        return (!this.showUploadHeader || position != 0) ? 6 : 5;
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // The base class binds the shared task fields first. This method only adds the like icon
        // and count for LikeViewHolder rows.
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof LikeViewHolder) {
            int iconRes = 0;
            boolean liked = false;
            // getBriefAt applies the header offset. A null brief leaves the like views as they
            // were.
            PaintingTaskBrief taskAt = getBriefAt(position);
            if (taskAt != null) {
                int displayedLikes = 1;
                if (taskAt.getUgcLiked()) {
                    liked = true;
                }
                // A liked task shows one more than the stored likes, so 4 shows 5. A liked task
                // the user owns shows the stored count raised to at least 1, so 0 shows 1. An
                // unliked task shows the stored count.
                if (liked) {
                    if (taskAt.getUgcOwn()) {
                        displayedLikes = taskAt.getLikes();
                        if (displayedLikes < 1) {
                            displayedLikes = 1;
                        }
                    } else {
                        displayedLikes = 1 + taskAt.getLikes();
                    }
                } else {
                    displayedLikes = taskAt.getLikes();
                }
                LikeViewHolder likeViewHolder = (LikeViewHolder) viewHolder;
                likeViewHolder.likeCount.setText(String.valueOf(displayedLikes));
                AppCompatImageView appCompatImageView = likeViewHolder.likeIcon;
                // The icon follows the same liked flag as the count above.
                if (taskAt.getUgcLiked()) {
                    iconRes = R.drawable.ic_like_liked;
                } else {
                    iconRes = R.drawable.ic_like_normal;
                }
                appCompatImageView.setImageResource(iconRes);
            }
        }
    }

    public static final class LikeViewHolder extends PaintingTaskViewHolder {
        @NotNull
        public final AppCompatImageView likeIcon;
        @NotNull
        public final AppCompatTextView likeCount;

        public LikeViewHolder(@NotNull View itemView, @Nullable TaskActionListener listener) {
            super(itemView, listener, 0);
            // Both ids must exist in whichever layout onCreateViewHolder inflated. If one is
            // missing, its field is null and binding throws when it sets the view.
            View findViewById = itemView.findViewById(R.id.iv_like);
            this.likeIcon = (AppCompatImageView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tv_like_count);
            this.likeCount = (AppCompatTextView) findViewById2;
        }
    }

    @Override
    @Nullable
    public final PaintingTaskBrief getBriefAt(int position) {
        // With the header on, adapter position p maps to base item p - 1, so position 3 reads item
        // 2.
        if (this.showUploadHeader) {
            return super.getBriefAt(position - 1);
        }
        return super.getBriefAt(position);
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Type 5 builds the header and type 6 a task row with like views. Any other type falls
        // back to the base adapter's holders.
        if (viewType == 5) {
            return new UploadViewHolder(UtilsKt.inflateView(this.context3, R.layout.layout_ugc_upload_item, parent, false, "from(context).inflate(R.…load_item, parent, false)"), this.listener);
        }
        if (viewType != 6) {
            return super.onCreateViewHolder(parent, viewType);
        }
        int layoutResId = R.layout.layout_ugc_task_brief_item;
        // The same LikeViewHolder is used for both layouts, so both layouts need iv_like and
        // tv_like_count.
        if (this.useLocalLayout) {
            layoutResId = R.layout.layout_local_ugc_task_brief_item;
        }
        // Row actions go to the base class's taskListener.
        return new LikeViewHolder(UtilsKt.inflateView(this.context3, layoutResId, parent, false, "from(context).inflate(layoutResId, parent, false)"), this.taskListener);
    }

    @Override
    public final void registerAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver observer) {
        // Every observer is wrapped before the base class registers it, so notifications reach it
        // through HeaderOffsetAdapterObserver.
        super.registerAdapterDataObserver(new HeaderOffsetAdapterObserver(observer));
    }
}
