/*
 * Grants the weekly free diamond amount once and shows a dialog with that amount.
 * showDiamondFragment checks the amount and a stored shown flag before it shows the dialog.
 * onCreate adds the diamonds through a DiamondViewModel and then sets the flag, so both the grant
 * and the flag belong to the first creation. onViewCreated fills the count text from the same
 * weekly amount and wires the claim and close views to their listeners.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EmptyClickListener;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FreeDiamondDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_COUNT = 0;

    /**
     * Shows the free diamond dialog once, when there is a weekly amount to grant and the dialog
     * has not been shown before. Returns whether it was shown.
     */
    public static boolean showDiamondFragment(@NotNull Context context, @NotNull FragmentManager fragmentManager) {
        // A weekly amount of 0 or less returns false without reading the flag, and a stored true
        // flag also stops the dialog.
        if (DiamondCounter.weeklyAmount <= 0 || PreferenceUtils.getBoolean(context, "prefFreeDiamondDialogShown", false)) {
            return false;
        }
        // The tag identifies this dialog inside the fragment manager.
        new FreeDiamondDialogFragment().show(fragmentManager, "free_diamond_dialog");
        return true;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
        // With no activity, neither the diamonds nor the flag are written, so a later call to
        // showDiamondFragment can still show the dialog.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
        // The factory supplies the Application the view model needs, and giving this fragment to
        // the provider scopes the view model to this dialog.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, new DiamondViewModelFactory(application));
        DiamondViewModel diamondViewModel = viewModelProvider.get(DiamondViewModel.class);
        // Diamonds are granted in onCreate, before the user presses claim, only while the shown
        // flag is not yet set, so a recreated instance does not add the weekly amount again.
        if (!PreferenceUtils.getBoolean(activity, "prefFreeDiamondDialogShown", false)) {
            diamondViewModel.addDiamonds(DiamondCounter.weeklyAmount);
        }
        // The flag is set whether or not diamonds were added just now, so every later
        // showDiamondFragment call returns false.
        PreferenceUtils.putBoolean(activity, "prefFreeDiamondDialogShown", true);
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_free_diamond, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Window setup runs only when both the dialog and its window exist.
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final View claimButton = view.findViewById(R.id.cl_claim_button);
        Intrinsics.checkNotNullExpressionValue(claimButton, "view.findViewById(R.id.cl_claim_button)");
        ((ConstraintLayout) claimButton).setOnClickListener(new EmptyClickListener(this, 1));
        // The count shows weeklyAmount read again at this point, so it matches the granted amount
        // only while that value is unchanged since onCreate.
        final View countText = view.findViewById(R.id.tv_count);
        Intrinsics.checkNotNullExpressionValue(countText, "view.findViewById(R.id.tv_count)");
        ((AppCompatTextView) countText).setText(String.valueOf(DiamondCounter.weeklyAmount));
        View closeView = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "view.findViewById(R.id.iv_close)");
        ((AppCompatImageView) closeView).setOnClickListener(new GreetingCardClickListener(this, 24));
    }
}
