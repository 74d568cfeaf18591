package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ScratchcardReward;
import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * The scratch button of an unscratched card. With an earned card left, it scratches the cover off
 * to show the next reward's picture, then hands the card to the screen, which records the scratch
 * and shows the reward's panel. With none left, the screen opens the event's pictures, where cards
 * are earned.
 */
public final class ScratchClickAction implements View.OnClickListener {
    /** How long the cover takes to come off, in milliseconds. */
    public static final long SCRATCH_DURATION_MS = 600L;

    public final ScratchcardScratchAreaView areaView;
    public final AppCompatTextView button;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView scratchingImage;
    public final ScratchcardReward nextReward;
    public final AppCompatImageView rewardImage;
    public final ScratchcardReward reward;
    public final AppCompatImageView maskImage;
    public final LottieAnimationView fingerAnimation;

    public ScratchClickAction(ScratchcardScratchAreaView areaView, AppCompatTextView button, AppCompatImageView coverImage, AppCompatImageView scratchingImage, ScratchcardReward nextReward, AppCompatImageView rewardImage, ScratchcardReward reward, AppCompatImageView maskImage, LottieAnimationView fingerAnimation) {
        this.areaView = areaView;
        this.button = button;
        this.coverImage = coverImage;
        this.scratchingImage = scratchingImage;
        this.nextReward = nextReward;
        this.rewardImage = rewardImage;
        this.reward = reward;
        this.maskImage = maskImage;
        this.fingerAnimation = fingerAnimation;
    }

    /** The picture a reward type shows under the cover; 0 for none. */
    public static int rewardImageOf(int rewardType) {
        // Types 3 to 5 and any unknown type have no picture and give 0.
        switch (rewardType) {
            case 0:
                return R.drawable.img_scratch_cards_reward_hint_1;
            case 1:
                return R.drawable.img_scratch_cards_reward_hint_2;
            case 2:
                return R.drawable.img_scratch_cards_reward_ad_ticket;
            case 6:
                return R.drawable.ic_scratchcard_reward_story_key_1;
            case 7:
                return R.drawable.ic_scratchcard_reward_story_key_2;
            case 8:
                return R.drawable.ic_scratchcard_reward_subscription_year;
            case 9:
                return R.drawable.ic_scratchcard_reward_subscription_month;
            case 10:
                return R.drawable.ic_scratchcard_reward_subscription_week;
            default:
                return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // With no card left nothing is scratched and no view changes. The screen is only told
        // through onScratchStart.
        if (nextReward == null) {
            if (areaView.listener != null) {
                areaView.listener.onScratchStart();
            }
            return;
        }
        // The button is disabled before the delay, so a second tap cannot start another scratch
        // while the cover comes off. Nothing here enables it again.
        areaView.setAnimating(true);
        button.setEnabled(false);
        fingerAnimation.cancelAnimation();
        fingerAnimation.setVisibility(View.GONE);
        // The picture under the cover belongs to nextReward, but the panel reported after the
        // delay is for reward. A type that maps to 0 leaves the image empty.
        rewardImage.setImageResource(rewardImageOf(nextReward.getRewardType()));
        scratchingImage.setVisibility(View.VISIBLE);
        // The cover gives way to the mask only once SCRATCH_DURATION_MS (600 ms) has passed, and
        // the runnable runs on the view's thread.
        areaView.postDelayed(() -> {
            coverImage.setVisibility(View.GONE);
            scratchingImage.setVisibility(View.GONE);
            maskImage.setVisibility(View.VISIBLE);
            areaView.setAnimating(false);
            // The listener is read again when the delay ends. If it is null by then, the cover
            // still comes off but the screen is not told.
            if (areaView.listener != null) {
                areaView.listener.onPicRewardClick(reward);
            }
        }, SCRATCH_DURATION_MS);
    }
}
