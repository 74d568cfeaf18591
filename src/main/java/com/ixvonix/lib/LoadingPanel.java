/*
 * Drives a loading screen's views through the state its LoadingAnimationItem base holds. bindViews
 * looks the views up from an Activity once, hides the text and image parts, and is expected to run
 * first, since every other method touches only the views it stored and skips any that are null.
 * startAnimation shows the bar, and sometimes the image, then posts an ActionRunnable after the
 * default loading time. updateProgress shows the percentage, sets the bar and slides a cursor view
 * along it. stopAnimation hides the text and bar and cancels the Lottie animation.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.LoadingAnimationItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingPanel
extends LoadingAnimationItem {
    @Nullable
    public View clLoadingImage;

    /**
     * Every new panel starts with hiding disabled; the flag's use lies in the base class.
     */
    public LoadingPanel() {
        this.setCanHideLoading(false);
    }

    /**
     * A new array is built on each call, so a caller that changes it does not alter later results.
     */
    @NotNull
    public final float[] getOffsets() {
        return new float[]{245.0f, 431.0f};
    }

    public final void bindViews(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The initialized flag limits the lookups to the first call; later calls keep these views
        // even when a different activity is passed.
        if (!this.getInitialized()) {
            this.setInitialized(true);
            this.setTvLoading((TextView)activity.findViewById(R.id.tv_loading));
            LoadingPanel loadingPanel = this;
            View view = activity.findViewById(activity.getResources().getIdentifier("la_anim", "", activity.getPackageName()));
            loadingPanel.setLavLoading((LottieAnimationView)view);
            loadingPanel = this;
            view = activity.findViewById(activity.getResources().getIdentifier("pb_loading", "", activity.getPackageName()));
            loadingPanel.setPbLoading((ProgressBar)view);
            this.setIvLoadingImage((ImageView)activity.findViewById(R.id.iv_loading_image));
            this.setCvLoadingImage((CardView)activity.findViewById(R.id.cv_loading_image));
            loadingPanel = this;
            view = activity.findViewById(activity.getResources().getIdentifier("tv_loading_image", "", activity.getPackageName()));
            loadingPanel.setTvLoadingImage((TextView)view);
            this.setIvProcessCursor((ImageView)activity.findViewById(activity.getResources().getIdentifier("iv_pr_cursor", "", activity.getPackageName())));
        }
        // Each call hides the percentage text, the image card and the image, so every bind starts
        // with them hidden until startAnimation or updateProgress shows them again.
        View view = this.getTvLoading();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if ((view = this.getCvLoadingImage()) != null) {
            view.setVisibility(View.GONE);
        }
        if ((view = this.getIvLoadingImage()) != null) {
            view.setVisibility(View.GONE);
        }
        // Unlike the views above, this one is looked up again on every call, so it follows the
        // latest activity passed in.
        this.clLoadingImage = activity.findViewById(R.id.cl_loading_image);
    }

    public final void startAnimation(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The animating flag makes repeated calls do nothing until stopAnimation clears it, so one
        // start posts one delayed runnable.
        if (this.isAnimating()) {
            return;
        }
        this.setAnimating(true);
        View view = this.getPbLoading();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The image card and image are shown only when the stop count is 0 and
        // FeatureFlags.isEnabled() is false; otherwise only the progress bar appears.
        if (this.getOnStopCount() == 0 && !FeatureFlags.isEnabled()) {
            view = this.getCvLoadingImage();
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if ((view = this.getIvLoadingImage()) != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        // A Handler built with no arguments uses the calling thread's Looper, so this method must
        // run on a thread that has one, such as the main thread.
        new Handler().postDelayed((Runnable)new ActionRunnable((LoadingAnimationItem)this, 12), this.getDefaultLoadingTime());
    }

    /**
     * Only the text, the bar and the Lottie animation are affected here; the image card, the image
     * and the runnable posted by startAnimation are left as they are.
     */
    public final void stopAnimation() {
        this.setAnimating(false);
        View view = this.getTvLoading();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        LottieAnimationView lottieAnimationView = this.getLavLoading();
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        if ((view = this.getPbLoading()) != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The text, the bar and the cursor are each updated only when present, so any one of them may
     * be absent.
     */
    public final void updateProgress(int progress) {
        Object object;
        TextView textView = this.getTvLoading();
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            object = textView.getContext().getString(R.string.n_percentage, new Object[]{progress});
            textView.setText((CharSequence)object);
        }
        ProgressBar progressBar = this.getPbLoading();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if ((progressBar = this.getPbLoading()) != null) {
            progressBar.setProgress(progress);
        }
        View cursorView = this.getIvProcessCursor();
        if (cursorView != null) {
            int max;
            // The bar's own maximum is used when it exists, with 100 as the fallback; for example
            // progress 30 with a maximum of 200 gives a bias of 0.15, placing the cursor 15% along
            // its constrained span.
            progressBar = this.getPbLoading();
            if (progressBar != null) {
                max = progressBar.getMax();
            } else {
                max = 100;
            }
            ConstraintLayout.LayoutParams layoutParams;
            // The bias can only be set when the cursor sits in a ConstraintLayout, whose layout
            // params are the only kind this code changes.
            if ((object = cursorView.getLayoutParams()) instanceof ConstraintLayout.LayoutParams) {
                layoutParams = (ConstraintLayout.LayoutParams)object;
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                // Moves the cursor along the bar in proportion to the progress.
                layoutParams.horizontalBias = (float)progress / (float)max;
            }
            // Setting the params again is what makes the view lay out anew with the changed bias;
            // changing the params object alone does not request a layout.
            cursorView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        }
    }
}
