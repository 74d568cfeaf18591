/*
 * A native banner view that forwards nearly all behaviour to a single BannerAdView child, created
 * in the constructor and filling the container. Loading, the show listener, the loaded flag and
 * the shown state are all read from or passed to that child. The ORTB requirements are the
 * exception: they are copied from BannerParams at construction and returned as stored. destroy()
 * tears the child down and detaches it, while the adView field keeps referring to it.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;

import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;
import com.moloco.sdk.publisher.NativeBanner;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class NativeBannerContainer extends NativeBanner {
    @NotNull
    public final BannerAdView<BannerContent> adView;
    @NotNull
    public final NativeAdOrtbRequestRequirements.Requirements ortbRequirements;

    public NativeBannerContainer(@NotNull Context context, @NotNull RewardAdCallback rewardAdCallback, @NotNull ComposeState composeState, @NotNull String key, boolean nativeBanner, @NotNull BannerParams bannerParams, @NotNull SdkLogger logger, @NotNull LifecycleViewStore viewStore, @NotNull EventTracker eventTracker) {
        super(context);
        // bannerParams is used twice: it feeds the child's NativeAdFactory here, and it supplies
        // the requirements field below.
        BannerAdView adView = new BannerAdView<>(context, rewardAdCallback, composeState, key, nativeBanner, viewStore, new NativeAdFactory(bannerParams, logger, eventTracker), ViewOptions.DEFAULT, new ViewabilityChecker(context, null));
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the child fills
        // the container.
        addView(adView, -1, -1);
        this.adView = adView;
        this.ortbRequirements = bannerParams.requirements;
    }

    @Override
    public final void destroy() {
        // The child is destroyed first and only then removed from the view hierarchy.
        this.adView.destroy();
        removeView(this.adView);
    }

    @Override
    @Nullable
    public BannerAdShowListener getAdShowListener() {
        return this.adView.getAdShowListener();
    }

    @Override
    @NotNull
    public NativeAdOrtbRequestRequirements.Requirements getNativeAdOrtbRequestRequirements() {
        return this.ortbRequirements;
    }

    @Override
    public final boolean isLoaded() {
        // Load state is not tracked here; it is read straight from the child's load state each
        // time.
        return this.adView.loadState.loaded;
    }

    @Override
    @NotNull
    public final StateValue<Boolean> isViewShown() {
        return this.adView.isViewShown();
    }

    @Override
    public final void load(@NotNull String bidResponseJson, @Nullable AdLoad.Listener listener) {
        Intrinsics.checkNotNullParameter(bidResponseJson, "bidResponseJson");
        // The JSON must be non-null. The listener may be null and is passed through unchanged.
        this.adView.load(bidResponseJson, listener);
    }

    @Override
    public void setAdShowListener(@Nullable BannerAdShowListener bannerAdShowListener) {
        this.adView.setAdShowListener(bannerAdShowListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch event is reported to DetectTouchUtils before normal dispatch, and the result
        // comes only from the superclass.
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(i, i2);
    }

    @StabilityInferred(parameters = 1)
    public static final class BannerParams {
        @NotNull
        public final ComposeViewFactory adContext;
        @NotNull
        public final ViewStore eventSink;
        @NotNull
        public final NativeAdOrtbRequestRequirements.Requirements requirements;

        public BannerParams(@NotNull ComposeViewFactory adContext2, @NotNull LifecycleViewStore eventSink2, @NotNull NativeAdOrtbRequestRequirements.Requirements nativeAdOrtbRequestRequirements) {
            Intrinsics.checkNotNullParameter(nativeAdOrtbRequestRequirements, "nativeAdOrtbRequestRequirements");
            this.adContext = adContext2;
            this.eventSink = eventSink2;
            this.requirements = nativeAdOrtbRequestRequirements;
        }
    }
}
