/*
 * Loads a task card's preview image with Glide and is meant to be posted as a Runnable. The kind
 * value picks which of three task view types the holder is cast to. In every case the load is
 * skipped once the view's activity is no longer alive. The decode size is capped at 512 pixels
 * wide, and its height depends on the orientation.
 */
package com.ixvonix.lib;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.RequestBuilder;
import com.norsalix.art.view.BadgeEventTaskView;
import com.norsalix.art.view.ConstellationsTaskView;
import com.norsalix.art.view.PuzzleEventTaskView;

import kotlin.jvm.internal.Intrinsics;

// Runnable that loads a task view's preview image, or forwards a media source list event.
public final class TaskViewImageLoader implements Runnable {
    // Fields
    public final int kind;
    /**
     * The task view that gets the image. It must match kind: 0 is a BadgeEventTaskView, 1 a
     * ConstellationsTaskView and 2 a PuzzleEventTaskView; any other view type throws
     * ClassCastException in run.
     */
    public final Object holder;
    /**
     * Only the value 1 makes the image tall (16:9). Every other value gives a square size.
     */
    public final int orientation;
    /**
     * The image URI string. It is null-checked in run, so a null payload throws before any load
     * starts.
     */
    public final Object payload;

    // Constructor
    public TaskViewImageLoader(ConstraintLayout layout, int orientation, String payload, int kind) {
        this.kind = kind;
        this.holder = layout;
        this.orientation = orientation;
        this.payload = payload;
    }

    // Overridden run method
    @Override
    public void run() {
        // A kind outside 0 to 2 matches no case, so run does nothing.
        switch (kind) {
            case 0:
                // Implementation for the first case
                BadgeEventTaskView this$0 = (BadgeEventTaskView) holder;
                int i = orientation;
                String uri = (String) payload;
                int default_type = BadgeEventTaskView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                // Starting a Glide load into a view whose activity is finishing or destroyed is
                // avoided by this check.
                if (ContextUtils.isActivityAlive(this$0.previewImage.getContext())) {
                    // 512 is the fallback when the view has not been laid out yet (width 0). A
                    // laid-out width is capped at 512, so a 300 px view decodes at 300 wide.
                    int min = 512;
                    if (this$0.previewImage.getWidth() > 0) {
                        min = Math.min(this$0.previewImage.getWidth(), 512);
                    }
                    // Orientation 1 uses a 16:9 height.
                    int a = (int) (min * (i != 1 ? 1.0F : 1.7777778F));
                    ((RequestBuilder) GlideRequests.load(this$0.previewImage, uri).addListener(new BadgeImageListener(this$0)).override(min, a)).into(this$0.previewImage);
                }
                break;
            case 1:
                ConstellationsTaskView constellationsTaskView = (ConstellationsTaskView) holder;
                int i2 = orientation;
                String str = (String) payload;
                int i3 = ConstellationsTaskView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(constellationsTaskView, "this$0");
                Intrinsics.checkNotNullParameter(str, "$uri");
                // Same flow as case 0, with the constellations view's own listener.
                if (ContextUtils.isActivityAlive(constellationsTaskView.previewImage.getContext())) {
                    int min2 = 512;
                    if (constellationsTaskView.previewImage.getWidth() > 0) {
                        min2 = Math.min(constellationsTaskView.previewImage.getWidth(), 512);
                    }
                    // With width 0 and orientation 1 this gives 512 × 1.7777778 ≈ 910.
                    int a2 = (int) (min2 * (i2 != 1 ? 1.0F : 1.7777778F));
                    ((RequestBuilder) GlideRequests.load(constellationsTaskView.previewImage, str).addListener(new ConstellationsLoadListener(constellationsTaskView)).override(min2, a2)).into(constellationsTaskView.previewImage);
                }
                break;
            case 2:
                // Implementation for the third case
                PuzzleEventTaskView this$02 = (PuzzleEventTaskView) holder;
                int i4 = orientation;
                String uri2 = (String) payload;
                int default_type2 = PuzzleEventTaskView.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(uri2, "$uri");
                // Here the target is previewView rather than previewImage, but the sizing rule is
                // the same.
                if (ContextUtils.isActivityAlive(this$02.previewView.getContext())) {
                    int min3 = 512;
                    if (this$02.previewView.getWidth() > 0) {
                        min3 = Math.min(this$02.previewView.getWidth(), 512);
                    }
                    int a3 = (int) (min3 * (i4 != 1 ? 1.0F : 1.7777778F));
                    ((RequestBuilder) GlideRequests.load(this$02.previewView, uri2).addListener(new PuzzleLoadListener(this$02)).override(min3, a3)).into(this$02.previewView);
                }
                break;
        }
    }
}
