/*
 * Shows a non-cancelable popup that announces a reward of a given type and count, and reports a
 * tap back to the caller. Factory.newInstance puts the type and count in the arguments and keeps
 * the listener in a field. onViewCreated picks the icon, tip text and analytics event from the
 * type and shows the count as "+N". A tap anywhere on the root view calls the listener and then
 * dismisses the dialog.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardDialogFragment extends BaseDialogFragment {
    public static final int defaultValue = 0;

    /**
     * Bound in onViewCreated. Each view is null-checked before use, so a layout missing one of
     * them still shows the rest.
     */
    @Nullable public AppCompatImageView rewardIcon;
    @Nullable public AppCompatTextView rewardCountView;
    @Nullable public AppCompatTextView tipsView;
    @Nullable public View rootView;
    /**
     * Set by Factory.newInstance rather than stored in the arguments; the click handler checks it
     * for null.
     */
    @Nullable public RewardClickListener rewardListener;

    public RewardDialogFragment() {
        super();
    }

    @Override
    public final void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, used with the transparent theme. It is set
        // before applyDialogStyle runs.
        this.setStyle(1, R.style.TransparentTheme);
        this.applyDialogStyle();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false, so the dialog framework adds the view to its window itself.
        return inflater.inflate(R.layout.layout_widget_reward, container, false);
    }

    @Override
    public final void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final Context activity = this.getActivity();
        if (activity == null) {
            // Without an attached activity, no views are bound and no click handler is set,
            // because the tip text is read from the activity's resources.
            return;
        }
        this.rewardIcon = view.findViewById(R.id.iv_reward);
        this.rewardCountView = view.findViewById(R.id.tv_reward_count);
        this.tipsView = view.findViewById(R.id.tv_tips);
        this.rootView = view.findViewById(R.id.view_root);
        final BaseBundle arguments = this.getArguments();
        String string;
        // A missing bundle or a missing type becomes the empty string, which takes the hint branch
        // below.
        if (arguments == null || (string = arguments.getString("reward_type")) == null) {
            string = "";
        }
        final BaseBundle arguments2 = this.getArguments();
        // getInt yields 0 when the key is absent, so the count then shows as "+0".
        final int rewardCount = arguments2 != null ? arguments2.getInt("reward_count") : 0;
        // Only the exact value "ad" selects the ad-ticket icon, text and event. Any other type,
        // such as "hint" or "", shows the hint reward.
        if (string.equals("ad")) {
            final AppCompatImageView rewardIcon = this.rewardIcon;
            if (rewardIcon != null) {
                rewardIcon.setImageResource(R.drawable.ic_widget_ad);
            }
            final AppCompatTextView tipsView = this.tipsView;
            if (tipsView != null) {
                tipsView.setText(activity.getResources().getString(R.string.badge_quest_reward_ad_ticket));
            }
            EventLogger.logEvent("AddWidget_AdReward_Dialog_Show");
        } else {
            final AppCompatImageView rewardIcon2 = this.rewardIcon;
            if (rewardIcon2 != null) {
                rewardIcon2.setImageResource(R.drawable.ic_widget_hint);
            }
            final AppCompatTextView tipsView2 = this.tipsView;
            if (tipsView2 != null) {
                tipsView2.setText(activity.getResources().getString(R.string.badge_quest_reward_hint));
            }
            EventLogger.logEvent("AddWidget_HintReward_Dialog_Show");
        }
        final AppCompatTextView rewardCountView = this.rewardCountView;
        if (rewardCountView != null) {
            // For example, a count of 3 is shown as "+3".
            final StringBuilder sb = new StringBuilder();
            sb.append('+');
            sb.append(rewardCount);
            rewardCountView.setText(sb.toString());
        }
        final String rewardType = string;
        final View rootView = this.rootView;
        if (rootView != null) {
            // The lambda captures the final type and count read above. The listener is optional,
            // but every tap dismisses the dialog either way.
            rootView.setOnClickListener(v -> {
                if (rewardListener != null) {
                    rewardListener.onRewardClicked(rewardCount, rewardType);
                }
                dismissAllowingStateLoss();
            });
        }
    }


    public static final class Factory {
        @NotNull
        public static RewardDialogFragment newInstance(@NotNull final String rewardType, final int rewardCount, @NotNull
        final RewardClickListener rewardClickListener) {
            final RewardDialogFragment rewardDialogFragment = new RewardDialogFragment();
            final Bundle arguments = new Bundle();
            arguments.putString("reward_type", rewardType);
            arguments.putInt("reward_count", rewardCount);
            rewardDialogFragment.setArguments(arguments);
            rewardDialogFragment.rewardListener = rewardClickListener;
            // Being non-cancelable, the dialog closes through the root tap handler rather than the
            // back button or an outside tap.
            rewardDialogFragment.setCancelable(false);
            return rewardDialogFragment;
        }
    }

    public interface RewardClickListener {
        void onRewardClicked(int count, @NotNull final String type);
    }
}
