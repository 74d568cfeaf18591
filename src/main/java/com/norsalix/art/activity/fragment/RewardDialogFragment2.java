/*
 * Dialog fragment that offers a rewarded video. When its view is created it binds an image, a
 * close icon, a button and a progress bar, then starts loading an ad from the unlock space into
 * the host activity. The ad loader's isResumed flag follows onResume and onPause, and the loader
 * is released in onDestroyView. RewardFailCallback and StarRewardCallback read progressBar,
 * adManager and rewardListener from this dialog to show the ad, report a failure and grant the
 * reward, so those fields stay public.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.GreetingCardClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardDialogFragment2 extends BaseDialogFragment {
    /**
     * One loader is taken from the unlock space per dialog instance, when the dialog is
     * constructed, and the ad callbacks reach it through this field.
     */
    @NotNull
    public final AdLoader adManager = AdSpaceRegistry.getUnlockSpace();
    public AppCompatImageView ivClose;
    public AppCompatImageView ivImage;
    public ProgressBar progressBar;
    /**
     * Set by the host; StarRewardCallback calls it after the stars are granted and skips the call
     * when it is null.
     */
    @Nullable
    public RewardListener rewardListener;
    public AppCompatTextView tvButton;

    /**
     * Lets the host react once the reward has been granted and before the dialog is dismissed.
     */
    public interface RewardListener {
        void onReward();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style is applied in onCreate, before any view is inflated.
        applyDialogStyle();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_constellations_event_video, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Window setup happens only when both the dialog and its window exist.
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader is released with the view, which pairs the release with the load started in
        // onViewCreated.
        this.adManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loader's isResumed flag mirrors this dialog: false after onPause and true after
        // onResume.
        this.adManager.isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.adManager.isResumed = true;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // All four views must exist in the layout; a missing id fails the not-null check below
        // with an exception.
        View findViewById = view.findViewById(R.id.iv_image);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_image)");
        this.ivImage = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_close)");
        this.ivClose = (AppCompatImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_button);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_button)");
        this.tvButton = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.progress_bar)");
        this.progressBar = (ProgressBar) findViewById4;
        AppCompatImageView appCompatImageView = this.ivImage;
        // These checks test fields that were just assigned non-null values, so the throw branches
        // below run only if a field reads back null.
        if (appCompatImageView != null) {
            appCompatImageView.setImageResource(R.drawable.img_constellations_event_video_dialog);
            AppCompatImageView appCompatImageView2 = this.ivClose;
            if (appCompatImageView2 != null) {
                appCompatImageView2.setImageResource(R.drawable.ic_cancel_constellations);
                AppCompatImageView appCompatImageView3 = this.ivClose;
                if (appCompatImageView3 != null) {
                    // Click handlers for the close icon and the button are set before the ad load
                    // starts.
                    appCompatImageView3.setOnClickListener(new ClickRouter(this, 21));
                    AppCompatTextView appCompatTextView = this.tvButton;
                    if (appCompatTextView != null) {
                        appCompatTextView.setOnClickListener(new GreetingCardClickListener(this, 20));
                        FragmentActivity activity = getActivity();
                        // Without a host activity no ad is loaded, and the dialog shows only its
                        // static content.
                        if (activity != null) {
                            this.adManager.load(activity, null);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tvButton");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivImage");
        throw null;
    }
}
