/*
 * Single click listener whose kind picks one of three handlers; the meaning of holder, context and
 * payload depends on that kind. Kind 0 toggles a task dialog's preview animation, and kind 1
 * defers a task-list row action to the row view. Any other kind applies a one-time like to a news
 * item.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.activity.fragment.TaskRefreshContinuation;
import com.norsalix.art.model.NewsInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class TaggedClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select their own cases, and any other value falls to the like handler.
     */
    public final int kind;
    public final Object holder;
    public final Object context;
    public final Object payload;

    public TaggedClickListener(int kind, Object holder, Object context, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    TaskDetailDialog dialog = (TaskDetailDialog) holder;
                    FragmentActivity activity = (FragmentActivity) context;
                    String payload = (String) this.payload;
                    String tag = TaskDetailDialog.TAG;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(activity, "$parentActivity");
                    // A running preview is stopped, then the follow-up action carrying the payload
                    // string is posted to the animation view so it runs after the current message.
                    // If there is no view, nothing is posted.
                    if (dialog.isPreviewRunning) {
                        dialog.stopPreviewAnimation();
                        View ivPreviewAnimation = dialog.ivPreviewAnimation;
                        if (ivPreviewAnimation != null) {
                            ivPreviewAnimation.post(new ActionRunnable6(2, dialog, payload));
                        }
                    } else {
                        // Otherwise the contour render starts, the section index goes back to 0,
                        // and the task refresh runs on the IO dispatcher in a new scope with its
                        // own Job.
                        ContourFrameRenderer previewAnimator = dialog.previewAnimator;
                        if (previewAnimator != null) {
                            previewAnimator.renderContour(activity);
                        }
                        dialog.sectionIndex = 0;
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TaskRefreshContinuation(dialog));
                    }
                    return;
                }
            case 1:
                {
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
                    TaskListAdapter owner = (TaskListAdapter) context;
                    PaintingTaskBrief task = (PaintingTaskBrief) payload;
                    int index = TaskListAdapter.INDEX;
                    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(task, "$task");
                    // Posting to itemView runs the task later on the view's queue instead of
                    // inside this click.
                    viewHolder.itemView.post(new AnimatedGifTask(17, viewHolder, owner, task));
                    return;
                }
            default:
                {
                    NewsViewHolder holder = (NewsViewHolder) this.holder;
                    NewsInfo item = (NewsInfo) this.context;
                    NewsAdapter adapter = (NewsAdapter) payload;
                    DiffUtil.ItemCallback diffCallback = NewsAdapter.DIFF_CALLBACK;
                    Intrinsics.checkNotNullParameter(holder, "$holder");
                    Intrinsics.checkNotNullParameter(item, "$item");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    // A selected heart icon marks an item already liked, so a second click changes
                    // nothing. Items whose id is "invalid_id" are also skipped.
                    if (!holder.heartIcon.isSelected() && !Intrinsics.areEqual(item.getId(), "invalid_id")) {
                        adapter.listener.onLikeClick(item.getId());
                        item.setHeart(true);
                        holder.heartIcon.setSelected(true);
                        adapter.heartIds.add(item.getId());
                        // The count is raised locally and shown at once, e.g. 41 becomes 42,
                        // alongside the listener call and the stored heart id.
                        item.setLike(item.getLike() + 1L);
                        holder.heartCountText.setText(NewsViewHolder.formatCount(item.getLike()));
                    }
                    return;
                }
        }
    }
}
