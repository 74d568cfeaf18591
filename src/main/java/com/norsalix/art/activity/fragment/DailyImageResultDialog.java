/*
 * Full-screen daily calendar dialog that reads an optional PaintingTaskBrief from its
 * "latestTaskInfo" argument and picks its image and analytics events by whether one is present.
 * onCreateView binds the three required child views into binding. onViewCreated then uses that
 * binding to set the image and to attach CloseClickHandler and GoClickHandler, each given the same
 * brief and this dialog. The Go handler passes a non-null brief to onBriefSelected, which does
 * nothing unless the caller replaces it.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvonix.lib.ClickUtils;
import com.ixvonix.lib.DailyImageResultBinding;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DailyImageResultDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView and dereferenced in onViewCreated, which relies on view creation having
     * succeeded.
     */
    public DailyImageResultBinding binding;
    @NotNull
    public Function1<? super PaintingTaskBrief, Unit> onBriefSelected = NoOpBriefHandler.INSTANCE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_daily_image_painting_result_layout, container, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // child; for example, when iv_close exists but iv_content does not, it names iv_content.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
        if (ivClose != null) {
            id = R.id.iv_content;
            ImageView ivContent = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_content);
            if (ivContent != null) {
                id = R.id.tv_got;
                AppCompatTextView tvGot = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_got);
                if (tvGot != null) {
                    // The inflated root is cast directly, so the layout's root must be a
                    // ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new DailyImageResultBinding(root, ivClose, ivContent, tvGot);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Makes the window background transparent and sets the window attributes' width and height
        // to match parent.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                window.setBackgroundDrawable(colorDrawable);
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                }
            }
        }

        Serializable brief = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A value that is missing or is not a PaintingTaskBrief becomes null, which selects
            // the finished-all image and events.
            brief = bundle.getSerializable("latestTaskInfo");
        }
        final PaintingTaskBrief latestTaskInfo = brief instanceof PaintingTaskBrief ? (PaintingTaskBrief) brief : null;

        if (latestTaskInfo != null) {
            // unFinishedAll
            EventLogger.logEvent("Daily_Calendar_UnfinishDialog_onCreate");
        } else {
            // finishedAll
            EventLogger.logEvent("Daily_Calendar_FinishedDialog_onCreate");
        }

        binding.ivContent.setImageResource(latestTaskInfo != null ?
                R.drawable.img_has_other_daily_image :
                R.drawable.img_completed_all_daily_image);

        // Both handlers get the same nullable brief, so their logging and behaviour agree with the
        // image chosen above.
        ClickUtils.setOnSafeClickListener(binding.ivClose, new CloseClickHandler(latestTaskInfo, this));
        ClickUtils.setOnSafeClickListener(binding.tvGot, new GoClickHandler(latestTaskInfo, this));
    }
}
