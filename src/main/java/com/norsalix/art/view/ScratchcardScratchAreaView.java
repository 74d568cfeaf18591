/*
 * A reward card view that hides all eight reward panels and then shows one, chosen by the reward's
 * scratched state in ScratchcardInfo.INSTANCE and its integer reward type. bindReward does all the
 * work; displayMask and move2Next both go through it, move2Next picking the first unscratched
 * entry of the reward list. Scratched cards get a panel with an image, an HTML-formatted
 * description and a claim button, and the button's enabled state comes from
 * ScratchcardInfo.isRedeemed (or, for pictures, the task's execute status). Each button gets a
 * click action built with this view and the reward. The isAnimating flag is written through
 * setAnimating and read back through getScratching.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.RequestBuilder;
import com.ixvonix.lib.AdTicketClickAction;
import com.ixvonix.lib.CardEventClickAction;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DiscountClickAction;
import com.ixvonix.lib.HintRewardClickAction;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.PicRewardClickAction;
import com.ixvonix.lib.ScratchClickAction;
import com.ixvonix.lib.StoryRewardClickAction;
import com.ixvonix.lib.ThanksClickAction;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ScratchcardInfo;
import com.norsalix.art.model.ScratchcardReward;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates its own children in the constructor, so it can be declared in XML or created in code
 * with only a context and attribute set.
 */
public final class ScratchcardScratchAreaView extends ConstraintLayout {

    public static final int DEFAULT_STATE = 0;

    /**
     * Set through setAnimating while a scratch is under way; read through getScratching.
     */
    public boolean isAnimating;

    /**
     * Reached through getListener/setListener and may be null; each click action object built in
     * bindReward is given this view, along with the reward it belongs to.
     */
    @Nullable
    public ScratchcardAreaListener listener;

    /**
     * The eight panel fields are looked up once in the constructor and reused on every bind, so
     * bindReward must reset whatever a previous bind left on them.
     */
    @NotNull
    public final ConstraintLayout notScratchedLayout;

    @NotNull
    public final ConstraintLayout hintScratchedLayout;

    @NotNull
    public final ConstraintLayout adTicketScratchedLayout;

    @NotNull
    public final ConstraintLayout discountScratchedLayout;

    @NotNull
    public final ConstraintLayout storyScratchedLayout;

    @NotNull
    public final ConstraintLayout cardEventScratchedLayout;

    @NotNull
    public final ConstraintLayout picScratchedLayout;

    @NotNull
    public final ConstraintLayout thanksScratchedLayout;

    /**
     * Must inflate before any lookup, because findViewById only searches children that are already
     * attached to this layout.
     */
    public ScratchcardScratchAreaView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout
        // rather than being returned detached.
        LayoutInflater.from(context).inflate(R.layout.layout_scratch_area_view, this, true);
        View findViewById = findViewById(R.id.cl_not_scratch);
        // The Kotlin intrinsic throws at once if the inflated layout lacks one of the ids, so a
        // renamed or removed panel fails at construction time rather than at first bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.cl_not_scratch)");
        this.notScratchedLayout = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(R.id.cl_hint_scratched);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.cl_hint_scratched)");
        this.hintScratchedLayout = (ConstraintLayout) findViewById2;
        View findViewById3 = findViewById(R.id.cl_ad_ticket_scratched);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.cl_ad_ticket_scratched)");
        this.adTicketScratchedLayout = (ConstraintLayout) findViewById3;
        View findViewById4 = findViewById(R.id.cl_discount_scratched);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.cl_discount_scratched)");
        this.discountScratchedLayout = (ConstraintLayout) findViewById4;
        View findViewById5 = findViewById(R.id.cl_story_scratched);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.cl_story_scratched)");
        this.storyScratchedLayout = (ConstraintLayout) findViewById5;
        View findViewById6 = findViewById(R.id.cl_card_event_scratched);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.cl_card_event_scratched)");
        this.cardEventScratchedLayout = (ConstraintLayout) findViewById6;
        View findViewById7 = findViewById(R.id.cl_pic_scratched);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.cl_pic_scratched)");
        this.picScratchedLayout = (ConstraintLayout) findViewById7;
        View findViewById8 = findViewById(R.id.cl_thanks_scratched);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.cl_thanks_scratched)");
        this.thanksScratchedLayout = (ConstraintLayout) findViewById8;
    }

    /**
     * Chooses the panel in two steps: not yet scratched gives the scratch panel whatever the type,
     * otherwise the reward type picks one of seven result panels. Lookups inside each panel are
     * repeated on every call.
     */
    public final void bindReward(@NotNull ScratchcardReward scratchcardReward) {
        Intrinsics.checkNotNullParameter(scratchcardReward, "reward");
        // Every panel is hidden first so that exactly one panel is visible after
        // binding, even when the view is rebound with a reward of a different type.
        this.notScratchedLayout.setVisibility(View.GONE);
        this.hintScratchedLayout.setVisibility(View.GONE);
        this.adTicketScratchedLayout.setVisibility(View.GONE);
        this.discountScratchedLayout.setVisibility(View.GONE);
        this.storyScratchedLayout.setVisibility(View.GONE);
        this.cardEventScratchedLayout.setVisibility(View.GONE);
        this.picScratchedLayout.setVisibility(View.GONE);
        this.thanksScratchedLayout.setVisibility(View.GONE);
        // Scratched and redeemed state are read per card index from this singleton at bind time,
        // so a later change there shows only after the next bind.
        ScratchcardInfo scratchcardInfo = ScratchcardInfo.INSTANCE;
        // Shared by the hint, picture, story and discount branches; at most one branch runs per
        // call, so starting at true and only ever clearing it is enough.
        boolean claimEnabled = true;
        if (scratchcardInfo.isScratched(scratchcardReward.getIndex())) {
            int rewardType = scratchcardReward.getRewardType();
            // Types 0 and 1 share the hint panel and differ only in drawable and format argument:
            // type 0 gives ic_scratchcard_reward_hint_1 and argument 1, type 1 gives hint_2 and
            // argument 2.
            if (rewardType == 0 || rewardType == 1) {
                this.hintScratchedLayout.setVisibility(View.VISIBLE);
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.hintScratchedLayout.findViewById(R.id.iv_hint_scratchcard_area_reward);
                int rewardType2 = scratchcardReward.getRewardType();
                // The trailing 0 clears the image, but that case cannot occur inside this branch,
                // which admits only types 0 and 1.
                appCompatImageView.setImageResource(rewardType2 != 0 ? rewardType2 != 1 ? 0 : R.drawable.ic_scratchcard_reward_hint_2 : R.drawable.ic_scratchcard_reward_hint_1);
                // Starts empty so a type with no matching string would show blank text rather than
                // the text of a previous bind.
                CharSequence hintDescription = "";
                TextView textView = (AppCompatTextView) this.hintScratchedLayout.findViewById(R.id.tv_hint_scratched_description);
                int rewardType3 = scratchcardReward.getRewardType();
                if (rewardType3 != 0) {
                    if (rewardType3 == 1) {
                        String string = getResources().getString(R.string.scratchcard_event_scratch_hint_reward, 2);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026t_scratch_hint_reward, 2)");
                        hintDescription = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    }
                } else {
                    String string2 = getResources().getString(R.string.scratchcard_event_scratch_hint_reward, 1);
                    Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026t_scratch_hint_reward, 1)");
                    hintDescription = HtmlCompat.fromHtml(string2, HtmlCompat.FROM_HTML_MODE_LEGACY);
                }
                textView.setText(hintDescription);
                AppCompatTextView appCompatTextView = (AppCompatTextView) this.hintScratchedLayout.findViewById(R.id.tv_hint_scratched_button);
                // A redeemed card keeps its panel but gets a disabled button, so the claim cannot
                // be made twice from this view.
                if (scratchcardInfo.isRedeemed(scratchcardReward.getIndex())) {
                    claimEnabled = false;
                }
                appCompatTextView.setEnabled(claimEnabled);
                appCompatTextView.setOnClickListener(new HintRewardClickAction(15, this, scratchcardReward));
                return;
            } else if (rewardType == 2) {
                this.adTicketScratchedLayout.setVisibility(View.VISIBLE);
                TextView textView3 = (AppCompatTextView) this.adTicketScratchedLayout.findViewById(R.id.tv_ad_ticket_scratched_description);
                String string5 = getResources().getString(R.string.scratchcard_event_scratch_ad_ticket_reward);
                Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(R.st\u2026scratch_ad_ticket_reward)");
                textView3.setText(HtmlCompat.fromHtml(string5, HtmlCompat.FROM_HTML_MODE_LEGACY));
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.adTicketScratchedLayout.findViewById(R.id.tv_ad_ticket_scratched_button);
                appCompatTextView2.setEnabled(!scratchcardInfo.isRedeemed(scratchcardReward.getIndex()));
                appCompatTextView2.setOnClickListener(new AdTicketClickAction(22, this, scratchcardReward));
                return;
            } else if (rewardType != 3) {
                if (rewardType == 4) {
                    this.picScratchedLayout.setVisibility(View.VISIBLE);
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.picScratchedLayout.findViewById(R.id.iv_pic_preview);
                    PaintingTaskBrief taskBrief = scratchcardReward.getTaskBrief();
                    // A missing task brief or missing preview path leaves the picture unloaded,
                    // and the description and button are still set.
                    String previewFinish = taskBrief != null ? taskBrief.getPreviewFinish() : null;
                    // The load runs only while the context is usable and is sized to the image
                    // view's current width and height.
                    if (ContextUtils.isUsable(appCompatImageView2.getContext()) && previewFinish != null) {
                        ((RequestBuilder) ImageLoader.load(appCompatImageView2, previewFinish)
                                .override(appCompatImageView2.getWidth(), appCompatImageView2.getHeight())).into(appCompatImageView2);
                    }
                    TextView textView4 = (AppCompatTextView) this.picScratchedLayout.findViewById(R.id.tv_pic_scratched_description);
                    String string6 = getResources().getString(R.string.scratchcard_event_scratch_pic_reward);
                    Intrinsics.checkNotNullExpressionValue(string6, "resources.getString(R.st\u2026event_scratch_pic_reward)");
                    textView4.setText(HtmlCompat.fromHtml(string6, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) this.picScratchedLayout.findViewById(R.id.tv_pic_scratched_button);
                    PaintingTaskBrief taskBrief2 = scratchcardReward.getTaskBrief();
                    // Unlike the other panels, the picture button is disabled by the task's
                    // ExecuteStatus.Done rather than by isRedeemed; a null brief compares unequal
                    // to Done and leaves it enabled.
                    if ((taskBrief2 != null ? taskBrief2.getExecuteStatus() : null) == ExecuteStatus.Done) {
                        claimEnabled = false;
                    }
                    appCompatTextView3.setEnabled(claimEnabled);
                    appCompatTextView3.setOnClickListener(new PicRewardClickAction(13, this, scratchcardReward));
                    return;
                } else if (rewardType != 5) {
                    // Types 6 to 10 are handled here; any other value reaches the default case.
                    switch (rewardType) {
                        case 6:
                        case 7:
                            this.storyScratchedLayout.setVisibility(View.VISIBLE);
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) this.storyScratchedLayout.findViewById(R.id.iv_story_scratchcard_area_reward);
                            int rewardType5 = scratchcardReward.getRewardType();
                            // Type 6 gives ic_scratchcard_reward_story_key_1 and type 7 gives
                            // key_2; the word passed to the string matches, "one" for 6 and "two"
                            // for 7.
                            appCompatImageView3.setImageResource(rewardType5 != 6 ? rewardType5 != 7 ? 0 : R.drawable.ic_scratchcard_reward_story_key_2 : R.drawable.ic_scratchcard_reward_story_key_1);
                            CharSequence storyDescription = "";
                            TextView textView5 = (AppCompatTextView) this.storyScratchedLayout.findViewById(R.id.tv_story_scratched_description);
                            int rewardType6 = scratchcardReward.getRewardType();
                            if (rewardType6 != 6) {
                                if (rewardType6 == 7) {
                                    String string7 = getResources().getString(R.string.scratchcard_event_scratch_story_reward, "two");
                                    Intrinsics.checkNotNullExpressionValue(string7, "resources.getString(R.st\u2026atch_story_reward, \"two\")");
                                    storyDescription = HtmlCompat.fromHtml(string7, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                }
                            } else {
                                String string8 = getResources().getString(R.string.scratchcard_event_scratch_story_reward, "one");
                                Intrinsics.checkNotNullExpressionValue(string8, "resources.getString(R.st\u2026atch_story_reward, \"one\")");
                                storyDescription = HtmlCompat.fromHtml(string8, HtmlCompat.FROM_HTML_MODE_LEGACY);
                            }
                            textView5.setText(storyDescription);
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) this.storyScratchedLayout.findViewById(R.id.tv_story_scratched_button);
                            if (scratchcardInfo.isRedeemed(scratchcardReward.getIndex())) {
                                claimEnabled = false;
                            }
                            appCompatTextView4.setEnabled(claimEnabled);
                            appCompatTextView4.setOnClickListener(new StoryRewardClickAction(20, this, scratchcardReward));
                            return;
                        case 8:
                        case 9:
                        case 10:
                            // Types 8, 9 and 10 share the discount panel.
                            this.discountScratchedLayout.setVisibility(View.VISIBLE);
                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) this.discountScratchedLayout.findViewById(R.id.iv_discount_scratchcard_area_reward);
                            int rewardType8 = scratchcardReward.getRewardType();
                            // Type 8 maps to the year drawable, 9 to month and 10 to week.
                            appCompatImageView4.setImageResource(rewardType8 != 8 ? rewardType8 != 9 ? rewardType8 != 10 ? 0 : R.drawable.ic_scratchcard_reward_subscription_week : R.drawable.ic_scratchcard_reward_subscription_month : R.drawable.ic_scratchcard_reward_subscription_year);
                            TextView textView7 = (AppCompatTextView) this.discountScratchedLayout.findViewById(R.id.tv_discount_scratched_description_1);
                            int rewardType9 = scratchcardReward.getRewardType();
                            CharSequence discountDescription = "";
                            // Each type passes a different integer into the same format string: 8
                            // passes 90, 9 passes 60, 10 passes 40.
                            if (rewardType9 != 8) {
                                if (rewardType9 != 9) {
                                    if (rewardType9 == 10) {
                                        String string11 = getResources().getString(R.string.scratchcard_event_scratch_discount_reward, 40);
                                        Intrinsics.checkNotNullExpressionValue(string11, "resources.getString(R.st\u2026atch_discount_reward, 40)");
                                        discountDescription = HtmlCompat.fromHtml(string11, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                    }
                                } else {
                                    String string13 = getResources().getString(R.string.scratchcard_event_scratch_discount_reward, 60);
                                    Intrinsics.checkNotNullExpressionValue(string13, "resources.getString(R.st\u2026atch_discount_reward, 60)");
                                    discountDescription = HtmlCompat.fromHtml(string13, HtmlCompat.FROM_HTML_MODE_LEGACY);
                                }
                            } else {
                                String string15 = getResources().getString(R.string.scratchcard_event_scratch_discount_reward, 90);
                                Intrinsics.checkNotNullExpressionValue(string15, "resources.getString(R.st\u2026atch_discount_reward, 90)");
                                discountDescription = HtmlCompat.fromHtml(string15, HtmlCompat.FROM_HTML_MODE_LEGACY);
                            }
                            textView7.setText(discountDescription);
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) this.discountScratchedLayout.findViewById(R.id.tv_discount_scratched_button);
                            if (scratchcardInfo.isRedeemed(scratchcardReward.getIndex())) {
                                claimEnabled = false;
                            }
                            appCompatTextView5.setEnabled(claimEnabled);
                            appCompatTextView5.setOnClickListener(new DiscountClickAction(20, this, scratchcardReward));
                            return;
                        // An unknown type on a scratched card returns with all panels still GONE,
                        // so the view shows nothing.
                        default:
                            return;
                    }
                } else {
                    // Type 5 shows the card event panel, whose two image views both take the same
                    // icon from the chosen event.
                    this.cardEventScratchedLayout.setVisibility(View.VISIBLE);
                    AppCompatImageView ivReward = (AppCompatImageView) this.cardEventScratchedLayout.findViewById(R.id.iv_card_event_scratchcard_area_reward);
                    AppCompatImageView ivIcon = (AppCompatImageView) this.cardEventScratchedLayout.findViewById(R.id.iv_card_event_item);
                    // The event key is stored per card index in the saved scratchcard info. With
                    // no key, or a key that CardEventInfo cannot resolve, the last collecting
                    // event is used instead.
                    String str = scratchcardInfo.getScratchcardSaveInfo().getCardEventKeyMapping().get(Integer.valueOf(scratchcardReward.getIndex()));
                    CardEventInfo lastCollectingEvent;
                    if (str == null) {
                        lastCollectingEvent = CardEventInfo.Companion.getLastCollectingEvent();
                    } else {
                        CardEventInfo.Companion companion = CardEventInfo.Companion;
                        lastCollectingEvent = companion.getEvent(str);
                        if (lastCollectingEvent == null) {
                            lastCollectingEvent = companion.getLastCollectingEvent();
                        }
                    }
                    // If neither lookup gives an event, or the event has no top gather icon, no
                    // image is loaded into either view.
                    if (lastCollectingEvent != null) {
                        String topGatherPropsIcon = lastCollectingEvent.getTopGatherPropsIcon();
                        if (topGatherPropsIcon != null) {
                            Intrinsics.checkNotNullExpressionValue(ivReward, "ivReward");
                            ImageLoader.load(ivReward, topGatherPropsIcon, null);
                            Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
                            ImageLoader.load(ivIcon, topGatherPropsIcon, null);
                        }
                    }
                    TextView textView8 = (AppCompatTextView) this.cardEventScratchedLayout.findViewById(R.id.tv_card_event_scratched_description);
                    String string17 = getResources().getString(R.string.scratchcard_event_scratch_card_event_reward);
                    Intrinsics.checkNotNullExpressionValue(string17, "resources.getString(R.st\u2026cratch_card_event_reward)");
                    textView8.setText(HtmlCompat.fromHtml(string17, HtmlCompat.FROM_HTML_MODE_LEGACY));
                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) this.cardEventScratchedLayout.findViewById(R.id.tv_card_event_scratched_button);
                    // As with the ad ticket panel, the enabled state is set from the redeemed flag
                    // in one expression.
                    appCompatTextView6.setEnabled(!scratchcardInfo.isRedeemed(scratchcardReward.getIndex()));
                    appCompatTextView6.setOnClickListener(new CardEventClickAction(21, this, scratchcardReward));
                    return;
                }
            } else {
                // The thanks panel sets only a click action; its button's enabled state is not
                // touched here.
                thanksScratchedLayout.setVisibility(View.VISIBLE);
                ((AppCompatTextView) thanksScratchedLayout.findViewById(R.id.tv_thanks_scratched_button)).setOnClickListener(new ThanksClickAction(this, 27));
                return;
            }
        } else {
            // Reached for any reward type while the card's index is not yet scratched.
            this.notScratchedLayout.setVisibility(View.VISIBLE);
            AppCompatImageView maskImage = (AppCompatImageView) this.notScratchedLayout.findViewById(R.id.iv_scratched_image_mask);
            AppCompatImageView rewardImage = (AppCompatImageView) this.notScratchedLayout.findViewById(R.id.iv_scratched_reward);
            AppCompatImageView coverImage = (AppCompatImageView) this.notScratchedLayout.findViewById(R.id.iv_not_scratched_image);
            AppCompatImageView scratchingImage = (AppCompatImageView) this.notScratchedLayout.findViewById(R.id.iv_scratching_animation);
            AppCompatTextView scratchButton = (AppCompatTextView) this.notScratchedLayout.findViewById(R.id.tv_not_scratched_button);
            LottieAnimationView fingerAnimation = (LottieAnimationView) this.notScratchedLayout.findViewById(R.id.lottie_finger_click_animation_view);
            // These resets restore the starting look: button enabled, reward padding zero, mask
            // and scratching image hidden, cover shown, finger animation visible and playing. A
            // prior bind or scratch may have changed them on these reused views.
            scratchButton.setEnabled(true);
            rewardImage.setPaddingRelative(0, 0, 0, 0);
            maskImage.setVisibility(View.GONE);
            coverImage.setVisibility(View.VISIBLE);
            scratchingImage.setVisibility(View.GONE);
            fingerAnimation.setVisibility(View.VISIBLE);
            fingerAnimation.playAnimation();
            // Asked once at bind time. The click action gets this value together with the bound
            // reward, so it works with both.
            ScratchcardReward nextReward = scratchcardInfo.getNextScratchRewardType();
            rewardImage.setImageResource(0);
            // All the view references a scratch needs are passed to the click action, so it can
            // run the scratch animation without looking them up again.
            scratchButton.setOnClickListener(new ScratchClickAction(this, scratchButton, coverImage, scratchingImage, nextReward, rewardImage, scratchcardReward, maskImage, fingerAnimation));
        }
    }

    /** Shows the card of reward: its scratch button while unscratched, else its reward's panel. */
    public final void displayMask(@NotNull ScratchcardReward reward) {
        bindReward(reward);
    }

    /** Whether a scratch is under way; the screen keeps the card shown until it ends. */
    public final boolean getScratching() {
        return isAnimating;
    }

    /** Shows the first earned card that is not scratched yet, if any. */
    public final void move2Next() {
        // Scans in the order getRewardList returns and stops at the first match. If every card is
        // scratched, nothing is rebound and the current panel stays.
        for (ScratchcardReward reward : ScratchcardInfo.INSTANCE.getRewardList()) {
            if (!ScratchcardInfo.INSTANCE.isScratched(reward.getIndex())) {
                bindReward(reward);
                return;
            }
        }
    }

    @Nullable
    public final ScratchcardAreaListener getListener() {
        return this.listener;
    }

    /**
     * Only writes the flag; it does not start or stop any animation.
     */
    public final void setAnimating(boolean animating) {
        this.isAnimating = animating;
    }

    /**
     * Passing null removes the listener; the click actions already built in bindReward keep only
     * this view, not the listener itself.
     */
    public final void setListener(@Nullable ScratchcardAreaListener scratchcardAreaListener) {
        this.listener = scratchcardAreaListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Each touch event is first given to DetectTouchUtils.viewOnTouch, then dispatched
        // normally, so the usual touch handling and its return value stay the same.
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Measurement is handed to ConstraintLayout with the specs unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * One callback per claimable reward panel plus onThanksClick, each taking the card's reward;
     * onScratchStart takes no argument.
     */
    public interface ScratchcardAreaListener {
        void onAdTicketClick(@NotNull ScratchcardReward scratchcardReward);

        void onCardEventRewardClick(@NotNull ScratchcardReward scratchcardReward);

        void onDiscountRewardClick(@NotNull ScratchcardReward scratchcardReward);

        void onHintRewardClick(@NotNull ScratchcardReward scratchcardReward);

        void onPicRewardClick(@NotNull ScratchcardReward scratchcardReward);

        void onStoryRewardClick(@NotNull ScratchcardReward scratchcardReward);

        /**
         * The only callback without a reward argument.
         */
        void onScratchStart();

        void onThanksClick(@NotNull ScratchcardReward scratchcardReward);
    }
}
