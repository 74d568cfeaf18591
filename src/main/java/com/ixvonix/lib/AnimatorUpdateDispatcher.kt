/*
 * Applies one animator's current value to the views of a screen or list item, picking the target
 * by the kind fixed at construction. The owner is cast to the type that kind expects, so a
 * mismatched owner throws ClassCastException on the first frame. Kinds 0 to 6 also need the
 * animator to produce Float values. Any other kind hands the owner and the animator to b.f.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import com.norsalix.art.activity.CoinBonusActivity
import com.norsalix.art.activity.DiamondRewardFinishActivity
import com.norsalix.art.activity.ModuleEventFinishActivity
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment
import com.norsalix.art.view.AchievementAdapter
import io.bidmachine.media3.ui.b

class AnimatorUpdateDispatcher(
    private val owner: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue
        when (kind) {
            0 -> with(owner as CoinBonusActivity) {
                val progress = value as Float
                // At progress 0.25 both scales are 0.75, and at 1 the view shrinks to nothing.
                tvTotalCoinRewardNotifyView.scaleX = 1 - progress
                tvTotalCoinRewardNotifyView.scaleY = 1 - progress
            }

            1 -> with(owner as DiamondRewardFinishActivity) {
                val progress = value as Float
                // Lifts the gift by up to 10 dp and stretches it vertically from 0.9 to 1.1, so at
                // 0.5 it sits 5 dp up at scale 1.0.
                ivAnimationGift?.translationY = DensityUtils.dpToPx(-10f) * progress
                ivAnimationGift?.scaleY = 0.9f + 0.2f * progress
            }

            2 -> with(owner as ModuleEventFinishActivity) {
                val progress = value as Float
                tvDescription.scaleX = progress
                tvDescription.scaleY = progress
                ivAnimationLight.scaleX = progress
                ivAnimationLight.scaleY = progress
                ivAnimationDiamond.scaleX = progress
                ivAnimationDiamond.scaleY = progress
            }

            3 -> with(owner as PaintingTaskListContainerFragment) {
                val progress = value as Float
                // Rotates 15 degrees per unit of progress, so 0.4 gives 6 degrees.
                clockIcon?.rotation = 15 * progress
            }

            // The value is read but not applied.
            4 -> {
                owner as AnimationHost
                value as Float
            }

            5 -> with(owner as EventDetailAdapter.TaskViewHolder) {
                val progress = value as Float
                // The value is used directly as degrees.
                ivGift.rotation = progress
            }

            6 -> with(owner as AchievementAdapter.AchievementViewHolder) {
                val progress = value as Float
                hintLayout?.scaleX = progress
                hintLayout?.scaleY = progress
            }

            else -> b.f(owner as b, animator)
        }
    }
}
