/*
 * Shows a reward dialog and also grants the reward it shows. The type argument picks the picture
 * and description: 0 hint, 1 ad ticket, 3 coupon, and 2 props tied to a news event. The count
 * argument is shown in the reward text. On the first creation of the view, but not on a restore,
 * the same two arguments decide what is granted: hints and ad tickets through view models scoped
 * to this fragment, coupons through a coroutine in its lifecycle scope, and props by adding items
 * to the event found by newsId. Tapping the container dismisses the dialog, and
 * dismissAllowingStateLoss then runs the onDismiss callback.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.AddCouponsTask;
import com.ixvonix.lib.DialogClickListener;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.ViewModelFactory7;
import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class NewsRewardDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Bound in onViewCreated; reading one of these view fields before then throws
     * UninitializedPropertyAccessException through the checks below.
     */
    public ConstraintLayout clContainer;
    public AppCompatImageView ivPropsReward;
    public AppCompatImageView ivReward;
    @NotNull
    public Function0<Unit> onDismiss = NoOpDismissAction.INSTANCE;
    public AppCompatTextView tvDescription;
    public AppCompatTextView tvRewardCount;

    /**
     * The callback runs after the base dismissal, and only when dismissal goes through this
     * method, as the container tap does.
     */
    @Override
    public final void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        onDismiss.invoke();
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, combined with the app's transparent theme.
        setStyle(1, R.style.TransparentTheme);
        applyDialogStyle();
    }

    @Nullable
    @Override
    public final View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the fragment framework adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_news_reward, viewGroup, false);
    }

    @Override
    public final void onViewCreated(@org.jetbrains.annotations.NotNull View view, @Nullable Bundle bundle) {
        Integer type;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.cl_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.cl_container)");
        this.clContainer = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_reward);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_reward)");
        this.ivReward = (AppCompatImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_reward_count);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_reward_count)");
        this.tvRewardCount = (AppCompatTextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_description)");
        this.tvDescription = (AppCompatTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_props_reward);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.iv_props_reward)");
        this.ivPropsReward = (AppCompatImageView) findViewById5;
        // Without arguments the type is null, which matches no branch below, so the image and
        // description keep their layout defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = Integer.valueOf(arguments.getInt("type"));
        } else {
            type = null;
        }
        // The nested checks test 0, then 1, then 3, then 2, and any other value leaves the image
        // and description unchanged. For example, newAdTicketDialog(5) stores type 1, which skips
        // the first branch and takes the ad ticket image and text.
        if (type == null || type.intValue() != 0) {
            if (type == null || type.intValue() != 1) {
                if (type == null || type.intValue() != 3) {
                    // The props case sets a background and a description but no image of its own;
                    // its picture comes from the active event's icon.
                    if (type != null && type.intValue() == 2) {
                        AppCompatImageView appCompatImageView = this.ivReward;
                        if (appCompatImageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivReward");
                            throw null;
                        }
                        appCompatImageView.setBackgroundResource(R.drawable.img_rewards_bg);
                        AppCompatTextView appCompatTextView = this.tvDescription;
                        if (appCompatTextView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                            throw null;
                        }
                        appCompatTextView.setText(getString(R.string.news_reward_props_desc));
                        // The icon comes from the currently activated event, while the grant below
                        // looks the event up by newsId.
                        CardEventInfo.Companion companion = CardEventInfo.Companion;
                        CardEventInfo activateEvent = companion.getActivateEvent();
                        // With no active event or no icon, the props image keeps the visibility
                        // set in the layout.
                        if (activateEvent != null) {
                            String topGatherPropsIcon = activateEvent.getTopGatherPropsIcon();
                            if (topGatherPropsIcon != null) {
                                AppCompatImageView appCompatImageView2 = this.ivPropsReward;
                                if (appCompatImageView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivPropsReward");
                                    throw null;
                                }
                                // 0 is View.VISIBLE.
                                appCompatImageView2.setVisibility(0);
                                AppCompatImageView appCompatImageView3 = this.ivPropsReward;
                                if (appCompatImageView3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("ivPropsReward");
                                    throw null;
                                }
                                ImageLoader.load(appCompatImageView3, topGatherPropsIcon, null);
                            }
                        }
                    }
                } else {
                    // Besides props, the coupon case is the only one that also sets the rewards
                    // background behind the image.
                    AppCompatImageView appCompatImageView4 = this.ivReward;
                    if (appCompatImageView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivReward");
                        throw null;
                    }
                    appCompatImageView4.setBackgroundResource(R.drawable.img_rewards_bg);
                    AppCompatImageView appCompatImageView5 = this.ivReward;
                    if (appCompatImageView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivReward");
                        throw null;
                    }
                    appCompatImageView5.setImageResource(R.drawable.img_news_reward_coupon);
                    AppCompatTextView appCompatTextView2 = this.tvDescription;
                    if (appCompatTextView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                        throw null;
                    }
                    appCompatTextView2.setText(getString(R.string.news_reward_coupon_desc));
                }
            } else {
                AppCompatImageView appCompatImageView6 = this.ivReward;
                if (appCompatImageView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivReward");
                    throw null;
                }
                appCompatImageView6.setImageResource(R.drawable.img_badge_quest_reward_ad_ticket);
                AppCompatTextView appCompatTextView3 = this.tvDescription;
                if (appCompatTextView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                    throw null;
                }
                appCompatTextView3.setText(getString(R.string.news_reward_ad_ticket_desc));
            }
        } else {
            AppCompatImageView appCompatImageView7 = this.ivReward;
            if (appCompatImageView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivReward");
                throw null;
            }
            appCompatImageView7.setImageResource(R.drawable.img_badge_quest_reward_hint);
            AppCompatTextView appCompatTextView4 = this.tvDescription;
            if (appCompatTextView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                throw null;
            }
            appCompatTextView4.setText(getString(R.string.news_reward_hint_desc));
        }
        // The count is formatted into the reward string, so count 5 fills its placeholder with 5;
        // without arguments the text stays as inflated.
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            int count = arguments2.getInt("count");
            AppCompatTextView appCompatTextView5 = this.tvRewardCount;
            if (appCompatTextView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvRewardCount");
                throw null;
            }
            appCompatTextView5.setText(getString(R.string.achievement_finish_get_hint_animation, Integer.valueOf(count)));
        }
        ConstraintLayout constraintLayout = this.clContainer;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            throw null;
        }
        // When the dialog is built through Factory this tap is the way to close it, since every
        // builder makes the dialog non-cancelable and back presses and outside touches do nothing.
        constraintLayout.setOnClickListener(v -> dismissAllowingStateLoss());
        // The reward is granted when the view is created, not when the user taps; a view restored
        // from saved state skips it, as the first creation already granted it.
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, and then nothing is granted.
        if (activity != null && bundle == null) {
            int rewardCount;
            Bundle arguments3 = getArguments();
            if (arguments3 != null) {
                // A missing count grants 0.
                rewardCount = arguments3.getInt("count");
            } else {
                rewardCount = 0;
            }
            Integer rewardType;
            Bundle arguments4 = getArguments();
            if (arguments4 != null) {
                rewardType = Integer.valueOf(arguments4.getInt("type"));
            } else {
                rewardType = null;
            }
            // Grant dispatch: newHintDialog(5) stores type 0 and count 5, so this path calls
            // incrementHintCount(5). Without arguments the type is null and nothing is granted.
            if (rewardType != null) {
                if (rewardType.intValue() == 0) {
                    Application application = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
                    ViewModelFactory7 hintViewModelFactory = new ViewModelFactory7(application);
                    // The provider is keyed to this fragment, so the view model is scoped to the
                    // dialog and is created by the factory from the application.
                    new ViewModelProvider(this, hintViewModelFactory).get(HintRewardViewModel.class).incrementHintCount(rewardCount);
                } else if (rewardType.intValue() == 1) {
                    Application application2 = activity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application2, "parentActivity.application");
                    AdTicketViewModelFactory adTicketViewModelFactory = new AdTicketViewModelFactory(application2);
                    new ViewModelProvider(this, adTicketViewModelFactory).get(AdTicketViewModel.class).addTickets(rewardCount);
                } else if (rewardType.intValue() == 3) {
                    // The coupon task runs in this fragment's lifecycle scope and is cancelled
                    // with it if the dialog is destroyed first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddCouponsTask(activity, rewardCount, null));
                } else if (rewardType.intValue() == 2) {
                    // Props go to the event looked up by newsId; a missing id or an unknown event
                    // grants nothing.
                    Bundle arguments5 = getArguments();
                    if (arguments5 != null) {
                        String string = arguments5.getString("newsId");
                        if (string != null) {
                            CardEventInfo event = CardEventInfo.Companion.getEvent(string);
                            if (event != null) {
                                event.addItem(rewardCount);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each builder makes the dialog non-cancelable and stores the type code that onViewCreated
     * reads for both display and grant, with i stored as the count.
     */
    public static final class Factory {
        @org.jetbrains.annotations.NotNull
        public static NewsRewardDialogFragment newAdTicketDialog(int i) {
            NewsRewardDialogFragment newsRewardDialogFragment = new NewsRewardDialogFragment();
            newsRewardDialogFragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putInt("count", i);
            newsRewardDialogFragment.setArguments(bundle);
            return newsRewardDialogFragment;
        }

        @org.jetbrains.annotations.NotNull
        public static NewsRewardDialogFragment newCouponDialog(int i) {
            NewsRewardDialogFragment newsRewardDialogFragment = new NewsRewardDialogFragment();
            newsRewardDialogFragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putInt("count", i);
            newsRewardDialogFragment.setArguments(bundle);
            return newsRewardDialogFragment;
        }

        @org.jetbrains.annotations.NotNull
        public static NewsRewardDialogFragment newHintDialog(int i) {
            NewsRewardDialogFragment newsRewardDialogFragment = new NewsRewardDialogFragment();
            newsRewardDialogFragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putInt("count", i);
            newsRewardDialogFragment.setArguments(bundle);
            return newsRewardDialogFragment;
        }

        @org.jetbrains.annotations.NotNull
        public static NewsRewardDialogFragment newPropsDialog(int i, @org.jetbrains.annotations.NotNull String str) {
            NewsRewardDialogFragment newsRewardDialogFragment = new NewsRewardDialogFragment();
            newsRewardDialogFragment.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("newsId", str);
            bundle.putInt("count", i);
            newsRewardDialogFragment.setArguments(bundle);
            return newsRewardDialogFragment;
        }
    }
}
