/*
 * Abstract base for hint dialogs that share a layout skeleton, an unlock ad loader and prefixed
 * analytics events. Subclasses supply the layout through getLayoutId and do their own wiring in
 * setupViews. onViewCreated calls setupViews last, after it has looked up the shared views,
 * started the ad load and attached the click listeners. The final lifecycle overrides keep
 * adController's isResumed flag and its release in step with the fragment.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.GreetingCardClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.HalloweenActivityInterval;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class HintDialogBase extends BaseDialogFragment {

    /**
     * Optional receiver of confirm and cancel actions.
     */
    @Nullable
    public DialogActionListener listener;
    @Nullable
    public TextView dateIntervalText;
    @Nullable
    public View cancelView;
    public View clWatch;
    public View tvClaim;

    /**
     * Ad loader for the unlock space, taken when the dialog is constructed, loaded in
     * onViewCreated and released in onDestroy.
     */
    @NotNull
    public AdLoader adController = AdSpaceRegistry.getUnlockSpace();
    public View loadingView;

    /**
     * Empty by default, in which case event keys begin with the suffix, for example
     * "_HintDialog_onClick".
     */
    @NotNull
    public String eventPrefix = "";
    @NotNull
    public String hintSuffix = "_HintDialog";

    @Nullable
    public TextView rewardCountText;
    @Nullable
    public TextView completedText;

    @Nullable
    public TextView contentText;

    @Nullable
    public TextView titleText;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void setupViews();

    /**
     * With eventPrefix "X", the key becomes "X_HintDialog_onClick" and the button name is sent
     * under "btn".
     */
    public final void trackButtonClick(@NotNull String btnName) {
        String key = eventPrefix + hintSuffix + "_onClick";
        Bundle bundle = BundleFactory.bundleOf(
                "btn", btnName
        );

        EventLogger.logEvent(bundle, (String) key);
    }

    /**
     * Not final, so subclasses may replace the create event that onCreate fires after applying the
     * dialog style.
     */
    public void trackCreate() {
        String key = eventPrefix + hintSuffix + "_onCreate";

        EventLogger.logEvent((String) key);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
        trackCreate();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container);
        Dialog dialog;
        if ((dialog = getDialog()) != null) {
            Window window;
            if ((window = dialog.getWindow()) != null) {
                WindowUtils.setupDialogWindow(Color.TRANSPARENT, window, 1);
            }
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.adController.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.adController.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // isResumed follows onResume and onPause, so the ad loader can tell whether the dialog is
        // in the foreground.
        this.adController.isResumed = true;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity parentActivity;
        // Without an activity the ad cannot be loaded, so the whole setup, setupViews included, is
        // skipped.
        if ((parentActivity = this.getActivity()) == null) {
            return;
        }

        this.clWatch = view.findViewById(R.id.cl_watch);
        this.cancelView = view.findViewById(R.id.iv_cancel);
        this.tvClaim = view.findViewById(R.id.tv_claim);
        this.loadingView = view.findViewById(R.id.loading);
        this.dateIntervalText = (TextView)view.findViewById(R.id.date_interval);
        this.completedText = (TextView)view.findViewById(R.id.completed_text);
        this.rewardCountText = (TextView)view.findViewById(R.id.reward_count);
        // The content view is looked up with the preference library's R id, not the app's.
        contentText = (TextView)view.findViewById(androidx.preference.R.id.content);
        titleText = (TextView)view.findViewById(R.id.title);

        // date_interval and iv_cancel are optional in subclass layouts, but loading, tv_claim and
        // cl_watch are dereferenced without checks, so those three must exist.
        if (this.dateIntervalText != null) {
            this.dateIntervalText.setText(HalloweenActivityInterval.Companion.getIapDateInterval());
        }

        this.loadingView.setBackgroundColor(Color.TRANSPARENT);
        this.adController.load(parentActivity, null);
        if (this.cancelView != null) {
            this.cancelView.setOnClickListener(new GreetingCardClickListener(this, 27));
        }

        this.tvClaim.setOnClickListener(new CloseClickListener(this, 29));
        this.clWatch.setOnClickListener(new ClickDispatcher4(this, 1));
        // Runs last, so subclasses find every shared view already bound.
        setupViews();
    }

    public interface DialogActionListener {
        void onConfirm();

        void onCancel();
    }
}
