/*
 * Runs one of three deferred UI jobs chosen by an integer kind, casting three untyped values back
 * to the types that kind expects. Kind 13 hands a painting task and its id to the activity to show
 * the finished image. Kinds 14 and 15 load a preview into an image view with Glide, but only while
 * that view's activity is still alive. The casts and the Kotlin null checks on the required values
 * run before any work, so a wrong type throws ClassCastException and a missing value throws before
 * anything loads.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.view.HolderLoadListener;
import com.norsalix.art.view.SearchResultsAdapter;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadTask implements Runnable {
    public final int kind;
    /**
     * The meaning of target, argument and extra depends on kind: for 14 they are the image view,
     * the file path and the loading view; for 15 they are the holder, the uri and the set handed
     * to its load listener.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The kind must match the order of the three values. Only kinds 13, 14 and 15 (the ones callers
     * build) have their own case; every other value does nothing.
     */
    public ImageLoadTask(int i, Object o, Object o1, Object o2) {
        this.kind = i;
        this.target = o;
        this.argument = o1;
        this.extra = o2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13: {
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.target;
                PaintingTask paintingTask = (PaintingTask) this.argument;
                String str = (String) this.extra;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                Intrinsics.checkNotNullParameter(paintingTask, "$task");
                Intrinsics.checkNotNullParameter(str, "$taskId");
                paintingTaskActivity.showFinishImage(paintingTask, str);
                return;
            }
            case 14: {
                AppCompatImageView ivPreview = (AppCompatImageView) this.target;
                String previewPath = (String) this.argument;
                View ivLoading = (View) this.extra;
                Intrinsics.checkNotNullParameter(ivPreview, "$ivPreview");
                Intrinsics.checkNotNullParameter(previewPath, "$previewPath");
                Intrinsics.checkNotNullParameter(ivLoading, "$ivLoading");
                if (ContextUtils.isActivityAlive(ivPreview.getContext())) {
                    // Builds the request with the preview transformation and a listener that hides
                    // the loading view, skipping the memory cache and using no disk cache, so each
                    // run loads the preview from previewPath anew rather than reusing an earlier
                    // bitmap.
                    BaseRequestOptions options = ((RequestBuilder) ((RequestBuilder) GlideRequests.load(ivPreview, previewPath)
                            .transform(new TaskPreviewTransformation())).addListener(new HideViewOnLoadListener(ivLoading)).skipMemoryCache(true))
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Intrinsics.checkNotNullExpressionValue(options, "ivLoading: View, preview\u2026y(DiskCacheStrategy.NONE)");
                    RequestBuilder builder = (RequestBuilder) options;
                    // A width of 0 means the view has not been measured yet; the override is then
                    // skipped and Glide picks the target size itself.
                    if (ivPreview.getWidth() > 0) {
                        // Cap the decoded size at 512px
                        int min = Math.min(ivPreview.getWidth(), 512);
                        // The request is square: a 300px-wide view loads at 300x300 and a 1080px
                        // one at 512x512, since min * 1.0F cast back to int is just min.
                        builder = (RequestBuilder) builder.override(min, (int) (min * 1.0F));
                    }
                    builder.into(ivPreview);
                }
                return;
            }
            case 15: {
                SearchResultsAdapter.TaskBriefHolder holder = (SearchResultsAdapter.TaskBriefHolder) this.target;
                String uri = (String) this.argument;
                Set set = (Set) this.extra;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                // Skips the load once the activity behind the preview view is gone, because Glide
                // can throw when a request is started for a destroyed activity.
                if (ContextUtils.isActivityAlive(holder.getPreviewView().getContext())) {
                    // Unlike kind 14, this request keeps Glide's default caching and adds no
                    // transformation; the set goes to the listener without a null check.
                    RequestBuilder builder = GlideRequests.load(holder.getPreviewView(), uri).addListener(new HolderLoadListener(holder, set));
                    Intrinsics.checkNotNullExpressionValue(builder, "fun setPreviewFromUri(ur\u2026)\n            }\n        }");
                    if (holder.getPreviewView().getWidth() > 0) {
                        // Cap the decoded size at 512px
                        int min = Math.min(holder.getPreviewView().getWidth(), 512);
                        // Same square cap as kind 14, so an 800px-wide view loads at 512x512.
                        BaseRequestOptions options = builder.override(min, min);
                        Intrinsics.checkNotNullExpressionValue(options, "request.override(width, width)");
                        builder = (RequestBuilder) options;
                    }
                    builder.into(holder.getPreviewView());
                }
                return;
            }
        }
    }
}
