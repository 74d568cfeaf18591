package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.DiscoverViewModel;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Shows the picture a lucky-flop card revealed (argument "taskInfo"; "isRewardTask" is false for
 * rare pictures) and spends the flip. "Go" opens the picture for painting; a tap outside the card
 * closes the dialog.
 */
public final class LuckyFlopDialogFragment extends BaseDialogFragment {

    @Nullable
    public PaintingTaskBrief taskBrief;
    public boolean isRewardTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
        Bundle arguments = getArguments();
        if (arguments != null) {
            taskBrief = (PaintingTaskBrief) arguments.getSerializable("taskInfo");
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
        root.setOnClickListener(v -> dismissAllowingStateLoss());

        int size = (int) DensityUtils.dpToPx(260.0f);
        ImageView preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(preview, new LinearLayout.LayoutParams(size, size));

        TextView go = new TextView(context);
        go.setText(R.string.task_list_go);
        go.setGravity(Gravity.CENTER);
        go.setTextColor(0xFFFFFFFF);
        int padding = (int) DensityUtils.dpToPx(12.0f);
        go.setPadding(padding, padding, padding, padding);
        go.setOnClickListener(v -> openTask());
        root.addView(go, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));

        PaintingTaskBrief brief = taskBrief;
        if (brief != null && ContextUtils.isActivityAlive(context)) {
            Glide.with(preview).load(brief.getPreview(false, false)).into(preview);
        }
        return root;
    }

    // Opens the revealed picture on the painting screen, then closes the dialog.
    public final void openTask() {
        PaintingTaskBrief brief = taskBrief;
        Context context = getContext();
        if (brief != null && context != null) {
            Intent intent = PaintingTaskActivity.IntentFactory.createIntent(context, brief, "lucky_flop");
            startActivity(intent);
        }
        dismissAllowingStateLoss();
    }
}
