/*
 * Feeds a RecyclerView an endless, shuffled loop over a paged list of painting briefs. submitList
 * records the first non-empty list's size and builds a shuffled index table. getItemCount then
 * reports Integer.MAX_VALUE, and getBriefAt folds any adapter position back through that table to
 * a real item. onBindViewHolder styles each cell by its distance from centerPosition and fires the
 * ready listener once.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScrollAdapter extends PagedListAdapter {

    @NotNull
    public final Context context;
    /**
     * Holds a permutation of 0 to realItemCount-1; getBriefAt reads position i through entry i %
     * size.
     */
    @NotNull
    public final ArrayList<Integer> shuffledIndices;
    /**
     * Compared with raw adapter positions, not item indexes, so with the initial 3 only positions
     * 1 to 5 get shadow or highlight styling.
     */
    public int centerPosition;
    /**
     * Size of the first non-empty list; 0 means no list is held yet, and it is also the guard that
     * makes submitList ignore later lists.
     */
    public int realItemCount;
    public boolean hasNotifiedReady;
    /**
     * Only notified if assigned before the first bind that finds a brief, because hasNotifiedReady
     * is set then and this class never clears it.
     */
    @Nullable
    public OnReadyListener readyListener;

    /**
     * The preview view must exist in the layout, while the background and card views are looked up
     * by resource name and may be null, so binding checks both.
     */
    public static final class AutoScrollViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_FLAG;

        @NotNull
        public final AppCompatImageView previewView;
        @Nullable
        public final AppCompatImageView backgroundView;
        @Nullable
        public final CardView cardView;
        @NotNull
        public final Context context;
        @Nullable
        private final Drawable defaultBackground;
        @Nullable
        private final Drawable defaultForeground;

        public AutoScrollViewHolder(@NotNull Context context, @NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            View findViewById = itemView.findViewById(R.id.iv_preview);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_preview)");
            this.previewView = (AppCompatImageView) findViewById;
            // Ids are resolved by name at runtime through getIdentifier rather than the R class;
            // the field is null when the layout has no matching view.
            this.backgroundView = (AppCompatImageView) itemView.findViewById(context.getResources().getIdentifier("iv_bg", "id", context.getPackageName()));
            this.cardView = (CardView) itemView.findViewById(context.getResources().getIdentifier("view_card", "id", context.getPackageName()));
            this.defaultBackground = this.backgroundView != null ? this.backgroundView.getBackground() : null;
            this.defaultForeground = this.cardView != null ? this.cardView.getForeground() : null;
        }

        static {
            DEFAULT_FLAG = 0;
        }
    }

    public interface OnReadyListener {
        void onReady();
    }

    /**
     * Both callbacks compare only getId with a null-safe equality, so two briefs with the same id
     * count as unchanged even if other fields differ.
     */
    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK;
    static {
        DIFF_CALLBACK = new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object obj, Object obj2) {
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) obj;
                PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) obj2;

                return Intrinsics.areEqual(paintingTaskBrief.getId(), paintingTaskBrief2.getId());
            }

            @Override
            public final boolean areItemsTheSame(Object obj, Object obj2) {
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) obj;
                PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) obj2;

                return Intrinsics.areEqual(paintingTaskBrief.getId(), paintingTaskBrief2.getId());
            }
        };
    }

    public AutoScrollAdapter(@NotNull Context context) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.centerPosition = 3;
        this.shuffledIndices = new ArrayList<>();
    }

    /**
     * A held list makes the count Integer.MAX_VALUE so scrolling never reaches an end; 0 before
     * any list keeps the view empty.
     */
    @Override
    public final int getItemCount() {
        int itemSize = realItemCount;
        if (itemSize == 0) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    /**
     * A null brief also yields type 2; onCreateViewHolder maps 3 to the wallpaper layout and every
     * other type to the standard one.
     */
    @Override
    public final int getItemViewType(int i) {
        PaintingTaskBrief briefModel = getBriefAt(i);
        if ((briefModel != null && briefModel.getTaskType() == 1 ? 1 : 0) != 0) {
            return 3;
        }
        return 2;
    }

    /**
     * Before any list is held it reads getItem directly. Otherwise, with 5 items and
     * shuffledIndices [3, 0, 4, 1, 2], position 7 takes entry 7 % 5 = 2, which is 4, and 4 % 5 = 4
     * selects getItem(4). An IndexOutOfBoundsException from either lookup goes to ErrorReporter
     * and the result is null.
     */
    @Nullable
    public final PaintingTaskBrief getBriefAt(int i) {
        if (realItemCount == 0) {
            return (PaintingTaskBrief) getItem(i);
        }
        PaintingTaskBrief getItemResult = null;
        try {
            int index = i % this.shuffledIndices.size();
            getItemResult = ((PaintingTaskBrief) getItem(
                    this.shuffledIndices.get(index) % realItemCount
            ));
        } catch (IndexOutOfBoundsException e) {
            ErrorReporter.report(e);
        }
        return getItemResult;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AutoScrollViewHolder viewHolder2 = (AutoScrollViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "viewHolder");
        PaintingTaskBrief briefModel = getBriefAt(i);
        if (briefModel != null) {
            int centerItem = this.centerPosition;
            // Defaults are restored first because holders are recycled and would otherwise keep
            // the shadow or frame of the position they last showed.
            View view = viewHolder2.backgroundView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                view.setBackground(viewHolder2.defaultBackground);
            }
            if (viewHolder2.cardView != null) {
                viewHolder2.cardView.setForeground(viewHolder2.defaultForeground);
            }
            // One step from the centre gets the first shadow colour and the item frame; two steps
            // away gets the second colour and the same frame.
            if (i == centerItem - 1 || i == centerItem + 1) {
                View view2 = viewHolder2.backgroundView;
                if (view2 != null) {
                    view2.setBackgroundColor(viewHolder2.context.getColor(R.color.gallery_shadow_color_1));
                }
                View view3 = viewHolder2.cardView;
                if (view3 != null) {
                    view3.setForeground(AppCompatResources.getDrawable(viewHolder2.context, R.drawable.bg_auto_scroll_item));
                }
            }
            if (i == centerItem - 2 || i == centerItem + 2) {
                View view4 = viewHolder2.backgroundView;
                if (view4 != null) {
                    view4.setBackgroundColor(viewHolder2.context.getColor(R.color.gallery_shadow_color_2));
                }
                View view5 = viewHolder2.cardView;
                if (view5 != null) {
                    view5.setForeground(AppCompatResources.getDrawable(viewHolder2.context, R.drawable.bg_auto_scroll_item));
                }
            }
            // The centre cell hides its background view and shows the selected frame only while
            // NetworkUtils.autoScrollSelectHighlight holds true.
            if (i == centerItem) {
                View view6 = viewHolder2.backgroundView;
                if (view6 != null) {
                    view6.setVisibility(View.GONE);
                }
                if (((Boolean) NetworkUtils.autoScrollSelectHighlight.getValue()).booleanValue()) {
                    View cardView = viewHolder2.cardView;
                    if (cardView != null) {
                        cardView.setForeground(AppCompatResources.getDrawable(viewHolder2.context, R.drawable.bg_auto_scroll_item_select));
                    }
                }
            }
            // Posting defers the work to the UI thread's queue, after this bind returns, with the
            // holder and brief captured.
            viewHolder2.previewView.post(new CallbackDispatcher(8, viewHolder2, briefModel));
            // A null brief skips both the styling and this notification.
            if (!this.hasNotifiedReady) {
                this.hasNotifiedReady = true;
                OnReadyListener onReadyListener = this.readyListener;
                if (onReadyListener != null) {
                    onReadyListener.onReady();
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int layoutId = viewType == 3 ? R.layout.layout_auto_scroll_item_wallpaper : R.layout.layout_auto_scroll_item;
        return new AutoScrollViewHolder(this.context, android.view.LayoutInflater.from(this.context).inflate(layoutId, viewGroup, false));
    }

    // Builds the shuffled index order once, from the first non-empty list.
    @Override
    public final void submitList(@NotNull PagedList pagedList) {
        // While a list is held every later call returns here, so super.submitList never sees newer
        // lists; an empty list leaves realItemCount at 0 and lets the next call through.
        if (this.realItemCount != 0) {
            return;
        }
        this.realItemCount = pagedList.size();
        this.shuffledIndices.clear();
        int count = this.realItemCount;
        for (int i = 0; i < count; i++) {
            shuffledIndices.add(i, Integer.valueOf(i));
        }
        // The shuffle happens before super.submitList so the first bind already sees the final
        // order.
        Collections.shuffle(shuffledIndices);
        super.submitList(pagedList);
    }
}
