/*
 * Bundles three unrelated deferred actions into one Runnable. A constructor stores an id and up to
 * three untyped arguments, and run() casts those arguments back to the types its branch expects.
 * Because the slots are plain Object, passing the wrong type for an id fails only when run()
 * executes, with a ClassCastException. The id-18 convenience constructor fills the slots in a
 * different order from its parameter list.
 */
package com.ixvonix.lib;

import android.graphics.Point;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of three deferred calls chosen by id, passing up to three stored arguments: id 16 starts
 * the daily badge screen's pumpkin animation (TaskRunnable 9), id 17 reports a task view's centre to
 * the list's listener, id 18 plays a finished picture's GIF. The fields are final, so the chosen
 * call and its arguments are fixed once the task is built.
 */
public final class AnimatedGifTask implements Runnable {
    public final int id;
    /**
     * The slots' meaning and order differ per id: for id 18 the second slot is the file path and
     * the third is the loading view, not the other way round.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public AnimatedGifTask(int id, Object first, Object second, Object third) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Runs the deferred call selected by id with the three stored arguments.
    @Override
    public final void run() {
        // Any other id does nothing.
        switch (this.id) {
            case 16:
                {
                    DailyBadgeFragment fragment = (DailyBadgeFragment) this.first;
                    Point targetPoint = (Point) this.second;
                    PaintingTaskBrief task = (PaintingTaskBrief) this.third;
                    String tag = DailyBadgeFragment.TAG;
                    // Each stored argument is null-checked before any work, so a null slot throws
                    // NullPointerException and nothing is posted.
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(targetPoint, "$targetPoint");
                    Intrinsics.checkNotNullParameter(task, "$task");
                    ListScreenBinding binding = fragment.binding;
                    // A null binding means the fragment's binding was never assigned.
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null only satisfies the compiler.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Posting defers the follow-up (TaskRunnable type 9) to the view's UI message
                    // queue instead of running it inline.
                    binding.rootView.post(new TaskRunnable(9, fragment, targetPoint, task));
                    return;
                }
            case 17:
                {
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                    PaintingTaskListAdapter adapter = (PaintingTaskListAdapter) this.second;
                    PaintingTaskBrief task = (PaintingTaskBrief) this.third;
                    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(task, "$task");
                    // getLocationOnScreen writes the view's left edge to index 0 and its top edge
                    // to index 1, in screen pixels.
                    int[] location = new int[2];
                    PaintingTaskListAdapter.PaintingTaskViewHolder holder = (PaintingTaskListAdapter.PaintingTaskViewHolder) viewHolder;
                    holder.itemView.getLocationOnScreen(location);
                    PaintingTaskListAdapter.TaskActionListener listener = adapter.taskListener;
                    // With no listener set, the location is computed but nothing is reported.
                    if (listener != null) {
                        int left = location[0];
                        // Adds half the view's size to its corner. For example, left 40 and width
                        // 301 give 150 + 40 = 190, because integer division drops the odd half
                        // pixel.
                        int centerX = holder.itemView.getWidth() / 2 + left;
                        int top = location[1];
                        int centerY = holder.itemView.getHeight() / 2 + top;
                        listener.onItemLongPress(new Point(centerX, centerY), task);
                    }
                    return;
                }
            case 18:
                {
                    AppCompatImageView ivPreview = (AppCompatImageView) this.first;
                    View ivLoading = (View) this.third;
                    String path = (String) this.second;
                    int layoutId = EventDetailAdapter.TaskViewHolder.STABLE;
                    Intrinsics.checkNotNullParameter(ivPreview, "$ivPreview");
                    Intrinsics.checkNotNullParameter(ivLoading, "$ivLoading");
                    Intrinsics.checkNotNullParameter(path, "$path");
                    // Nothing is loaded and the loading view is left as it was unless the
                    // preview's context is reported as a live activity.
                    if (ContextUtils.isActivityAlive(ivPreview.getContext())) {
                        // 0 is View.VISIBLE, so the loading view shows until the listener it is
                        // handed to acts on load completion.
                        ivLoading.setVisibility(0);
                        BaseRequestOptions options = Glide.with(ivPreview.getContext()).asGif().addListener(new HideViewOnLoadListener(ivLoading))
                                .load(new File(path));
                        Intrinsics.checkNotNullExpressionValue(options, "ivLoading: View, path: S\u2026        .load(File(path))");
                        // A width of 0 means the preview is not laid out yet. In that case no
                        // request is issued, and the loading view just made visible stays shown.
                        if (ivPreview.getWidth() > 0) {
                            // Caps the decode size at 512 px and keeps it square (height = width ×
                            // 1.0). An 800 px wide view loads at 512×512, and a 300 px one at
                            // 300×300.
                            int min = Math.min(ivPreview.getWidth(), 512);
                            ((RequestBuilder) options.override(min, (int) (min * 1.0F))).into(ivPreview);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Builds an id-18 task. ivPreview goes to the first slot, path to the second and ivLoading to
     * the third, matching the casts in run().
     */
    public AnimatedGifTask(AppCompatImageView ivLoading, AppCompatImageView ivPreview, String path) {
        this.id = 18;
        this.first = ivPreview;
        this.third = ivLoading;
        this.second = path;
    }
}
