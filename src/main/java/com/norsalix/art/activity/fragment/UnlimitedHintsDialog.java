/*
 * Shows a promotion for unlimited hints with a close icon, a buy button and a struck-through
 * original price. onViewCreated records that the promotion was shown and obtains activity-scoped
 * HintRewardViewModel and BillingViewModel instances. It then observes the billing view model's
 * purchase flag and billing state. A true purchase flag stores the unlimited-hints state and
 * dismisses the dialog. The unlimitedObserver field is the single instance that onViewCreated
 * registers and onDestroy removes, and the view setup ends with a cloud sync request for shared
 * preferences.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.BillingStateObserver;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.HintRewardViewModelFactory;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class UnlimitedHintsDialog extends BaseDialogFragment {

    public static final String TAG = UnlimitedHintsDialog.class.getSimpleName();

    public HintRewardViewModel hintRewardViewModel;
    public BillingViewModel mBillingViewModel;

    public View buttonView;

    /**
     * Set to true once the view models have been obtained for an attached activity.
     */
    public boolean activityAttached;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
        EventLogger.logEvent("UnlimitedHint_Window_onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final View rootView = inflater.inflate(R.layout.dialog_unlimited_hints_promotion, container);

        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NotNull final View itemView,
                              @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(itemView, "view");

        super.onViewCreated(itemView, savedInstanceState);

        final FragmentActivity activity = getActivity();
        // Without an activity, none of the views are wired and no view models are obtained.
        if (activity == null) {
            return;
        }

        AppCompatImageView ivClose = itemView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new ClickDispatcher4(this, 17));

        buttonView = itemView.findViewById(R.id.cl_button);
        buttonView.setOnClickListener(new HeaderClickListener(this, 20));

        AppCompatTextView tvPrice = itemView.findViewById(R.id.tv_price);

        AppCompatTextView tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
        // Strikes through the original price so it reads as the old price next to tv_price.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The flag is written as soon as the view is built, before any purchase, so opening the
        // dialog is enough to count it as shown.
        PreferenceUtils.putBoolean(activity, "prefUnlimitedHintsPromotionDialogShown", true);

        final FragmentActivity context = getActivity();
        if (context != null) {
            this.activityAttached = true;

            final Application application = context.getApplication();
            final HintRewardViewModelFactory hintRewardViewModelFactory =
                    new HintRewardViewModelFactory(application);
            // Both view models are requested from the activity, so other fragments of the same
            // activity get the same instances.
            hintRewardViewModel =
                    new ViewModelProvider(context, hintRewardViewModelFactory).get(HintRewardViewModel.class);

            mBillingViewModel =
                    new ViewModelProvider(context).get(BillingViewModel.class);

            // Observed with the fragment's own lifecycle rather than the view's, and onDestroy
            // also removes this observer by identity.
            mBillingViewModel.unlimitedHintsPurchased.observe(this, unlimitedObserver);

            mBillingViewModel.billingState.observe(this, new BillingStateObserver(this, 13));
        }

        CloudSyncManager.INSTANCE.getClass();
        // Called after the shown flag is written, on the activity obtained at the top.
        CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBillingViewModel.unlimitedHintsPurchased.removeObserver(unlimitedObserver);
    }

    @NotNull
    public final Observer<Boolean> unlimitedObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(final Boolean isPurchase) {
            // Every update, true or false, is written through HintManager, and only true closes
            // the dialog.
            HintManager.setUnlimitedHints(hintRewardViewModel.getApplication(), isPurchase);
            if (isPurchase) {
                dismissAllowingStateLoss();
            }
        }
    };
}
