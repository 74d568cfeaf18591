/*
 * Shows the reward a player receives for a badge quest and credits it once. onViewCreated binds
 * four views, picks the icon and description from the "type" argument (0 for hints, 1 for ad
 * tickets), and formats the "count" argument into the count label. Then, only if an activity and a
 * "badgeId" argument both exist, it removes badgeId from the arguments, adds the count to a
 * fragment-scoped view model for that reward type, and launches DeleteBadgeCoroutine on the IO
 * dispatcher. All display work comes before every early return, so a dialog without a badgeId
 * still shows its reward.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DeleteBadgeCoroutine;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.HintRewardViewModelFactory;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Class: 徽章任务页徽章奖励界面
 */
public final class BadgeQuestRewardFragment extends BaseDialogFragment {
    public static final int DEFAULT_TYPE = 0;

    public AppCompatImageView rewardIcon;
    public AppCompatTextView rewardCountView;
    public AppCompatTextView descriptionView;
    public ConstraintLayout container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run in onCreate, before DialogFragment builds its dialog, or the style is
        // not applied.
        this.setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        this.applyDialogStyle();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot false, the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_badge_quest_reward, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View byId = view.findViewById(R.id.cl_container);
        Intrinsics.checkNotNullExpressionValue(byId, "view.findViewById(R.id.cl_container)");
        this.container = (ConstraintLayout) byId;
        byId = view.findViewById(R.id.iv_reward);
        Intrinsics.checkNotNullExpressionValue(byId, "view.findViewById(R.id.iv_reward)");
        this.rewardIcon = (AppCompatImageView) byId;
        byId = view.findViewById(R.id.tv_reward_count);
        Intrinsics.checkNotNullExpressionValue(byId, "view.findViewById(R.id.tv_reward_count)");
        this.rewardCountView = (AppCompatTextView) byId;
        byId = view.findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(byId, "view.findViewById(R.id.tv_description)");
        this.descriptionView = (AppCompatTextView) byId;

        // Bundle.getInt returns 0 when the key is missing, so arguments without "type" still yield
        // 0 and show the hint reward. Only absent arguments give null.
        final Integer rewardType = getArguments() != null ? getArguments().getInt("type") : null;

        // Type 1 shows the ad-ticket art. Any other non-zero type keeps the layout's own icon and
        // description.
        if (rewardType == null || rewardType != 0) {
            if (rewardType != null && rewardType == 1) {
                AppCompatImageView ivReward = this.rewardIcon;
                if (ivReward != null) {
                    ivReward.setImageResource(R.drawable.img_badge_quest_reward_ad_ticket);
                    AppCompatTextView tvDescription = this.descriptionView;
                    if (tvDescription == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                        throw null;
                    }
                    tvDescription.setText(getString(R.string.badge_quest_reward_ad_ticket));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivReward");
                    throw null;
                }
            }
        } else {
            AppCompatImageView ivReward = this.rewardIcon;
            if (ivReward != null) {
                ivReward.setImageResource(R.drawable.img_badge_quest_reward_hint);
                AppCompatTextView tvDescription = this.descriptionView;
                if (tvDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                    throw null;
                }
                tvDescription.setText(getString(R.string.badge_quest_reward_hint));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivReward");
                throw null;
            }
        }

        // Example: a count of 3 is passed as the single format argument of
        // achievement_finish_get_hint_animation. A missing "count" formats as 0.
        if (getArguments() != null) {
            final int rewardCount = getArguments().getInt("count");
            AppCompatTextView tvRewardCount = this.rewardCountView;
            if (tvRewardCount != null) {
                tvRewardCount.setText(getString(R.string.achievement_finish_get_hint_animation, Integer.valueOf(rewardCount)));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvRewardCount");
                throw null;
            }
        }

        View childView = this.container;
        if (childView != null) {
            // Taps anywhere on the container are handled by CloseClickListener.
            childView.setOnClickListener(new CloseClickListener(this, 16));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            throw null;
        }

        // Crediting needs the Application for the view-model factories, so without an activity the
        // dialog only displays the reward.
        Activity parentActivity = this.getActivity();
        if (parentActivity == null) {
            return;
        }

        // As above, a missing "count" reads as 0, so nothing would be added.
        final int count = this.getArguments() == null ? 0 : this.getArguments().getInt("count");
        if (this.getArguments() == null) {
            return;
        }

        final String badgeId = this.getArguments().getString("badgeId");
        if (badgeId == null) {
            return;
        }
        // Credit once: a recreated view finds no badgeId and only displays the dialog.
        this.getArguments().remove("badgeId");

        // The same 0 default applies here, so arguments lacking "type" credit hints. Any type
        // other than 0 or 1 credits nothing, although badgeId has already been removed.
        final Integer type = this.getArguments() != null ? this.getArguments().getInt("type") : null;

        if (type != null && type == 0) {
            Application application = parentActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
            // ViewModelProvider is scoped to this fragment, so the hint view model lives only as
            // long as this dialog's ViewModelStore; incrementHintCount then adds count to the
            // hints.
            HintRewardViewModelFactory vmFactory = new HintRewardViewModelFactory(application);
            (new ViewModelProvider(this, vmFactory)).get(HintRewardViewModel.class).incrementHintCount(count);
            // The badge is deleted on the IO dispatcher inside the lifecycle scope, which cancels
            // the job if the fragment is destroyed before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteBadgeCoroutine(badgeId, null));
        } else if (type != null && type == 1) {
            Application application = parentActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
            AdTicketViewModelFactory vmFactory = new AdTicketViewModelFactory(application);
            // The ad-ticket path mirrors the hint path: it credits count tickets, then deletes the
            // badge.
            new ViewModelProvider(this, vmFactory).get(AdTicketViewModel.class).addTickets(count);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteBadgeCoroutine(badgeId, null));
        }
    }
}
