/*
 * Shows a non-cancelable check-in reward dialog whose content depends on an integer reward type
 * stored in its arguments, with an optional preview image address for picture rewards.
 * Factory.newInstance writes both argument keys, and getRewardType, onViewCreated and loadPreview
 * read them back. onViewCreated binds every view, runs one switch that sets the visibility of the
 * optional views and the subtitle, wires the click handlers, loads an ad only for type 3 and logs
 * an analytics event tagged with the reward label. The ad loader lives as long as the fragment:
 * onResume and onPause keep its isResumed flag current, and onDestroyView releases it.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.MultiActionRunnable;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.WindowUtils;
import kotlin.jvm.internal.Intrinsics;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.ItemLoadingView;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every lifecycle override and helper is final, so this dialog's behaviour is fixed here, on top
 * of whatever BaseDialogFragment supplies through applyDialogStyle.
 */
public final class CheckInRewardDialog extends BaseDialogFragment {

    /**
     * Used when there is no arguments bundle. It equals reward type 0, so a dialog created without
     * arguments shows the 7-day layout and logs the label "5hint".
     */
    public static final int NO_REWARD = 0;

    /**
     * The view fields from here to loadingView, and those from ivReward3Hint on, stay null until
     * onViewCreated binds them from the layout. Code that runs earlier, or after a failed early
     * return in onViewCreated, must not read them.
     */
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvSubtitle;
    public AppCompatImageView ivRewardHint;
    public ConstraintLayout clRewardWeek;
    public CardView cardPreviewContainer;
    public ItemLoadingView itemLoadingView;
    public AppCompatImageView ivPreview;
    public LoadingView loadingView;
    /**
     * Nullable callback slot, so any caller has to null-check it before invoking onRewardClaimed
     * or onDismiss.
     */
    @Nullable
    public RewardListener rewardListener;

    /**
     * Taken from the registry when the fragment instance is built, not per view. onResume and
     * onPause toggle its isResumed flag, onDestroyView releases it, and onViewCreated calls load
     * only for reward type 3.
     */
    @NotNull
    public AdLoader adLoader = AdSpaceRegistry.getHintSpace();

    /**
     * Together with the fields below, these are the optional views that every reward branch in
     * onViewCreated shows or hides explicitly.
     */
    public AppCompatImageView ivReward3Hint;
    public AppCompatTextView tvClaim;
    public ConstraintLayout clDoubleReward;
    public AppCompatTextView tvColorIt;
    public AppCompatTextView tvClaimUnderline;
    public AppCompatTextView tvRewardPicDescription;

    /**
     * Converts the stored reward type into the string sent as the "type" parameter of the onCreate
     * analytics event. For example, 4 gives "picture" and 2 gives "VIP". Any value outside 0 to 5,
     * such as 7, gives an empty string instead of throwing.
     */
    public final String getRewardType() {
        // Bundle.getInt also returns 0 when the key is absent, so a bundle without "key_reward"
        // maps to "5hint" the same way a missing bundle does.
        int rewardType = getArguments() != null ? getArguments().getInt("key_reward") : NO_REWARD;
        switch (rewardType) {
            case 0:
                return "5hint";
            case 1:
                return "10hint";
            case 2:
                return "VIP";
            case 3:
                return "hint";
            case 4:
                return "picture";
            case 5:
                return "special";
            default:
                return "";
        }
    }

    /**
     * The only place that writes "key_reward" and "key_preview". Creating the dialog any other way
     * leaves both unset, which falls back to type 0 and no preview.
     */
    public static final class Factory {
        @NotNull
        public static CheckInRewardDialog newInstance(int rewardType, @Nullable String preview) {
            CheckInRewardDialog dialog = new CheckInRewardDialog();
            // Makes the dialog non-cancelable, so the back button and outside touches do not
            // dismiss it. Only code that calls dismiss explicitly can close it.
            dialog.setCancelable(false);

            Bundle bundle = new Bundle();
            // The key name must match the reads in getRewardType, onViewCreated and the ad check;
            // a mismatch silently gives type 0.
            bundle.putInt("key_reward", rewardType);
            // The preview string may be null. It is handed to Glide unchanged and matters only for
            // types 4 and 5, which call loadPreview.
            bundle.putString("key_preview", preview);
            dialog.setArguments(bundle);
            return dialog;
        }

    }

    /**
     * Callback contract for the dialog's owner, exposed through the rewardListener field.
     */
    public interface RewardListener {
        void onRewardClaimed(boolean claimed);

        void onDismiss();
    }

    /**
     * Loads the preview image into ivPreview and hides the item loading view once an image
     * arrives. It returns early without touching Glide if ContextUtils reports the fragment as no
     * longer alive, which keeps Glide.with(this) away from a detached fragment.
     */
    public final void loadPreview() {
        if (!ContextUtils.isFragmentAlive(this)) {
            return;
        }
        // Each dimension has a floor of 512 pixels. For example, a 300x800 view requests 512x800.
        // When this runs from onViewCreated before layout, both sizes are typically 0, so the
        // request becomes 512x512.
        int width = ivPreview.getWidth();
        if (width < 512) {
            width = 512;
        }
        // Same floor as the width: a height of 700 is kept, and any height below 512 becomes 512.
        int targetHeight;
        int height = ivPreview.getHeight();
        if (height < 512) {
            targetHeight = 512;
        } else {
            targetHeight = height;
        }
        ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                .load(getArguments() != null ? getArguments().getString("key_preview") : null)
                .addListener(new RequestListener() {
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target. The item loading view is left visible on failure because only the
                    // success path hides it.
                    @Override
                    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object obj, @Nullable Target target, boolean z) {
                        return false;
                    }

                    // Runs when the image is ready. Hiding itemLoadingView here means the spinner
                    // covers the preview card until the image exists. Returning false still lets
                    // Glide place the drawable into ivPreview itself.
                    @Override
                    public final boolean onResourceReady(Object resource, Object obj, Target target, DataSource dataSource, boolean z) {
                        Drawable drawable = (Drawable) resource;
                        itemLoadingView.setVisibility(View.GONE);
                        return false;
                    }
                }).override(width, targetHeight)).into(ivPreview);
    }

    /**
     * setStyle has to be called before the dialog is created, and onCreate runs before
     * onCreateDialog, so the title-less transparent theme applies to the dialog this fragment
     * builds.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        applyDialogStyle();
    }

    /**
     * Inflates the reward layout and then adjusts the dialog window, if one exists yet.
     */
    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The two-argument inflate attaches the layout to viewGroup when that parent is non-null
        // and then returns the parent rather than the layout root. onViewCreated later searches
        // whatever is returned by id.
        View inflate = layoutInflater.inflate(R.layout.dialog_check_in_reward, viewGroup);
        // getDialog and getWindow can each be null, and the window setup is simply skipped in
        // either case rather than failing.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    /**
     * Releases the ad loader together with the view. The loader is a field created once per
     * fragment, so a view created again after this reuses the released instance.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        adLoader.release();
    }

    /**
     * Clears the flag before anything can run while paused, so the ad loader can tell the fragment
     * is no longer in the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        adLoader.isResumed = false;
    }

    /**
     * Set after super.onResume so the flag turns true only once the fragment is actually resumed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        adLoader.isResumed = true;
    }

    /**
     * Binds the views, configures them for the reward type, attaches the click handlers,
     * optionally loads an ad and logs the open event, in that order.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        FragmentActivity fragmentActivity;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without an activity the method returns before binding anything. The fields stay null, no
        // listeners are wired, and no analytics event is logged.
        Context context = getActivity();
        if (context == null) {
            return;
        }

        // Each lookup is checked straight away. If the layout is missing an id, the check throws
        // with the lookup text as its message instead of failing later with a bare cast or null
        // error.
        View titleView = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.tv_title)");
        tvTitle = (AppCompatTextView) titleView;
        View subtitleView = view.findViewById(R.id.tv_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "view.findViewById(R.id.tv_subtitle)");
        tvSubtitle = (AppCompatTextView) subtitleView;
        View rewardHintView = view.findViewById(R.id.iv_reward_hint);
        Intrinsics.checkNotNullExpressionValue(rewardHintView, "view.findViewById(R.id.iv_reward_hint)");
        ivRewardHint = (AppCompatImageView) rewardHintView;
        View rewardWeekView = view.findViewById(R.id.cl_reward_week);
        Intrinsics.checkNotNullExpressionValue(rewardWeekView, "view.findViewById(R.id.cl_reward_week)");
        clRewardWeek = (ConstraintLayout) rewardWeekView;
        View previewContainerView = view.findViewById(R.id.card_preview_container);
        Intrinsics.checkNotNullExpressionValue(previewContainerView, "view.findViewById(R.id.card_preview_container)");
        cardPreviewContainer = (CardView) previewContainerView;
        View itemLoading = view.findViewById(R.id.item_loading);
        Intrinsics.checkNotNullExpressionValue(itemLoading, "view.findViewById(R.id.item_loading)");
        itemLoadingView = (ItemLoadingView) itemLoading;
        View previewView = view.findViewById(R.id.iv_preview);
        Intrinsics.checkNotNullExpressionValue(previewView, "view.findViewById(R.id.iv_preview)");
        ivPreview = (AppCompatImageView) previewView;
        View threeHintsView = view.findViewById(R.id.iv_3_hints);
        Intrinsics.checkNotNullExpressionValue(threeHintsView, "view.findViewById(R.id.iv_3_hints)");
        ivReward3Hint = (AppCompatImageView) threeHintsView;
        View claimView = view.findViewById(R.id.tv_claim);
        Intrinsics.checkNotNullExpressionValue(claimView, "view.findViewById(R.id.tv_claim)");
        tvClaim = (AppCompatTextView) claimView;
        View doubleRewardView = view.findViewById(R.id.cl_double_reward);
        Intrinsics.checkNotNullExpressionValue(doubleRewardView, "view.findViewById(R.id.cl_double_reward)");
        clDoubleReward = (ConstraintLayout) doubleRewardView;
        View colorItView = view.findViewById(R.id.tv_color_it);
        Intrinsics.checkNotNullExpressionValue(colorItView, "view.findViewById(R.id.tv_color_it)");
        tvColorIt = (AppCompatTextView) colorItView;
        View claimUnderlineView = view.findViewById(R.id.tv_claim_underline);
        Intrinsics.checkNotNullExpressionValue(claimUnderlineView, "view.findViewById(R.id.tv_claim_underline)");
        tvClaimUnderline = (AppCompatTextView) claimUnderlineView;
        View picDescriptionView = view.findViewById(R.id.tv_reward_pic_description);
        Intrinsics.checkNotNullExpressionValue(picDescriptionView, "view.findViewById(R.id.tv_reward_pic_description)");
        tvRewardPicDescription = (AppCompatTextView) picDescriptionView;
        View loadingIndicator = view.findViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(loadingIndicator, "view.findViewById(R.id.loading_view)");
        loadingView = (LoadingView) loadingIndicator;

        // The field was just assigned from a checked non-null lookup, so this guard cannot fire
        // here. throwUninitializedPropertyAccessException always throws, and the throw null after
        // it only satisfies Java's flow analysis. The same pattern repeats throughout the method.
        AppCompatTextView title = tvTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
        }
        // Posting puts the runnable on the view's message queue, so it runs after the current
        // layout pass instead of synchronously inside onViewCreated.
        title.post(new MultiActionRunnable(12, this, context));

        // Show the views that belong to the reward type passed in the arguments
        switch (getArguments() != null ? getArguments().getInt("key_reward") : NO_REWARD) {
            // Type 1 (15-day reward): shows the hint image with the 15-day drawable and shows the
            // claim button with the standard claim text. The week strip, preview card, three-hint
            // image, double-reward button, color-it button and underlined claim are all hidden.
            // Each branch sets the visibility of all nine optional views, so a new view needs a
            // line in every case.
            case 1: {
                AppCompatTextView subtitle = tvSubtitle;
                if (subtitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                    throw null;
                }
                // Only the subtitle changes text here. The title keeps whatever the layout and the
                // posted runnable give it.
                subtitle.setText(getString(R.string.check_in_reward_15_days_subtitle));
                AppCompatImageView rewardHintImage = ivRewardHint;
                if (rewardHintImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRewardHint");
                    throw null;
                }
                // The image is set before the view is made visible, so the layout's default
                // drawable never shows for this type.
                rewardHintImage.setImageResource(R.drawable.img_reward_15days);

                AppCompatImageView rewardHint = ivRewardHint;
                if (rewardHint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRewardHint");
                    throw null;
                }
                rewardHint.setVisibility(View.VISIBLE);
                ConstraintLayout rewardWeek = clRewardWeek;
                if (rewardWeek == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                    throw null;
                }
                rewardWeek.setVisibility(View.GONE);
                CardView previewContainer = cardPreviewContainer;
                if (previewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardPreviewContainer");
                    throw null;
                }
                previewContainer.setVisibility(View.GONE);
                AppCompatImageView threeHints = ivReward3Hint;
                if (threeHints == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivReward3Hint");
                    throw null;
                }
                threeHints.setVisibility(View.GONE);
                AppCompatTextView claim = tvClaim;
                if (claim == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                claim.setVisibility(View.VISIBLE);
                AppCompatTextView claimText = tvClaim;
                if (claimText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                claimText.setText(getString(R.string.daily_rewards_claim));
                ConstraintLayout doubleReward = clDoubleReward;
                if (doubleReward == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clDoubleReward");
                    throw null;
                }
                doubleReward.setVisibility(View.GONE);
                AppCompatTextView colorIt = tvColorIt;
                if (colorIt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvColorIt");
                    throw null;
                }
                colorIt.setVisibility(View.GONE);
                AppCompatTextView claimUnderline = tvClaimUnderline;
                if (claimUnderline == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaimUnderline");
                    throw null;
                }
                claimUnderline.setVisibility(View.GONE);
                AppCompatTextView picDescription = tvRewardPicDescription;
                if (picDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRewardPicDescription");
                    throw null;
                }
                picDescription.setVisibility(View.VISIBLE);
                break;
            }
            // Type 2 (VIP): replaces the single hint image with the week strip and relabels the
            // claim button with the activate text. Everything picture-related stays hidden except
            // the description text view.
            case 2: {
                AppCompatTextView subtitle = tvSubtitle;
                if (subtitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                    throw null;
                }
                subtitle.setText(getString(R.string.check_in_reward_25_days_subtitle));

                AppCompatImageView rewardHint = ivRewardHint;
                if (rewardHint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRewardHint");
                    throw null;
                }
                rewardHint.setVisibility(View.GONE);
                ConstraintLayout rewardWeek = clRewardWeek;
                if (rewardWeek == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                    throw null;
                }
                rewardWeek.setVisibility(View.VISIBLE);

                CardView previewContainer = cardPreviewContainer;
                if (previewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardPreviewContainer");
                    throw null;
                }
                previewContainer.setVisibility(View.GONE);
                AppCompatImageView threeHints = ivReward3Hint;
                if (threeHints == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivReward3Hint");
                    throw null;
                }
                threeHints.setVisibility(View.GONE);
                AppCompatTextView claim = tvClaim;
                if (claim == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                claim.setVisibility(View.VISIBLE);
                AppCompatTextView claimText = tvClaim;
                if (claimText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                // The claim button keeps the same click handler as types 0 and 1; only its label
                // differs for this reward.
                claimText.setText(getString(R.string.check_in_reward_activate));
                ConstraintLayout doubleReward = clDoubleReward;
                if (doubleReward == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clDoubleReward");
                    throw null;
                }
                doubleReward.setVisibility(View.GONE);
                AppCompatTextView colorIt = tvColorIt;
                if (colorIt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvColorIt");
                    throw null;
                }
                colorIt.setVisibility(View.GONE);
                AppCompatTextView claimUnderline = tvClaimUnderline;
                if (claimUnderline == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaimUnderline");
                    throw null;
                }
                claimUnderline.setVisibility(View.GONE);
                AppCompatTextView picDescription = tvRewardPicDescription;
                if (picDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRewardPicDescription");
                    throw null;
                }
                picDescription.setVisibility(View.VISIBLE);
                break;
            }
            // Type 3 (single hint): the only branch that hides the claim button and shows the
            // double-reward button and the underlined claim link instead. It is also the only type
            // for which the ad is loaded further down.
            case 3: {
                AppCompatTextView subtitle = tvSubtitle;
                if (subtitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                    throw null;
                }
                // Uses the one-hint subtitle and drawable instead of a day-count text.
                subtitle.setText(getString(R.string.check_in_reward_1_hint));
                AppCompatImageView rewardHintImage = ivRewardHint;
                if (rewardHintImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRewardHint");
                    throw null;
                }
                rewardHintImage.setImageResource(R.drawable.img_reward_1hint);
                AppCompatImageView rewardHint = ivRewardHint;
                if (rewardHint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRewardHint");
                    throw null;
                }
                rewardHint.setVisibility(View.VISIBLE);

                ConstraintLayout rewardWeek = clRewardWeek;
                if (rewardWeek == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                    throw null;
                }
                rewardWeek.setVisibility(View.GONE);
                CardView previewContainer = cardPreviewContainer;
                if (previewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardPreviewContainer");
                    throw null;
                }
                previewContainer.setVisibility(View.GONE);
                AppCompatImageView threeHints = ivReward3Hint;
                if (threeHints == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivReward3Hint");
                    throw null;
                }
                threeHints.setVisibility(View.GONE);
                AppCompatTextView claim = tvClaim;
                if (claim == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                claim.setVisibility(View.GONE);
                ConstraintLayout doubleReward = clDoubleReward;
                if (doubleReward == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clDoubleReward");
                    throw null;
                }
                doubleReward.setVisibility(View.VISIBLE);
                AppCompatTextView colorIt = tvColorIt;
                if (colorIt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvColorIt");
                    throw null;
                }
                colorIt.setVisibility(View.GONE);
                AppCompatTextView claimUnderline = tvClaimUnderline;
                if (claimUnderline == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaimUnderline");
                    throw null;
                }
                claimUnderline.setVisibility(View.VISIBLE);
                AppCompatTextView picDescription = tvRewardPicDescription;
                if (picDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRewardPicDescription");
                    throw null;
                }
                picDescription.setVisibility(View.VISIBLE);
                break;
            }
            // Type 0 (7-day reward) is also the fallback when there are no arguments. It matches
            // type 1 except for its subtitle text and hint drawable.
            case 0: {
                AppCompatTextView subtitle = tvSubtitle;
                if (subtitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                    throw null;
                }
                subtitle.setText(getString(R.string.check_in_reward_7_days_subtitle));
                AppCompatImageView rewardHintImage = ivRewardHint;
                if (rewardHintImage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRewardHint");
                    throw null;
                }
                rewardHintImage.setImageResource(R.drawable.img_reward_7days);
                AppCompatImageView rewardHint = ivRewardHint;
                if (rewardHint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRewardHint");
                    throw null;
                }
                rewardHint.setVisibility(View.VISIBLE);
                ConstraintLayout rewardWeek = clRewardWeek;
                if (rewardWeek == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                    throw null;
                }
                rewardWeek.setVisibility(View.GONE);

                CardView previewContainer = cardPreviewContainer;
                if (previewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardPreviewContainer");
                    throw null;
                }
                previewContainer.setVisibility(View.GONE);
                AppCompatImageView threeHints = ivReward3Hint;
                if (threeHints == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivReward3Hint");
                    throw null;
                }
                threeHints.setVisibility(View.GONE);
                AppCompatTextView claim = tvClaim;
                if (claim == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                claim.setVisibility(View.VISIBLE);
                AppCompatTextView claimText = tvClaim;
                if (claimText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                claimText.setText(getString(R.string.daily_rewards_claim));
                ConstraintLayout doubleReward = clDoubleReward;
                if (doubleReward == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clDoubleReward");
                    throw null;
                }
                doubleReward.setVisibility(View.GONE);
                AppCompatTextView colorIt = tvColorIt;
                if (colorIt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvColorIt");
                    throw null;
                }
                colorIt.setVisibility(View.GONE);
                AppCompatTextView claimUnderline = tvClaimUnderline;
                if (claimUnderline == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaimUnderline");
                    throw null;
                }
                claimUnderline.setVisibility(View.GONE);
                AppCompatTextView picDescription = tvRewardPicDescription;
                if (picDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRewardPicDescription");
                    throw null;
                }
                picDescription.setVisibility(View.VISIBLE);
                break;
            }
            // Type 4 (picture reward): shows the preview card with the color-it and underlined
            // claim actions and hides the claim button and the hint image. It then fills the
            // description from HTML and starts the image load.
            case 4: {
                AppCompatTextView subtitle = tvSubtitle;
                if (subtitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                    throw null;
                }
                subtitle.setText(getString(R.string.check_in_reward_1_pic));
                AppCompatImageView rewardHint = ivRewardHint;
                if (rewardHint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRewardHint");
                    throw null;
                }
                rewardHint.setVisibility(View.GONE);

                ConstraintLayout rewardWeek = clRewardWeek;
                if (rewardWeek == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                    throw null;
                }
                rewardWeek.setVisibility(View.GONE);
                CardView previewContainer = cardPreviewContainer;
                if (previewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardPreviewContainer");
                    throw null;
                }
                previewContainer.setVisibility(View.VISIBLE);
                AppCompatImageView threeHints = ivReward3Hint;
                if (threeHints == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivReward3Hint");
                    throw null;
                }
                threeHints.setVisibility(View.GONE);
                AppCompatTextView claim = tvClaim;
                if (claim == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                claim.setVisibility(View.GONE);
                ConstraintLayout doubleReward = clDoubleReward;
                if (doubleReward == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clDoubleReward");
                    throw null;
                }
                doubleReward.setVisibility(View.GONE);
                AppCompatTextView colorIt = tvColorIt;
                if (colorIt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvColorIt");
                    throw null;
                }
                colorIt.setVisibility(View.VISIBLE);
                AppCompatTextView claimUnderline = tvClaimUnderline;
                if (claimUnderline == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaimUnderline");
                    throw null;
                }
                claimUnderline.setVisibility(View.VISIBLE);
                AppCompatTextView picDescription = tvRewardPicDescription;
                if (picDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRewardPicDescription");
                    throw null;
                }
                picDescription.setVisibility(View.VISIBLE);
                AppCompatTextView picDescriptionText = tvRewardPicDescription;
                if (picDescriptionText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRewardPicDescription");
                    throw null;
                }
                // The string resource holds markup. Legacy mode turns it into styled text, so
                // setting the raw string would show the tags literally.
                String htmlText = context.getResources().getString(R.string.check_in_reward_pic_description);
                picDescriptionText.setText(HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY));

                // Called after the preview card has been made visible but before layout, so the
                // 512-pixel floor in loadPreview sets the requested size.
                loadPreview();
                break;
            }
            // Type 5 (special reward): the picture layout of type 4 plus the three-hint image and
            // a combined picture-and-hints subtitle.
            case 5: {
                AppCompatTextView subtitle = tvSubtitle;
                if (subtitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                    throw null;
                }
                // Apart from the three-hint image, this subtitle is the only difference from type
                // 4.
                subtitle.setText(getString(R.string.check_in_reward_1_pic_3_hint));
                AppCompatImageView rewardHint = ivRewardHint;
                if (rewardHint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivRewardHint");
                    throw null;
                }
                rewardHint.setVisibility(View.GONE);

                ConstraintLayout rewardWeek = clRewardWeek;
                if (rewardWeek == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clRewardWeek");
                    throw null;
                }
                rewardWeek.setVisibility(View.GONE);
                CardView previewContainer = cardPreviewContainer;
                if (previewContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cardPreviewContainer");
                    throw null;
                }
                previewContainer.setVisibility(View.VISIBLE);
                AppCompatImageView threeHints = ivReward3Hint;
                if (threeHints == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivReward3Hint");
                    throw null;
                }
                threeHints.setVisibility(View.VISIBLE);
                AppCompatTextView claim = tvClaim;
                if (claim == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
                    throw null;
                }
                claim.setVisibility(View.GONE);
                ConstraintLayout doubleReward = clDoubleReward;
                if (doubleReward == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clDoubleReward");
                    throw null;
                }
                doubleReward.setVisibility(View.GONE);
                AppCompatTextView colorIt = tvColorIt;
                if (colorIt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvColorIt");
                    throw null;
                }
                colorIt.setVisibility(View.VISIBLE);
                AppCompatTextView claimUnderline = tvClaimUnderline;
                if (claimUnderline == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvClaimUnderline");
                    throw null;
                }
                claimUnderline.setVisibility(View.VISIBLE);
                AppCompatTextView picDescription = tvRewardPicDescription;
                if (picDescription == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRewardPicDescription");
                    throw null;
                }
                picDescription.setVisibility(View.VISIBLE);
                AppCompatTextView picDescriptionText = tvRewardPicDescription;
                if (picDescriptionText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvRewardPicDescription");
                    throw null;
                }
                String htmlText = context.getResources().getString(R.string.check_in_reward_pic_description);
                picDescriptionText.setText(HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY));

                // Needs "key_preview" from the arguments. A null preview still reaches Glide, and
                // the item loading view stays visible unless an image arrives.
                loadPreview();
                break;
            }
        }

        // The four handlers are attached whatever the reward type, including on views the switch
        // just hid. A view set to GONE receives no taps, so only the handlers on visible views can
        // fire.
        AppCompatTextView claimButton = tvClaim;
        if (claimButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvClaim");
            throw null;
        }
        // The handler receives this fragment, so it can act on the dialog. Its integer argument is
        // passed through unchanged.
        claimButton.setOnClickListener(new PreviewClickListener(this, 23));

        AppCompatTextView claimUnderlineButton = tvClaimUnderline;
        if (claimUnderlineButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvClaimUnderline");
            throw null;
        }
        // The underlined claim link is visible only for types 3, 4 and 5, so this handler can fire
        // only for those types.
        claimUnderlineButton.setOnClickListener(new ClickRouter(this, 20));

        ConstraintLayout doubleRewardButton = clDoubleReward;
        if (doubleRewardButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clDoubleReward");
            throw null;
        }
        // The double-reward button is visible only for type 3, the same type that triggers the ad
        // load below.
        doubleRewardButton.setOnClickListener(new GreetingCardClickListener(this, 19));

        AppCompatTextView colorItButton = tvColorIt;
        if (colorItButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvColorIt");
            throw null;
        }
        // The color-it button is visible only for the picture types, 4 and 5.
        colorItButton.setOnClickListener(new CloseClickListener(this, 19));

        // The activity is read again instead of reusing the earlier context, and the load is
        // skipped if it has become null. For any type other than 3 the loader is never asked to
        // load, but it is still released in onDestroyView.
        if ((getArguments() != null ? getArguments().getInt("key_reward") : NO_REWARD) == 3 && (fragmentActivity = getActivity()) != null) {
            adLoader.load(fragmentActivity, null);
        }
        // Logged once per view creation, after all setup. For example, type 5 logs "special" and
        // an out-of-range type logs an empty string.
        Bundle bundle = new Bundle();
        bundle.putString("type", getRewardType());
        EventLogger.logEvent(bundle, "CheckinEvent_DailyReward_onCreate");
    }

}
