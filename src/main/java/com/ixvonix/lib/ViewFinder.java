/*
 * Adapts the painting-task list for the task-finished screen by adding rows around the tasks. Row
 * 0 is always a header built from one lazily inflated view kept in rootView; when spanMode is not
 * 1, row 1 is a title and the last row a footer, and a banner row follows the leading rows when
 * hasSpecialTask is true. getItemCount, getBriefAt and getItemViewType must agree on these
 * offsets, so a change to the row layout has to be made in all three. Every data observer is
 * wrapped in HeaderOffsetAdapterObserver when registered.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ViewFinder extends PaintingTaskListAdapter {
    @NotNull
    public final Context context;

    /**
     * Header view, created on the first type-8 holder and handed to every later one; both find
     * methods return null until then.
     */
    @Nullable
    public View rootView;

    /**
     * 1 selects the single-column layout with no title or footer rows; any other value gets both.
     */
    public final int spanMode;

    @Nullable
    public TaskFinishedListener listener;

    @Nullable
    public final String source;

    public final boolean enabled;

    public final boolean showHeader;

    @Nullable
    public final View findChildViewById(int id) {
        View view = this.rootView;
        if (view != null) return view.findViewById(id);
        return null;
    }

    /**
     * The name is resolved to an id in this app's package before searching rootView; an unknown
     * name resolves to 0.
     */
    @Nullable
    public final View findChildViewByName(@NotNull String name) {
        View view = this.rootView;
        if (view != null) {
            return view.findViewById(this.context.getResources().getIdentifier(name, "id", this.context.getPackageName()));
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        if (this.showHeader && super.getItemCount() > 0) {
            // With 10 tasks, spanMode 2 and no banner this gives 13: header 0, title 1, tasks 2 to
            // 11, footer 12; with a banner it is 14 and the tasks move to 3 to 12.
            int itemCount = super.getItemCount();
            // header rows placed before the task list
            int additionSize = this.spanMode == 1
                    ? this.hasSpecialTask() ? 2 : 1
                    : this.hasSpecialTask() ? 4 : 3;
            return itemCount + additionSize;
        }
        // With no tasks or showHeader off only the header row remains, so the count is 1 even for
        // an empty list.
        return 1;
    }

    public final boolean hasSpecialTask() {
        MiniTaskProvider.instance.getClass();
        // With the config off the banner row never appears.
        if (!MiniTaskConfig.enabled) {
            return false;
        }
        // Scans every item on each call; a single type-6 task removes the banner row, and an empty
        // list yields true.
        for (Object item : this.getItems()) {
            if (((PaintingTaskBrief) item).getTaskType() == 6) {
                return false;
            }
        }
        return true;
    }

    @Override
    @Nullable
    public final PaintingTaskBrief getBriefAt(int position) {
        if (this.showHeader && super.getItemCount() > 0) {
            // Subtracts the same leading-row count that getItemCount adds; for example, spanMode 1
            // with a banner maps position 2 to item 0.
            return this.spanMode == 1
                    ? this.hasSpecialTask() ? super.getBriefAt(position - 2) : super.getBriefAt(position - 1)
                    : this.hasSpecialTask() ? super.getBriefAt(position - 3) : super.getBriefAt(position - 2);
        }
        // Without tasks or with showHeader off, no position maps to a task.
        return null;
    }

    @Override
    public final int getItemViewType(int position) {
        // Single-column mode has no title or footer, so a banner, if any, sits at position 1.
        if (this.spanMode == 1) {
            return position == 0
                    ? 8
                    : this.hasSpecialTask() && position == 1
                    ? 28
                    : super.getItemViewType(position);
        }
        // The footer test relies on getItemCount counting the footer as the last row in multi-span
        // mode.
        return position == 0
                ? 8
                : position == 1
                ? 9
                : this.hasSpecialTask() && position == 2
                ? 28
                : position == this.getItemCount() - 1 ? 10 : super.getItemViewType(position);
    }

    @Override
    public final boolean isRecommendList() {
        return this.enabled;
    }

    @Override
    public final boolean isFinishedList() {
        return NetworkUtils.isNetworkAvailable();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The super binding runs first, so the visibility changes below are applied after it.
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof ScrollDownViewHolder) {
            ScrollDownViewHolder scrollDownViewHolder = (ScrollDownViewHolder) viewHolder;
            // The header body is hidden whenever no tasks are shown, matching the count of 1 in
            // getItemCount.
            boolean visible = this.showHeader && super.getItemCount() > 0;
            View contentView = scrollDownViewHolder.contentView;
            if (contentView != null) {
                contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        } else if (viewHolder instanceof PaintingTaskListAdapter.FinishedTaskViewHolder) {
            PaintingTaskListAdapter.FinishedTaskViewHolder itemViewHolder = (PaintingTaskListAdapter.FinishedTaskViewHolder) viewHolder;
            if (this.spanMode != 1) {
                // In multi-span mode the parity of the adapter position picks the side: odd
                // positions show the start space and border, even ones the end space and border.
                boolean odd = position % 2 != 0;
                View startSpace = itemViewHolder.getStartSpace();
                if (startSpace != null) {
                    startSpace.setVisibility(odd ? View.VISIBLE : View.GONE);
                }
                View startMargin = itemViewHolder.getStartBorderView();
                if (startMargin != null) {
                    startMargin.setVisibility(odd ? View.VISIBLE : View.GONE);
                }
                View endSpace = itemViewHolder.getEndSpace();
                if (endSpace != null) {
                    endSpace.setVisibility(!odd ? View.VISIBLE : View.GONE);
                }
                View endMargin = itemViewHolder.getEndBorderView();
                if (endMargin != null) {
                    endMargin.setVisibility(!odd ? View.VISIBLE : View.GONE);
                }
            } else {
                // Single-column rows drop both spaces and only alternate borders: even positions
                // show the start border, odd ones the end border.
                boolean even = position % 2 == 0;
                View startSpace = itemViewHolder.getStartSpace();
                if (startSpace != null) {
                    startSpace.setVisibility(View.GONE);
                }
                View endSpace = itemViewHolder.getEndSpace();
                if (endSpace != null) {
                    endSpace.setVisibility(View.GONE);
                }
                View startMargin = itemViewHolder.getStartBorderView();
                if (startMargin != null) {
                    startMargin.setVisibility(even ? View.VISIBLE : View.GONE);
                }
                View endMargin = itemViewHolder.getEndBorderView();
                if (endMargin != null) {
                    endMargin.setVisibility(!even ? View.VISIBLE : View.GONE);
                }
            }
        } else if (viewHolder instanceof BannerAdViewHolder && !NetworkUtils.isNetworkAvailable() && this.spanMode == 1) {
            // Reached only when offline in single-column mode, where the banner container and
            // divider are hidden.
            BannerAdViewHolder bannerAdViewHolder = (BannerAdViewHolder) viewHolder;
            View bannerContainer = bannerAdViewHolder.bannerContainer;
            if (bannerContainer != null) {
                bannerContainer.setVisibility(View.GONE);
            }
            View bannerDivider = bannerAdViewHolder.bannerDivider;
            if (bannerDivider != null) {
                bannerDivider.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 28 is checked before the switch and gets the banner layout.
        if (n != 28) {
            switch (n) {
                case 8: {
                    // Inflation happens once; later type-8 holders reuse the same view, and
                    // onViewInflated is not called again.
                    if (this.rootView == null) {
                        // Single-column takes the wallpaper layout; otherwise the source "Easter"
                        // picks the greeting-card layout, then the recommend setting chooses the
                        // simple or the default layout.
                        int layoutId = this.spanMode == 1
                                ? com.norsalix.art.coloring.color.number.paint.princess.R.layout.layout_wallpaper_task_finished_with_scroll_down
                                : Intrinsics.areEqual(this.source, "Easter")
                                ? com.norsalix.art.coloring.color.number.paint.princess.R.layout.layout_task_finished_with_scroll_down_greeting_card
                                : PaintingApplication.ApplicationHolder.isRecommendEnabled()
                                ? com.norsalix.art.coloring.color.number.paint.princess.R.layout.layout_task_finished_with_scroll_down_simple
                                : com.norsalix.art.coloring.color.number.paint.princess.R.layout.layout_task_finished_with_scroll_down;
                        this.rootView = LayoutInflater.from(this.context).inflate(layoutId, viewGroup, false);
                        if (this.spanMode == 1) {
                            int heightPixels = this.context.getResources().getDisplayMetrics().heightPixels;
                            View view = this.rootView;
                            ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                            ViewGroup.LayoutParams layoutParams = group != null ? group.getLayoutParams() : null;
                            if (layoutParams != null) {
                                // The header fills the screen height less 224 dp; if 224 dp
                                // converts to 672 px on a 2000 px screen, the header is 1328 px
                                // tall.
                                layoutParams.height = heightPixels - CoroutineHelper.roundToInt(DensityUtils.dpToPx(224.0f));
                            }
                            View view2 = this.rootView;
                            ViewGroup group2 = view2 instanceof ViewGroup ? (ViewGroup) view2 : null;
                            if (group2 != null) {
                                group2.setLayoutParams(layoutParams);
                            }
                        }
                        TaskFinishedListener taskFinishedListener = this.listener;
                        if (taskFinishedListener != null) {
                            taskFinishedListener.onViewInflated();
                        }
                    }
                    View view = this.rootView;
                    Intrinsics.checkNotNull(view);
                    TaskFinishedListener taskFinishedListener = this.listener;
                    return new ScrollDownViewHolder(view, taskFinishedListener);
                }
                case 9: {
                    return new TitleViewHolder(ViewInflater.inflateView(this.context, com.norsalix.art.coloring.color.number.paint.princess.R.layout.layout_finish_recommend_list_header, viewGroup, false, "from(context).inflate(resId, parent, false)"));
                }
                case 10: {
                    return new FooterViewHolder(ViewInflater.inflateView(this.context, com.norsalix.art.coloring.color.number.paint.princess.R.layout.layout_finish_recommend_list_footer, viewGroup, false, "from(context).inflate(resId, parent, false)"));
                }
                default:
                    return super.onCreateViewHolder(viewGroup, n);
            }
        }
        return new BannerAdViewHolder(ViewInflater.inflateView(this.context, com.norsalix.art.coloring.color.number.paint.princess.R.layout.layout_finish_banner_ad, viewGroup, false, "from(context).inflate(resId, parent, false)"));
    }

    @Override
    public final void registerAdapterDataObserver(@NotNull RecyclerView.AdapterDataObserver adapterDataObserver) {
        Intrinsics.checkNotNullParameter(adapterDataObserver, "observer");
        // Every observer, including the RecyclerView's own, is registered through this wrapper.
        super.registerAdapterDataObserver(new HeaderOffsetAdapterObserver(adapterDataObserver));
    }

    public ViewFinder(@NotNull Context context, @Nullable String source, int spanMode, boolean showHeader) {
        // All flags passed to super are fixed except the third, which is read from
        // NetworkUtils.featureFlag when the adapter is built.
        super(context, false, NetworkUtils.featureFlag.getValue(), false, false, true, 0, false, 0, null, false, false, false, null, false);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.spanMode = spanMode;
        this.showHeader = showHeader;
        this.source = source;
        // Always true, so isRecommendList always returns true.
        this.enabled = true;
    }

    @Override
    public final boolean isStaggered() {
        return false;
    }


    /**
     * This adapter calls onViewInflated once, right after the header view is first inflated.
     */
    public interface TaskFinishedListener {
        void onReady();

        void onViewInflated();
    }
}
