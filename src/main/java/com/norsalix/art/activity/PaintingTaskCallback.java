/*
 * Receives the task list adapter's action events for ModuleEventDetailActivity, which builds this
 * callback in its constructor. Only item clicks and tag clicks lead anywhere: both go to the
 * activity's TaskClickHandler. Long press falls back to the interface's default. Every other event
 * is ignored, and play clicks only get a null check.
 */
package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;

import com.ixvonix.lib.PaintingTaskListAdapter;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskCallback
    implements PaintingTaskListAdapter.TaskActionListener
{
    public final ModuleEventDetailActivity activity;

    public PaintingTaskCallback(ModuleEventDetailActivity moduleeventdetailactivity)
    {
        activity = moduleeventdetailactivity;
    }

    @Override
    public final void onCollectClick(@NotNull PaintingTaskBrief paintingtaskbrief)
    {
    }

    @Override
    public final void onDismissed()
    {
    }

    @Override
    public final void onItemClick(@NotNull PaintingTaskBrief paintingtaskbrief, boolean flag)
    {
        Intrinsics.checkNotNullParameter(paintingtaskbrief, "task");
        // The flag from the adapter is passed unchanged to onTaskReady.
        activity.eventListener.onTaskReady(paintingtaskbrief, flag);
    }

    @Override
    public final void onItemLongPress(@NotNull Point point, @NotNull PaintingTaskBrief paintingtaskbrief)
    {
        // No behaviour of its own here; the interface default decides.
        PaintingTaskListAdapter.TaskActionListener.super.onItemLongPress(point, paintingtaskbrief);
    }

    @Override
    public final void onLoadMore()
    {
    }

    @Override
    public final void onOffsetChanged(float x, float y)
    {
    }

    @Override
    public final void onPlayClick(int position, @NotNull PaintingTaskBrief paintingtaskbrief)
    {
        // Only checks that the task is non-null; nothing happens afterwards.
        Intrinsics.checkNotNullParameter(paintingtaskbrief, "task");
    }

    @Override
    public final void onPreviewAnimate(boolean enable, @Nullable View flyView, @Nullable View replaceView)
    {
    }

    @Override
    public final void onRefresh()
    {
    }

    @Override
    public final void onRetry()
    {
    }

    @Override
    public final void onScrollEnd()
    {
    }

    @Override
    public final void onSharePreview(@NotNull int colors[], @NotNull PaintingTaskBrief paintingtaskbrief, int position, boolean flag, @NotNull Bitmap bitmap, boolean removeAd)
    {
    }

    @Override
    public final void onTagClick(int position, @NotNull PaintingTaskBrief paintingtaskbrief)
    {
        Intrinsics.checkNotNullParameter(paintingtaskbrief, "task");
        // The tag position is dropped; onTaskClick receives only the task.
        activity.eventListener.onTaskClick(paintingtaskbrief);
    }
}
