/*
 * Runs one queued action on the main path of the app, picked by kind, on the two objects captured
 * at construction. The cases finish a painting task and save its exit state, show a preview bitmap
 * in a dialog, start a saved-games sync behind a silent login for a job, or load images into list
 * rows with Glide. The image cases first check that the view's activity is still alive. Kinds 0
 * and 5 to 9 have cases. Any throwable from a case is rethrown unchanged.
 */
package com.ixvonix.lib;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.service.SavedGamesJobService;
import com.norsalix.art.view.ItemLoadingHideListener2;
import com.norsalix.art.view.ItemLoadingHideOnReadyListener;
import com.norsalix.art.view.ItemLoadingView;
import com.norsalix.art.view.ModuleThemeAdapter;
import com.norsalix.art.view.SearchResultsAdapter;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several posted actions, chosen by kind, on the two captured arguments.
public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the case in run(); kinds without a case do nothing.
     */
    public final int kind;
    /**
     * Captured arguments whose runtime types must match what the case for kind casts them to; a
     * mismatch raises ClassCastException inside run.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the arguments without checks; null and type checks happen only when run executes the
     * matching case.
     */
    public DispatchRunnable6(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case runs inside this try so that anything thrown, checked or not, leaves run
        // unwrapped through sneakyThrow.
        try {
            switch (this.kind) {
                // Saves exit state 0 when the task has no progress and 1 otherwise, and does so
                // before finish() closes the activity.
                case 0:
                    PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.first;
                    String taskId = (String) this.second;
                    Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                    Intrinsics.checkNotNullParameter(taskId, "$taskId");
                    if (paintingTaskActivity.getProgress(taskId) == 0) {
                        paintingTaskActivity.saveExitState(taskId, 0);
                    } else {
                        paintingTaskActivity.saveExitState(taskId, 1);
                    }
                    paintingTaskActivity.finish();
                    return;
                // A null or recycled bitmap is skipped silently, so the preview only changes for a
                // usable bitmap.
                case 5:
                    Bitmap bitmap = (Bitmap) this.first;
                    TaskDetailDialog taskDetailDialog = (TaskDetailDialog) this.second;
                    Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                    if (bitmap != null && !bitmap.isRecycled()) {
                        AppCompatImageView previewView = taskDetailDialog.ivPreviewAnimation;
                        if (previewView != null) {
                            previewView.setImageBitmap(bitmap);
                            return;
                        } else {
                            // Reached only when the dialog's preview view was never assigned; it
                            // throws, so the throw null after it never runs.
                            Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                            throw null;
                        }
                    } else {
                        return;
                    }
                // Reads the sync type from the job's extras and puts the job service and its
                // parameters into the syncer's callback before the silent login starts. The
                // listener carries the context, the type and the syncer.
                case 6:
                    JobParameters jobParameters = (JobParameters) this.first;
                    SavedGamesJobService savedGamesJobService = (SavedGamesJobService) this.second;
                    Intrinsics.checkNotNullParameter(jobParameters, "$params");
                    Intrinsics.checkNotNullParameter(savedGamesJobService, "this$0");
                    String string = jobParameters.getExtras().getString("extra_type");
                    Context applicationContext = savedGamesJobService.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    SavedGamesSyncer savedGamesSync = new SavedGamesSyncer(applicationContext);
                    savedGamesSync.syncCallback.jobService = savedGamesJobService;
                    savedGamesSync.syncCallback.jobParams = jobParameters;
                    Context applicationContext2 = savedGamesJobService.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                    // Throws if the job was scheduled without an extra_type string, so the sync
                    // never starts in that case.
                    Intrinsics.checkNotNull(string);
                    SilentLoginListener silentLoginListener = new SilentLoginListener(applicationContext2, string, savedGamesSync);
                    LoginHelper.checkSilentLogIn(applicationContext2, silentLoginListener);
                    return;
                // Loads the URL into the holder's image view at the view's current width and
                // height, but only while the view's activity is alive.
                case 7:
                    FbEventListAdapter.EventViewHolder eventViewHolder = (FbEventListAdapter.EventViewHolder) this.first;
                    String url = (String) this.second;
                    Intrinsics.checkNotNullParameter(eventViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(url, "$url");
                    if (ContextUtils.isActivityAlive(eventViewHolder.imageView.getContext())) {
                        RequestBuilder requestBuilder = (RequestBuilder) GlideRequests.load(eventViewHolder.imageView, url).override(eventViewHolder.imageView.getWidth(), eventViewHolder.imageView.getHeight());
                        requestBuilder.into(eventViewHolder.imageView);
                        return;
                    }
                    return;
                // The holder must be a ModuleThemeAdapter.BaseViewHolder2, or the cast throws. The
                // case returns before the loading view is shown when diamondCountView is null.
                // Otherwise it shows the loading view and loads the center-cropped preview with
                // ItemLoadingHideListener2 attached.
                case 8:
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.second;
                    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Intrinsics.checkNotNullParameter(paintingTaskBrief, "$item");
                    ModuleThemeAdapter.BaseViewHolder2 baseViewHolder2 = (ModuleThemeAdapter.BaseViewHolder2) viewHolder;
                    String preview = paintingTaskBrief.getPreview(false, true);
                    Intrinsics.checkNotNullParameter(preview, "uri");
                    if (baseViewHolder2.diamondCountView != null) {
                        ItemLoadingView itemLoadingView = baseViewHolder2.loadingView;
                        if (itemLoadingView != null) {
                            itemLoadingView.setVisibility(0);
                        }
                    } else {
                        return;
                    }
                    if (ContextUtils.isActivityAlive(baseViewHolder2.diamondCountView.getContext())) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(baseViewHolder2.diamondCountView.getContext()).load(preview).centerCrop()).addListener(new ItemLoadingHideListener2(baseViewHolder2))).into(baseViewHolder2.diamondCountView);
                        return;
                    }
                    return;
                // Loads the preview file with both the memory cache and the disk cache off, so
                // each load reads the current file again.
                case 9:
                    SearchResultsAdapter.TaskBriefHolder taskBriefHolder = (SearchResultsAdapter.TaskBriefHolder) this.first;
                    String previewPath = (String) this.second;
                    Intrinsics.checkNotNullParameter(taskBriefHolder, "this$0");
                    Intrinsics.checkNotNullParameter(previewPath, "$previewPath");
                    if (ContextUtils.isActivityAlive(taskBriefHolder.getPreviewView().getContext())) {
                        RequestBuilder requestBuilder2 = (RequestBuilder) ((RequestBuilder) GlideRequests.load(taskBriefHolder.getPreviewView(), previewPath).transform(new TaskPreviewTransformation())).addListener(new ItemLoadingHideOnReadyListener(taskBriefHolder)).skipMemoryCache(true);
                        BaseRequestOptions diskCacheStrategy = requestBuilder2.diskCacheStrategy(DiskCacheStrategy.NONE);
                        Intrinsics.checkNotNullExpressionValue(diskCacheStrategy, "fun setPreviewFromFile(p…\n            }\n\n        }");
                        RequestBuilder requestBuilder3 = (RequestBuilder) diskCacheStrategy;
                        // The request is sized only once the view has a width, capped at 512. A
                        // width of 800 gives 512x512, 300 gives 300x300, and 0 leaves the request
                        // without an override.
                        if (taskBriefHolder.getPreviewView().getWidth() > 0) {
                            int min = Math.min(taskBriefHolder.getPreviewView().getWidth(), 512);
                            BaseRequestOptions override = requestBuilder3.override(min, min);
                            Intrinsics.checkNotNullExpressionValue(override, "request.override(width, width)");
                            requestBuilder3 = (RequestBuilder) override;
                        }
                        requestBuilder3.into(taskBriefHolder.getPreviewView());
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; writing throw here only ends the method for the
            // compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at runtime, so the original throwable
        // propagates with its own type and stack.
        throw (T) thrown;
    }
}
