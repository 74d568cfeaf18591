/*
 * Grants 10 diamonds and one hint when the dialog is first created, then shows the reward layout.
 * Both view models come from a ViewModelProvider scoped to this fragment, each built by a factory
 * from the host activity's Application. Both therefore exist before the reward is added later in
 * the same onCreate. onViewCreated wires a click on the container and posts work to the title
 * view. Each goes through a dispatch object that receives this fragment or the title along with a
 * fixed code.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchClickListener;
import com.ixvonix.lib.DispatchRunnable2;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.ViewModelFactory7;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DailyRewardDialog extends BaseDialogFragment {
    public static final int DEFAULT_STATE;

    public DiamondViewModel diamondViewModel;
    public HintRewardViewModel hintViewModel;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity parentActivity = this.getActivity();
        // With no host activity, onCreate returns before styling and before either view model is
        // created, leaving both fields null.
        if (parentActivity == null) {
            return;
        }

        this.setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        this.applyDialogStyle();
        Application application = parentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "activity.application");

        DiamondViewModelFactory diamondFactory = new DiamondViewModelFactory(application);
        // The provider is scoped to this fragment, so the same instance is returned across
        // configuration changes while the fragment's ViewModelStore lives.
        this.diamondViewModel = new ViewModelProvider(this, diamondFactory).get(DiamondViewModel.class);
        Application application1 = parentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application1, "activity.application");

        ViewModelFactory7 hintFactory = new ViewModelFactory7(application1);
        this.hintViewModel = new ViewModelProvider(this, hintFactory).get(HintRewardViewModel.class);
        DiamondViewModel diamonds = this.diamondViewModel;
        // The field was assigned just above, so this check only enforces the
        // uninitialized-property rule before the value is used.
        if (diamonds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
            throw null;
        }
        // The reward is granted only on first creation, not when the fragment is recreated.
        if (savedInstanceState != null) {
            return;
        }
        // Adds 10 diamonds, then raises the hint count by 1, in that order, each time onCreate
        // reaches this point.
        diamonds.addDiamonds(10);
        HintRewardViewModel hints = this.hintViewModel;
        if (hints == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hintViewModel");
            throw null;
        }
        hints.incrementHintCount(1);
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_module_daily_reward, container);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }

        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both views are cast to their layout types but held as plain View, since only View
        // methods are called on them.
        View container = (ConstraintLayout) view.findViewById(R.id.cl_container);
        View title = (AppCompatTextView) view.findViewById(R.id.tv_title);
        container.setOnClickListener(new DispatchClickListener(this, 1));
        // post queues the runnable on the UI thread, so it runs after onViewCreated returns, once
        // the title is attached, rather than during view creation.
        title.post(new DispatchRunnable2(title, 18));
    }
}
