/*
 * Receives a painting task brief, stores it on the activity and shows a preview image in the
 * activity's preview view. A local file is preferred: the task's preview path, else its contour
 * image path, each used only if the path is non-empty and the file exists. If neither file is
 * found, it loads the brief's own preview source at a fixed size instead, and when the activity is
 * not alive nothing is loaded. The activity's previewView must be set before invoke runs, or it
 * throws.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.activity.ModuleEventColorNextActivity;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskBriefCallback extends Lambda implements Function1 {
    public final ModuleEventColorNextActivity activity;
    public final String taskId;

    public TaskBriefCallback(ModuleEventColorNextActivity moduleEventColorNextActivity, String str) {
        super(1);
        this.activity = moduleEventColorNextActivity;
        this.taskId = str;
    }

    @Override
    public final Object invoke(Object obj) {
        PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) obj;
        ModuleEventColorNextActivity activity = this.activity;
        activity.paintingTask = paintingTaskBrief;
        String taskId = this.taskId;
        PaintingTask.Companion companion = PaintingTask.Companion;
        String previewPath = companion.getPreviewPath(activity, taskId);
        String contourImagePath = companion.getContourImagePath(activity, taskId);
        // Fall back to the contour image when there is no preview file
        if (TextUtils.isEmpty(previewPath) || !FileUtils.exists(previewPath)) {
            if (!TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath)) {
                previewPath = contourImagePath;
            } else {
                previewPath = null;
            }
        }
        if (previewPath != null) {
            this.activity.getClass();
            if ((TextUtils.isEmpty(previewPath) ? false : FileUtils.exists(previewPath)) && ContextUtils.isActivityAlive(this.activity)) {
                RequestBuilder<Drawable> load = Glide.with(this.activity).load(previewPath);
                DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
                // Skipping both memory and disk caches makes Glide read the file each time, so a
                // file rewritten at the same path is not shown from a stale cached copy.
                RequestBuilder<Drawable> builder = load.skipMemoryCache(true).diskCacheStrategy(diskCacheStrategy);
                AppCompatImageView previewView = this.activity.previewView;
                if (previewView == null) {
                    Intrinsics.throwUninitializedProperty("ivPreview");
                    throw null;
                }
                builder.into(previewView);
                return Unit.INSTANCE;
            }
        }
        ModuleEventColorNextActivity target = this.activity;
        PaintingTaskBrief task = target.paintingTask;
        // Reached when no local file was loaded; nothing is shown if the brief is null or the
        // activity is gone.
        if (task != null && ContextUtils.isActivityAlive(target)) {
            // Height is 280dp in pixels; type-1 tasks get a width of 0.5625 times that and others
            // a square, e.g. if 280dp is 560px, a type-1 task loads at 315 wide by 560 high.
            int px = CoroutineHelper.roundToInt(DensityUtils.dpToPx(280.0f));
            float f = 1.0f;
            if (task.getTaskType() == 1) {
                f = 0.5625f;
            }
            int px2 = CoroutineHelper.roundToInt(f * px);
            RequestBuilder<Drawable> builder = Glide.with(target).load(task.getPreview(false, false)).override(px2, px);
            AppCompatImageView previewView = target.previewView;
            if (previewView == null) {
                Intrinsics.throwUninitializedProperty("ivPreview");
                throw null;
            }
            builder.into(previewView);
        }
        return Unit.INSTANCE;
    }
}
