/*
 * Runnable that loads a task preview image with Glide into one of three task-card views, chosen by
 * kind: 0 for BadgeEventTaskView, 1 for ConstellationsTaskView, any other value for
 * PrincessEventTaskView. Each branch runs the same steps and differs only in its result listener.
 * It returns early when the view's activity is not reported alive, caps the decode width at 512
 * pixels, and derives the height from orientation. skipCache switches memory and disk caching off
 * together. The view passed in must be of the class the kind selects, or the cast in run fails.
 */
package com.ixvonix.lib;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.view.BadgeEventTaskView;
import com.norsalix.art.view.ConstellationsTaskView;
import com.norsalix.art.view.PrincessEventTaskView;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewLoader2 implements Runnable {
    /**
     * Picks the branch in run, and with it the concrete class the view field is cast to.
     */
    public final int kind;
    public final ConstraintLayout view;
    /**
     * The value 1 gives a tall 16:9 box (height = width × 1.7777778); any other value gives a
     * square box.
     */
    public final int orientation;
    public final String previewPath;
    /**
     * When true, the request skips Glide's memory cache and uses DiskCacheStrategy.NONE. When
     * false, memory caching stays on and the disk strategy is AUTOMATIC.
     */
    public final boolean skipCache;

    public PreviewLoader2(ConstraintLayout view, int orientation, String previewPath, boolean skipCache, int kind) {
        this.kind = kind;
        this.view = view;
        this.orientation = orientation;
        this.previewPath = previewPath;
        this.skipCache = skipCache;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        // Height-to-width ratio for orientation 1; each branch resets it to 1.0 for any other
        // orientation.
        float f = 1.7777778f;
        // Fallback decode width for an image view that has not been laid out yet and still reports
        // width 0.
        int width = 512;
        int orientation = this.orientation;
        String str = this.previewPath;
        boolean z = this.skipCache;
        switch (i) {
            case 0:
                BadgeEventTaskView badgeEventTaskView = (BadgeEventTaskView) this.view;
                Intrinsics.checkNotNullParameter(badgeEventTaskView, "this$0");
                Intrinsics.checkNotNullParameter(str, "$previewPath");
                // When the view's context is not reported alive, the runnable returns without
                // starting a load.
                if (ContextUtils.isActivityAlive(badgeEventTaskView.previewImage.getContext())) {
                    if (badgeEventTaskView.previewImage.getWidth() > 0) {
                        // Example: a view 720 px wide gives a width of 512, and a view 300 px wide
                        // gives 300.
                        width = Math.min(badgeEventTaskView.previewImage.getWidth(), 512);
                    }
                    // BadgeImageListener receives this view's load result, and skipMemoryCache
                    // takes the raw flag.
                    RequestBuilder addListener = (RequestBuilder) ((RequestBuilder) GlideRequests.load(badgeEventTaskView.previewImage, str).transform(new TaskPreviewTransformation())).addListener(new BadgeImageListener(badgeEventTaskView)).skipMemoryCache(z);
                    DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
                    if (!z) {
                        diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
                    }
                    // Example: width 300 with orientation 1 gives override(300, 533), because 300
                    // × 1.7777778 = 533.33 is truncated; any other orientation gives override(300,
                    // 300).
                    if (orientation != 1) {
                        f = 1.0f;
                    }
                    ((RequestBuilder) ((RequestBuilder) addListener.diskCacheStrategy(diskCacheStrategy)).override(width, (int) (f * width))).into(badgeEventTaskView.previewImage);
                    return;
                }
                return;
            case 1:
                ConstellationsTaskView constellationsTaskView = (ConstellationsTaskView) this.view;
                Intrinsics.checkNotNullParameter(constellationsTaskView, "this$0");
                Intrinsics.checkNotNullParameter(str, "$previewPath");
                if (ContextUtils.isActivityAlive(constellationsTaskView.previewImage.getContext())) {
                    if (constellationsTaskView.previewImage.getWidth() > 0) {
                        width = Math.min(constellationsTaskView.previewImage.getWidth(), 512);
                    }
                    // Same pipeline as the badge branch, except that ConstellationsImageListener
                    // receives the result.
                    RequestBuilder addListener2 = (RequestBuilder) ((RequestBuilder) GlideRequests.load(constellationsTaskView.previewImage, str).transform(new TaskPreviewTransformation())).addListener(new ConstellationsImageListener(constellationsTaskView)).skipMemoryCache(z);
                    DiskCacheStrategy diskCacheStrategy2 = DiskCacheStrategy.NONE;
                    if (!z) {
                        diskCacheStrategy2 = DiskCacheStrategy.AUTOMATIC;
                    }
                    if (orientation != 1) {
                        f = 1.0f;
                    }
                    ((RequestBuilder) ((RequestBuilder) addListener2.diskCacheStrategy(diskCacheStrategy2)).override(width, (int) (f * width))).into(constellationsTaskView.previewImage);
                    return;
                }
                return;
            default:
                // Handles every kind other than 0 and 1.
                PrincessEventTaskView princessEventTaskView = (PrincessEventTaskView) this.view;
                Intrinsics.checkNotNullParameter(princessEventTaskView, "this$0");
                Intrinsics.checkNotNullParameter(str, "$previewPath");
                if (ContextUtils.isActivityAlive(princessEventTaskView.previewImage.getContext())) {
                    if (princessEventTaskView.previewImage.getWidth() > 0) {
                        width = Math.min(princessEventTaskView.previewImage.getWidth(), 512);
                    }
                    // ViewHideListener receives the result here; the steps are otherwise the same
                    // as in the other branches.
                    RequestBuilder addListener3 = (RequestBuilder) ((RequestBuilder) GlideRequests.load(princessEventTaskView.previewImage, str).transform(new TaskPreviewTransformation())).addListener(new ViewHideListener(princessEventTaskView)).skipMemoryCache(z);
                    DiskCacheStrategy diskCacheStrategy3 = DiskCacheStrategy.NONE;
                    if (!z) {
                        diskCacheStrategy3 = DiskCacheStrategy.AUTOMATIC;
                    }
                    if (orientation != 1) {
                        f = 1.0f;
                    }
                    ((RequestBuilder) ((RequestBuilder) addListener3.diskCacheStrategy(diskCacheStrategy3)).override(width, (int) (f * width))).into(princessEventTaskView.previewImage);
                    return;
                }
                return;
        }
    }
}
