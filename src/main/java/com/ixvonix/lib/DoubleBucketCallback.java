/*
 * Applies the reward after the interstitial ad that BucketCallback shows. onBucketResult marks
 * loading done, then branches on the ordinal of bucketType. Ordinal 0 adds 100 to the bucket
 * progress through the activity. Ordinal 1 switches the activity's bucket UI to the doubled bucket
 * and starts auto painting. Any other ordinal changes nothing more. b dismisses the activity's
 * loading indicator. All state read and written lives on the activity, whose progress views and
 * bucketInfo must already be initialized or an UninitializedPropertyAccessException is thrown.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintBuckInfo;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleBucketCallback extends NativeAdManager.Callback2 {
    public final PaintingTaskActivity activity;
    public final int bucketType;

    public DoubleBucketCallback(PaintingTaskActivity paintingTaskActivity, int bucketType) {
        this.activity = paintingTaskActivity;
        this.bucketType = bucketType;
    }

    @Override
    public final void b() {
        PaintingTaskActivity paintingTaskActivity = this.activity;
        PaintingTaskActivity.dismissLoading(paintingTaskActivity);
    }

    @Override
    public final void onBucketResult(int i, @Nullable String str) {
        // Set before branching, so even an unhandled bucket type marks loading done.
        this.activity.isLoadingDone = true;
        int ordinal = BundleFactory.ordinal(this.bucketType);
        if (ordinal != 0) {
            // Any ordinal other than 0 and 1 returns here with no visible change.
            if (ordinal != 1) {
                return;
            }
            PaintingTaskActivity activity = this.activity;
            LottieAnimationView lottieAnimationView = activity.bucketAnimView;
            // The animation view may be null and is then skipped, unlike the progress fields
            // below, which throw.
            if (lottieAnimationView != null) {
                lottieAnimationView.setImageResource(R.drawable.img_double_bucket);
            }
            ProgressBar progressBar = activity.bucketProgressView;
            if (progressBar == null) {
                // Throws UninitializedPropertyAccessException; the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("bucketProgressView");
                throw null;
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.progress_horizontal_double_bucket, activity.getTheme()));
            PulseView pulseView = activity.waveProgress;
            if (pulseView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("waveProgress");
                throw null;
            }
            // Both maxima are raised to 200 before any progress is set, so the bar's value of 200
            // is not clamped to an earlier, lower maximum.
            pulseView.setMaxValue(200.0f);
            ProgressBar progressBar2 = activity.bucketProgressView;
            if (progressBar2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bucketProgressView");
                throw null;
            }
            progressBar2.setMax(200);
            PaintBuckInfo paintBuckInfo = activity.bucketInfo;
            if (paintBuckInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                throw null;
            }
            // The stored progress becomes 200; the wave, bar and label below all read it back from
            // bucketInfo, so they show the same value.
            paintBuckInfo.setProgress(200.0f);
            PulseView pulseView2 = activity.waveProgress;
            if (pulseView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("waveProgress");
                throw null;
            }
            PaintBuckInfo paintBuckInfo2 = activity.bucketInfo;
            if (paintBuckInfo2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                throw null;
            }
            pulseView2.setValue(paintBuckInfo2.getProgress());
            PulseView pulseView3 = activity.waveProgress;
            if (pulseView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("waveProgress");
                throw null;
            }
            // Requests a redraw so the wave shows the new value.
            pulseView3.invalidate();
            ProgressBar progressBar3 = activity.bucketProgressView;
            if (progressBar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bucketProgressView");
                throw null;
            }
            PaintBuckInfo paintBuckInfo3 = activity.bucketInfo;
            if (paintBuckInfo3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                throw null;
            }
            progressBar3.setProgress((int) paintBuckInfo3.getProgress());
            TextView textView = activity.bucketProgressValueTV;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bucketProgressValueTV");
                throw null;
            }
            StringBuilder sb = new StringBuilder();
            PaintBuckInfo paintBuckInfo4 = activity.bucketInfo;
            if (paintBuckInfo4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bucketInfo");
                throw null;
            }
            // The float is truncated to int, so progress 200.0f makes the label read "200%".
            sb.append((int) paintBuckInfo4.getProgress());
            sb.append("%");
            textView.setText(sb);
            String string = activity.getResources().getString(R.string.double_bucket_time);
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, string, 0).show();
            View view = activity.fillBoosterView;
            if (view != null) {
                // 8 is View.GONE, which hides the booster view so it takes no layout space.
                view.setVisibility(8);
            }
            // Auto painting starts only after the doubled bucket state above is in place.
            activity.startAutoPaint();
            return;
        }
        PaintingTaskActivity paintingTaskActivity = this.activity;
        // Ordinal 0 path: the activity handles a single increment of 100.
        paintingTaskActivity.addBucketProgress(100.0f);
    }

}
