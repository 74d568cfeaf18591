package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickHandler2;
import com.ixvonix.lib.ClickHandler4;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.DismissDialogRunnable;
import com.ixvonix.lib.DismissRunnable;
import com.ixvonix.lib.FragmentBinding;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.LoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the picture a lucky-flop card revealed (argument "taskInfo"; "isRewardTask" is false for
 * rare pictures) and spends the flip. A tap on the picture (ClickHandler4 7) or on "Go"
 * (ClickDispatcher2 12) hands it to DiscoverFragment.onTaskClicked, which runs the unlock ad (or
 * shows a finished picture's detail) and then this dialog's reveal action, which closes it; a tap
 * outside the card closes the dialog (ClickHandler2 13).
 */
public final class LuckyFlopDialogFragment extends BaseDialogFragment {

    /**
     * Null when the arguments lack "taskInfo"; then no flip is spent, no preview loads, and the
     * click handlers receive null.
     */
    @Nullable
    public PaintingTaskBrief taskBrief;
    public boolean isRewardTask;
    public FragmentBinding binding;

    /** Run once the picture is opened: closes the dialog. */
    public static final class CoverRevealAction implements Function0<Unit> {
        public final LuckyFlopDialogFragment dialog;

        public CoverRevealAction(LuckyFlopDialogFragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public Unit invoke() {
            new DismissRunnable(dialog).run();
            return Unit.INSTANCE;
        }
    }

    /** Run once the picture is opened from "Go": closes the dialog after the screen has moved on. */
    public static final class CoverRevealDelayAction implements Function0<Unit> {
        public final LuckyFlopDialogFragment dialog;

        public CoverRevealDelayAction(LuckyFlopDialogFragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public Unit invoke() {
            // Needs binding, so this must run only after onCreateView; the dismissal comes 300 ms
            // after this action runs.
            dialog.binding.getRoot().postDelayed(new DismissDialogRunnable(dialog), 300L);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
        Bundle arguments = getArguments();
        if (arguments != null) {
            taskBrief = (PaintingTaskBrief) arguments.getSerializable("taskInfo");
            // A missing flag defaults to true, i.e. a reward task.
            isRewardTask = arguments.getBoolean("isRewardTask", true);
        }
        // Revealing the card spends one flip of the discover page that shows this dialog.
        if (savedInstanceState == null && taskBrief != null && getParentFragment() != null) {
            new ViewModelProvider(getParentFragment()).get(DiscoverViewModel.class).flopTask(taskBrief.getId());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        // The card, its preview and the loading overlay share one 260 dp square, and "Go" takes
        // the same width.
        int size = (int) DensityUtils.dpToPx(260.0f);
        FrameLayout card = new FrameLayout(context);
        ImageView preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(preview, new FrameLayout.LayoutParams(size, size));
        LoadingView loading = new LoadingView(context, null);
        // Added after the preview, so when shown it draws on top of it; it starts hidden.
        loading.setVisibility(View.GONE);
        card.addView(loading, new FrameLayout.LayoutParams(size, size));
        root.addView(card, new LinearLayout.LayoutParams(size, size));

        TextView go = new TextView(context);
        go.setText(R.string.task_list_go);
        go.setGravity(Gravity.CENTER);
        // 0xFFFFFFFF is opaque white in ARGB.
        go.setTextColor(0xFFFFFFFF);
        int padding = (int) DensityUtils.dpToPx(12.0f);
        go.setPadding(padding, padding, padding, padding);
        root.addView(go, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = new FragmentBinding(root, preview, go, loading);

        // The handlers capture taskBrief as read in onCreate, which runs before this method.
        root.setOnClickListener(new ClickHandler2(13, taskBrief, this));
        preview.setOnClickListener(new ClickHandler4(7, taskBrief, this));
        go.setOnClickListener(new ClickDispatcher2(12, taskBrief, this));

        PaintingTaskBrief brief = taskBrief;
        // Glide is started only while the activity is alive, as Glide.with throws for a destroyed
        // activity.
        if (brief != null && ContextUtils.isActivityAlive(context)) {
            Glide.with(preview).load(brief.getPreview(false, false)).into(preview);
        }
        return root;
    }
}
