/*
 * Presents a dialog that reveals an image unlocked in a card event. onCreate looks up the event
 * from the "id" argument and dismisses at once when none matches. onCreateView picks one of two
 * layouts by the "task_type" argument. onViewCreated binds the views, loads the mask, background,
 * title, button and preview images for that type, and scale-animates the locked container in. The
 * preview is loaded into both the locked and unlocked containers. An ad tracker obtained at
 * construction follows the resume and pause state and is released with the view.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.FlipAnimationListener2;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CardEventUnlockDialog extends BaseDialogFragment {

    public static final int defaultIndex = 0;
    public ProgressBar loadingProgress;
    @Nullable
    public View titleView;
    public View unlockedContainer;
    public View lockedContainer;
    public boolean isPending;
    public AppCompatImageView buttonIcon;
    public AppCompatImageView lockedPreview;
    public AppCompatImageView unlockedBackground;
    @Nullable
    public CardEventListener listener;
    public AppCompatImageView unlockedPreview;
    @Nullable
    public CardEventInfo eventInfo;
    public AppCompatImageView lockedMask;
    /**
     * Fades the given view from transparent to opaque over 666 ms. The dialog argument is not
     * read.
     */
    public static final void fadeIn(CardEventUnlockDialog dialog, View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f});
        animator.setDuration(666);
        animator.start();
    }
    /**
     * The event must be resolved here, before onViewCreated, because that method returns early
     * when eventInfo is null. A missing or unknown id therefore leaves the dialog unbound while it
     * dismisses.
     */
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        applyDialogStyle();
        Bundle args = getArguments();
        String eventId = args != null ? args.getString("id") : null;
        CardEventInfo event = CardEventInfo.Companion.getEvent(eventId);
        this.eventInfo = event;
        if (event == null) {
            dismissAllowingStateLoss();
        }
    }
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle args = getArguments();
        // With no arguments at all the wallpaper layout is used. A Bundle without "task_type"
        // returns 0 from getInt, however, so that case picks the hidden layout.
        int taskType = args != null ? args.getInt("task_type") : 1;
        int layoutRes = taskType == 1 ? R.layout.dialog_card_event_unlock_wallpaper : R.layout.dialog_card_event_unlock_hidden;
        View view = inflater.inflate(layoutRes, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }
    @NotNull
    public final AdLoader resumeTracker = AdSpaceRegistry.getHintSpace();
    public void onDestroyView() {
        super.onDestroyView();
        this.resumeTracker.release();
    }
    public void onPause() {
        super.onPause();
        this.resumeTracker.isResumed = false;
    }
    public void onResume() {
        super.onResume();
        this.resumeTracker.isResumed = true;
    }
    /**
     * Every view field is bound here before any of them is read; later accesses throw if a binding
     * was skipped. A missing "task_id" stops setup after binding, leaving the dialog with no
     * button action, images, animation or log event.
     */
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        CardEventInfo event = this.eventInfo;
        if (event == null) {
            return;
        }
        // Locked container
        View lockedView = view.findViewById(R.id.cl_locked_container);
        Intrinsics.checkNotNullExpressionValue(lockedView, "view.findViewById(R.id.cl_locked_container)");
        this.lockedContainer = lockedView;
        // Unlocked container
        View unlockedView = view.findViewById(R.id.cl_unlocked_container);
        Intrinsics.checkNotNullExpressionValue(unlockedView, "view.findViewById(R.id.cl_unlocked_container)");
        this.unlockedContainer = unlockedView;
        // Locked preview image
        View previewLockedView = view.findViewById(R.id.iv_preview_locked);
        Intrinsics.checkNotNullExpressionValue(previewLockedView, "view.findViewById(R.id.iv_preview_locked)");
        this.lockedPreview = (AppCompatImageView) previewLockedView;
        // Locked mask image
        View maskLockedView = view.findViewById(R.id.iv_mask_locked);
        Intrinsics.checkNotNullExpressionValue(maskLockedView, "view.findViewById(R.id.iv_mask_locked)");
        this.lockedMask = (AppCompatImageView) maskLockedView;
        // Unlocked preview image
        View previewUnlockedView = view.findViewById(R.id.iv_preview_unlocked);
        Intrinsics.checkNotNullExpressionValue(previewUnlockedView, "view.findViewById(R.id.iv_preview_unlocked)");
        this.unlockedPreview = (AppCompatImageView) previewUnlockedView;
        // Unlocked background image
        View backgroundView = view.findViewById(R.id.iv_unlocked_background);
        Intrinsics.checkNotNullExpressionValue(backgroundView, "view.findViewById(R.id.iv_unlocked_background)");
        this.unlockedBackground = (AppCompatImageView) backgroundView;
        // Title view
        this.titleView = view.findViewById(R.id.cl_title);
        // Button view
        View buttonView = view.findViewById(R.id.iv_button);
        Intrinsics.checkNotNullExpressionValue(buttonView, "view.findViewById(R.id.iv_button)");
        this.buttonIcon = (AppCompatImageView) buttonView;
        // Loading progress
        View loadingView = view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(loadingView, "view.findViewById(R.id.loading)");
        this.loadingProgress = (ProgressBar) loadingView;
        // Parse arguments
        Bundle args = getArguments();
        String previewUrl = args != null ? args.getString("preview_url") : null;
        // A missing preview URL becomes an empty string, so the Glide loads below always get a
        // non-null value.
        if (previewUrl == null) previewUrl = "";
        Bundle args2 = getArguments();
        String taskId = args2 != null ? args2.getString("task_id") : null;
        if (taskId == null) return;
        // Button click listener
        View buttonViewLocal = this.buttonIcon;
        if (buttonViewLocal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivButton");
            throw null;
        }
        buttonViewLocal.setOnClickListener(new ClickHandler(1, taskId, this, activity, event));
        Bundle args3 = getArguments();
        int taskType = args3 != null ? args3.getInt("task_type") : 1;
        // Type 1 takes the wallpaper mask and background. Any other type takes the lottery mask
        // and background, plus a title image, which is loaded only if the layout has a cl_title
        // view. Each image is skipped when the event supplies no URL for it.
        if (taskType == 1) {
            String maskUrl = event.getLayerWallpaperPopups();
            if (maskUrl != null) {
                AppCompatImageView maskView = this.lockedMask;
                if (maskView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLockedMask");
                    throw null;
                }
                ImageLoader.loadInto(maskView, maskUrl, null);
            }
            String bgUrl = event.getBgWallpaperPopups();
            if (bgUrl != null) {
                AppCompatImageView bgView = this.unlockedBackground;
                if (bgView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivUnlockedBg");
                    throw null;
                }
                ImageLoader.loadInto(bgView, bgUrl, null);
            }
        } else {
            String maskUrl = event.getImgLotteryMask();
            if (maskUrl != null) {
                AppCompatImageView maskView = this.lockedMask;
                if (maskView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivLockedMask");
                    throw null;
                }
                ImageLoader.loadInto(maskView, maskUrl, null);
            }
            String bgUrl = event.getBgLottery();
            if (bgUrl != null) {
                AppCompatImageView bgView = this.unlockedBackground;
                if (bgView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivUnlockedBg");
                    throw null;
                }
                ImageLoader.loadInto(bgView, bgUrl, null);
            }
            View titleView = this.titleView;
            if (titleView != null) {
                String titleUrl = event.getImgLotteryTitle();
                if (titleUrl != null) {
                    ImageLoader.loadBackground(titleView, titleUrl);
                }
            }
        }
        // Button icon
        String buttonIconUrl = event.getIconGuidePopupsButton();
        if (buttonIconUrl != null) {
            AppCompatImageView buttonImage = this.buttonIcon;
            if (buttonImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivButton");
                throw null;
            }
            ImageLoader.loadInto(buttonImage, buttonIconUrl, null);
        }
        // Aspect ratio for wallpaper
        float aspectRatio = taskType == 1 ? 1.7777778f : 1.0f;
        int imageHeight = (int) (512 * aspectRatio);
        // Load images if context is alive
        if (ContextUtils.isFragmentAlive(this)) {
            RequestBuilder<Drawable> unlockedRequest = Glide.with(this).load(previewUrl).override(512, imageHeight);
            AppCompatImageView unlockedPreviewView = this.unlockedPreview;
            if (unlockedPreviewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivPreviewUnlocked");
                throw null;
            }
            unlockedRequest.into(unlockedPreviewView);
            RequestBuilder<Drawable> lockedRequest = Glide.with(this).load(previewUrl).override(512, imageHeight);
            AppCompatImageView lockedPreviewView = this.lockedPreview;
            if (lockedPreviewView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivPreviewLocked");
                throw null;
            }
            lockedRequest.into(lockedPreviewView);
        }
        // Show locked container
        View lockedContainerView = this.lockedContainer;
        if (lockedContainerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clLockedContainer");
            throw null;
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            // Scales from 0 to 1 on both axes around the container's own centre (pivot type 1 is
            // relative to self, at 0.5/0.5) over 666 ms. It runs only while an activity is still
            // attached.
            Animation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
            scaleAnim.setDuration(666);
            scaleAnim.setAnimationListener(new FlipAnimationListener2(this, activity2));
            lockedContainerView.startAnimation(scaleAnim);
        }
        // Log analytics
        // The event carries the card name as the task id and the event key from the event's id.
        Bundle bundle = BundleFactory.bundleOf("cardName", taskId);
        bundle.putString("eventKey", event.getId());
        EventLogger.logEvent(bundle, "CardEvent_GetImageDialog_show");
    }
    /**
     * Implemented by the host to react to this dialog. onCardAction receives a card name and
     * onClose reports closing.
     */
    public interface CardEventListener {
        void onCardAction(@NotNull String cardName);
        void onClose();
    }
}
