/*
 * Runs one deferred UI action chosen by an integer kind, using the two objects captured at
 * construction cast to the types that kind expects. A caller builds the dispatcher with a kind and
 * two arguments, then hands it to something that calls run() later, such as a view's post queue.
 * Each branch reads view fields from its first argument and throws an uninitialized-property
 * exception if a needed field is still null. The dispatcher keeps no state beyond its three final
 * fields.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.tonyodev.fetch2.Download;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

/** Runs one of several deferred callbacks, selected by {@code kind}, on its two arguments. */
public final class CallbackDispatcher implements Runnable {

    /**
     * Selects the branch in run(): the app's own 5 (card event price), 7 (task detail preview
     * fade-out) and 8 (auto-scroll preview); any other value does nothing.
     */
    public final int kind;

    /**
     * Owner of the action: a CardEventActivity for kind 5, a PaintingTaskActivity for 6, a
     * TaskDetailDialog for 7 and an AutoScrollViewHolder for 8; run() casts it, so a mismatched
     * type fails with ClassCastException only when run() executes.
     */
    public final Object first;
    /**
     * Payload for the action: CardEventInfo for 5, CounterValue progress for 6, the fade-out
     * Animation for 7 or PaintingTaskBrief for 8; both arguments must be non-null for these kinds
     * or the null checks throw.
     */
    public final Object second;

    /**
     * Stores the arguments without checking them against kind; for kinds outside 5 to 8 they are
     * never read.
     */
    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                final CardEventActivity cardEventActivity = (CardEventActivity) this.first;
                final CardEventInfo cardEventInfo = (CardEventInfo) this.second;
                String tag = CardEventActivity.TAG;
                // Kotlin's parameter checks throw NullPointerException naming the captured value
                // if either argument is null, before any view is touched.
                Intrinsics.checkNotNullParameter(cardEventActivity, "this$0");
                Intrinsics.checkNotNullParameter(cardEventInfo, "$eventInfo");
                View findViewById = cardEventActivity.tvPrice;
                if (findViewById != null) {
                    // Posting to tvPrice runs the follow-up runnable (kind 9, same activity and
                    // event info) later on the UI thread through the view's queue rather than
                    // inline.
                    findViewById.post(new MultiActionRunnable(9, cardEventActivity, cardEventInfo));
                    return;
                }
                // Reached only when tvPrice is still null; the helper throws, so the throw null
                // after it is never executed.
                Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                throw null;
            // Shows the progress label and moves it along the progress bar to half the filled
            // length, centred on that point.
            case 6:
                final PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.first;
                final CounterValue counterValue = (CounterValue) this.second;
                String taskId = PaintingTaskActivity.pendingTaskId;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                Intrinsics.checkNotNullParameter(counterValue, "$progress");
                View view = paintingTaskActivity.tvProgress;
                if (view != null) {
                    view.setVisibility(0);
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE: in landscape the bar
                    // is measured along its height and the label moves up; otherwise it is
                    // measured along its width and the label moves right.
                    if (paintingTaskActivity.getResources().getConfiguration().orientation == 2) {
                        View view2 = paintingTaskActivity.progressBar;
                        if (view2 != null) {
                            // Example: a bar 400 px tall at value 50 gives 400 * 50 / 100 / 2 =
                            // 100 px.
                            float height = (((float) view2.getHeight()) * counterValue.value) / ((float) 100) / 2;
                            View view3 = paintingTaskActivity.tvProgress;
                            if (view3 != null) {
                                // Subtracting half the label height (integer division) centres it
                                // on that point; a 60 px label gives 100 - 30 = 70. Math.max keeps
                                // small progress values from giving a negative offset, so the
                                // label stays at its start.
                                float max = Math.max(0.0f, height - (view3.getHeight() / 2));
                                View view4 = paintingTaskActivity.tvProgress;
                                if (view4 != null) {
                                    // Negative Y moves the label upward by the computed offset.
                                    view4.setTranslationY(-max);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    View view5 = paintingTaskActivity.progressBar;
                    if (view5 != null) {
                        float width = (((float) view5.getWidth()) * counterValue.value) / ((float) 100) / 2;
                        View view6 = paintingTaskActivity.tvProgress;
                        if (view6 != null) {
                            // Same centring along the width: a 300 px bar at value 20 gives 30,
                            // and an 80 px label gives 30 - 40 = -10, clamped to 0.
                            float max2 = Math.max(0.0f, width - (view6.getWidth() / 2));
                            View view7 = paintingTaskActivity.tvProgress;
                            if (view7 != null) {
                                view7.setTranslationX(max2);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvProgress");
                throw null;
            case 7:
                final TaskDetailDialog taskDetailDialog = (TaskDetailDialog) this.first;
                final Animation animation = (Animation) this.second;
                String dialogTag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                Intrinsics.checkNotNullParameter(animation, "$fadeOut");
                View view8 = taskDetailDialog.ivPreviewAnimation;
                if (view8 != null) {
                    // The caller supplies the Animation, so its duration and listeners are
                    // whatever the caller set up.
                    view8.startAnimation(animation);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                throw null;
            case 8:
                final AutoScrollAdapter.AutoScrollViewHolder autoScrollViewHolder = (AutoScrollAdapter.AutoScrollViewHolder) this.first;
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.second;
                int defaultFlag = AutoScrollAdapter.AutoScrollViewHolder.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(autoScrollViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
                // Skips the load when the view's context is an activity that is no longer alive,
                // since Glide refuses to start a load for a destroyed activity.
                if (ContextUtils.isActivityAlive(autoScrollViewHolder.previewView.getContext())) {
                    RequestManager requestManager = Glide.with(autoScrollViewHolder.previewView.getContext());
                    // The finished preview is preferred; getPreview(false, false) is used only
                    // when it is null. The override requests an image sized to the view's current
                    // width and height.
                    String previewFinish = paintingTaskBrief.getPreviewFinish();
                    ((RequestBuilder) requestManager.load(previewFinish == null ? paintingTaskBrief.getPreview(false, false) : previewFinish).override(autoScrollViewHolder.previewView.getWidth(), autoScrollViewHolder.previewView.getHeight())).into(autoScrollViewHolder.previewView);
                    return;
                }
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
