/*
 * Receives the result of a painting-task lookup and rebuilds the daily task screen of a
 * PaintingTaskFragment. On error it shows fallbackList. On success the result is a set of
 * collected task ids, which it stamps onto each brief of pagedList. It then lays out a 4- or
 * 2-column grid, syncs rewarded dates and submits the list; when the daily banner flag is set it
 * also draws the fragment's selected task. Last it reveals the list, stops the refresh spinner,
 * scrolls once to a task id from the fragment arguments and may open today's task once. The
 * fragment's adapter and task list view must exist before either callback runs.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaintingTaskLoadCallback implements PaintingTaskHelper.ResultCallback {
    public final PaintingTaskFragment fragment;

    /**
     * Briefs shown on success; their collect flags are rewritten in place.
     */
    public final PagedList<PaintingTaskBrief> pagedList;

    /**
     * Context used for the rewarded-date store in BannerThemes and for the local image paths.
     */
    public final Activity activity;

    public final PagedList<PaintingTaskBrief> fallbackList;

    public PaintingTaskLoadCallback(PaintingTaskFragment fragment, PagedList<PaintingTaskBrief> pagedList, Activity activity, PagedList<PaintingTaskBrief> fallbackList) {
        this.fragment = fragment;
        this.pagedList = pagedList;
        this.activity = activity;
        this.fallbackList = fallbackList;
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
        // A detached fragment gets no updates on error.
        if (fragment.isDetached()) {
            return;
        }
        DailyTaskAdapter adapter = fragment.paintingTaskAdapter;
        if (adapter != null) {
            adapter.submitTasks(fallbackList);
            View recyclerView = fragment.taskList;
            if (recyclerView != null) {
                // 0 is View.VISIBLE; the list is shown with the fallback tasks, and the spinner
                // stops only if a refresh layout exists.
                recyclerView.setVisibility(0);
                SwipeRefreshLayout swipeRefreshLayout = fragment.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            } else {
                // Intrinsics.throwUninitializedPropertyAccessException throws, so the throw null after it is never reached. A missing view
                // is an error, not a silent skip.
                Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
            throw null;
        }
    }

    @Override
    public final void onSuccess(final Object result) {
        // The result must be a Set of task ids; anything else fails this cast before the null
        // check.
        final Set collectedTaskIds = (Set) result;
        Intrinsics.checkNotNullParameter(collectedTaskIds, "result");
        // A detached fragment or an empty pagedList leaves the screen exactly as it was.
        if (!fragment.isDetached() && !pagedList.isEmpty()) {
            // Tablets get 4 grid columns, other devices 2.
            GridLayoutManager layoutManager = new GridLayoutManager(fragment.getContext(),
                    DeviceUtils.isTablet(fragment.getContext()) ? 4 : 2);
            // 1 is vertical orientation; per-item span sizes come from PaintingSpanSizeLookup
            // bound to the fragment.
            layoutManager.setOrientation(1);
            layoutManager.setSpanSizeLookup(new PaintingSpanSizeLookup(fragment));
            RecyclerView recyclerView = fragment.taskList;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                throw null;
            }
            recyclerView.setLayoutManager(layoutManager);

            // Mark which tasks are in the collected set
            Iterator<PaintingTaskBrief> iterator = pagedList.iterator();
            while (iterator.hasNext()) {
                final PaintingTaskBrief brief = iterator.next();
                // Sets both 1 and 0, so a brief no longer in the collected set loses a collect
                // mark left over from an earlier result.
                if (collectedTaskIds.contains(brief.getId())) {
                    brief.setCollect(1);
                } else {
                    brief.setCollect(0);
                }
            }

            // With saveFinishedDates on, every Done brief with a non-empty date has that date
            // stored as rewarded. This runs before the adapter sync below, so those dates reach
            // the adapter in this same pass.
            if ((Boolean) FeatureFlags.saveFinishedDates.getValue()) {
                // Finished tasks that carry a date
                List<PaintingTaskBrief> finishedTasks = new ArrayList<>();
                for (PaintingTaskBrief brief : pagedList) {
                    if (brief.getExecuteStatus() == ExecuteStatus.Done && brief.getDate().length() > 0) {
                        finishedTasks.add(brief);
                    }
                }
                for (PaintingTaskBrief brief : finishedTasks) {
                    fragment.getDailyViewModel();
                    BannerThemes.addRewardedDate(activity, brief.getDate());
                }
            }

            if (FeatureFlags.isDailyBannerEnabled()) {
                final DailyTaskAdapter adapter = fragment.paintingTaskAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                    throw null;
                }
                fragment.getDailyViewModel();
                List dates = BannerThemes.getRewardedDates(activity);
                // Clear then addAll makes the adapter's rewarded dates mirror the store exactly,
                // dropping any date the store no longer has.
                adapter.rewardedDates.clear();
                adapter.rewardedDates.addAll(dates);
            }

            DailyTaskAdapter adapter = fragment.paintingTaskAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                throw null;
            }
            if (FeatureFlags.isPagedListKeptEnabled() || FeatureFlags.isDailyRewardEnabled()
                    || FeatureFlags.isTaskListCacheEnabled() || FeatureFlags.isCollectListEnabled()) {
                // The adapter keeps a reference to pagedList only when one of these four flags is
                // on; submitTasks runs either way.
                adapter.pagedList = pagedList;
            }
            adapter.submitTasks(pagedList);

            if (FeatureFlags.isDailyBannerEnabled()) {
                PaintingTaskBrief bannerTask = PaintingTaskFragment.selectedTask;
                if (bannerTask != null) {
                    fragment.getDailyViewModel();
                    // The selected task counts as rewarded when its date is in the store. If it is
                    // not, the lock shows (0, visible) and the preview and progress views go (8,
                    // gone); a rewarded task gets the reverse.
                    boolean notRewarded = !BannerThemes.getRewardedDates(activity).contains(bannerTask.getDate());
                    View v = fragment.lockIcon;
                    if (v != null) {
                        v.setVisibility(notRewarded ? 0 : 8);
                    }

                    v = fragment.previewImage;
                    if (v != null) {
                        v.setVisibility(!notRewarded ? 0 : 8);
                    }

                    v = fragment.progressText;
                    if (v != null) {
                        v.setVisibility(!notRewarded ? 0 : 8);
                    }

                    v = fragment.progressIcon;
                    if (v != null) {
                        v.setVisibility(!notRewarded ? 0 : 8);
                    }

                    fragment.getDailyViewModel();
                    PaintingTask.Companion companion = PaintingTask.Companion;
                    String preview = companion.getPreviewPath(activity, bannerTask.getId());
                    String contourPath = companion.getContourImagePath(activity, bannerTask.getId());
                    // Fall back to the contour image when there is no stored preview
                    if (TextUtils.isEmpty(preview) || !FileUtils.exists(preview)) {
                        if (!TextUtils.isEmpty(contourPath) && FileUtils.exists(contourPath)) {
                            preview = contourPath;
                        } else {
                            preview = null;
                        }
                    }

                    // A Done task records its date when either flag allows. It shows
                    // previewFinish, or the brief's preview when previewFinish is null.
                    if (bannerTask.getExecuteStatus() == ExecuteStatus.Done) {
                        if (FeatureFlags.isSaveDoneBannerEnabled() || FeatureFlags.isDailyRewardEnabled()) {
                            fragment.getDailyViewModel();
                            BannerThemes.addRewardedDate(activity, bannerTask.getDate());
                        }

                        String previewFinish = bannerTask.getPreviewFinish();
                        String src = previewFinish == null ? bannerTask.getPreview(true, bannerTask.isWallPaper()) : previewFinish;
                        fragment.loadPreviewImage(activity, bannerTask.isWallPaper(), src);
                    } else if (preview != null) {
                        boolean processing = bannerTask.getExecuteStatus() == ExecuteStatus.Processing;
                        AppCompatImageView previewImage = fragment.previewImage;
                        if (previewImage != null) {
                            previewImage.setImageResource(android.R.color.transparent);
                        }

                        v = fragment.previewImage;
                        if (v != null) {
                            v.setVisibility(0);
                        }

                        if (ContextUtils.isActivityAlive(activity)) {
                            v = fragment.previewImage;
                            if (v != null) {
                                // The load is posted to the view's queue, so it runs later on the
                                // UI thread; it is only posted while the activity is alive.
                                v.post(new ImageLoadRunnable(activity, fragment, preview, processing));
                            }
                        }
                    } else {
                        // With no local image, the brief's own preview is loaded with the
                        // wallpaper argument false.
                        fragment.loadPreviewImage(activity, false, bannerTask.getPreview(true, bannerTask.isWallPaper()));
                    }

                    // Runs after the reward-based visibility above. Done and None always hide the
                    // progress text and icon, even for a rewarded task.
                    switch (bannerTask.getExecuteStatus()) {
                        case Done:
                        case None:
                            View progressText = fragment.progressText;
                            if (progressText != null) {
                                progressText.setVisibility(8);
                            }

                            View progressImage = fragment.progressIcon;
                            if (progressImage != null) {
                                progressImage.setVisibility(8);
                            }
                            break;
                        case Processing:
                            if ((Boolean) FeatureFlags.useProgressView.getValue()) {
                                AppCompatImageView progressView = fragment.progressIcon;
                                // progressIcon is typed as AppCompatImageView, so the progress is
                                // set only when the view really is a ProgressImageView2.
                                ProgressImageView2 progressImageView = progressView instanceof ProgressImageView2 ? (ProgressImageView2) progressView : null;
                                if (progressImageView != null) {
                                    progressImageView.setProgress(bannerTask.getPercentage());
                                }
                            } else {
                                TextView percentText = fragment.progressText;
                                if (percentText != null) {
                                    // A percentage of 40 shows as "40%".
                                    percentText.setText(bannerTask.getPercentage() + "%");
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            View recyclerView2 = fragment.taskList;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                throw null;
            }
            // The list is revealed and the spinner stopped only after the adapter and banner work
            // above.
            recyclerView2.setVisibility(0);
            SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }

            Bundle args = fragment.getArguments();
            String taskId = args != null ? args.getString("taskId") : null;
            // A blank or missing taskId skips the scroll.
            if (taskId != null && !StringsKt.isBlank(taskId)) {
                PaintingTaskBrief matchedTask = null;
                Iterator taskIterator = fragment.getAllTasks().iterator();
                while (taskIterator.hasNext()) {
                    PaintingTaskBrief candidate = (PaintingTaskBrief) taskIterator.next();
                    // The first task with a matching id supplies the date; with no match,
                    // scrollToDate gets null.
                    if (Intrinsics.areEqual(candidate.getId(), taskId)) {
                        matchedTask = candidate;
                        break;
                    }
                }
                fragment.scrollToDate(matchedTask != null ? matchedTask.getDate() : null);
                Bundle currentArgs = fragment.getArguments();
                if (currentArgs != null) {
                    // Blanking the argument to "" keeps later successful loads from scrolling
                    // again.
                    currentArgs.putString("taskId", "");
                }
            }

            Bundle openArgs = fragment.getArguments();
            boolean openTodayTask = openArgs != null ? openArgs.getBoolean("open_today_task", false) : false;
            // A non-empty snapshot is required before findTodayTask, whose result is used without
            // a null check.
            if (openTodayTask && !pagedList.snapshot().isEmpty()) {
                // todayTaskOpened keeps today's task from opening more than once, even though the
                // open_today_task argument stays set.
                if (!fragment.todayTaskOpened) {
                    fragment.getDailyViewModel();
                    PaintingTaskBrief todayTask = BannerThemes.findTodayTask(pagedList.snapshot());
                    if (todayTask.getExecuteStatus() == ExecuteStatus.Done) {
                        // A finished task opens its detail dialog and clears pendingTask; any
                        // other status opens the task itself.
                        PaintingTaskFragment.showTaskDetailDialog(fragment, todayTask.getId());
                        fragment.pendingTask = null;
                    } else {
                        PaintingTaskFragment.openTask(fragment, todayTask);
                    }
                    fragment.todayTaskOpened = true;
                }
            }
        }
    }
}
