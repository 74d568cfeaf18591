/*
 * Drives two fly-to-target animations from one listener, chosen by kind. Kind 0 moves the diamond
 * reward label of a painting task fragment toward a diamond counter and shrinks it, while any
 * other kind grows a reward container and slides it in from the gift icon. Each public constructor
 * fixes the kind and packs its arguments into four shared slots. Coordinates are measured on the
 * first frame that finds them zero and stored in the passed holders, so later frames reuse them.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment
import java.io.Serializable

class FlyAnimationUpdateListener private constructor(
    private val kind: Int,
    private val owner: Any,
    private val origin: Serializable,
    private val fragment: Any,
    private val target: Serializable,
    private val extra: Serializable,
) : ValueAnimator.AnimatorUpdateListener {

    constructor(
        sourceX: CounterValue,
        sourceY: CounterValue,
        fragment: PaintingTaskListContainerFragment,
        targetX: CounterValue,
        targetY: CounterValue,
    ) : this(0, sourceX, sourceY, fragment, targetX, targetY)

    /**
     * Arguments are stored out of order: origin holds source X, target holds source Y, extra holds
     * target X and fragment holds target Y, which is the mapping the kind-1 branch reads back.
     */
    constructor(
        view: RewardViewHolder,
        flyInSourceX: FloatHolder,
        flyInSourceY: FloatHolder,
        flyInTargetX: FloatHolder,
        flyInTargetY: FloatHolder,
    ) : this(1, view, flyInSourceX, flyInTargetY, flyInSourceY, flyInTargetX)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        when (kind) {
            0 -> {
                val sourceX = owner as CounterValue
                val sourceY = origin as CounterValue
                val paintingFragment = fragment as PaintingTaskListContainerFragment
                val targetX = target as CounterValue
                val targetY = extra as CounterValue
                // Centres are measured from the fragment's layout, and they are measured again
                // whenever either coordinate is zero.
                if (sourceX.value == 0 || sourceY.value == 0) {
                    val view = paintingFragment.tvDiamondRewardNotifyView
                    sourceX.value = view.left + view.width / 2
                    sourceY.value = view.top + view.height / 2
                }
                if (targetX.value == 0 || targetY.value == 0) {
                    val view = paintingFragment.diamondAddContainer
                    if (view == null) {
                        // Without a counter view, the label flies to the container's right edge at
                        // the top.
                        targetX.value = paintingFragment.clContainer.width
                        targetY.value = 0
                    } else {
                        targetX.value = view.left + view.width / 2
                        targetY.value = view.top + view.height / 2
                    }
                }
                // With a source centre of (100, 200), a target of (300, 50) and a value of 0.5,
                // the translation is (100, -75) and both scales are 0.5.
                paintingFragment.tvDiamondRewardNotifyView.translationX = (targetX.value - sourceX.value) * value
                paintingFragment.tvDiamondRewardNotifyView.translationY = (targetY.value - sourceY.value) * value
                paintingFragment.tvDiamondRewardNotifyView.scaleX = 1 - value
                paintingFragment.tvDiamondRewardNotifyView.scaleY = 1 - value
            }

            else -> {
                val view = owner as RewardViewHolder
                val flyInSourceX = origin as FloatHolder
                val flyInSourceY = target as FloatHolder
                val flyInTargetX = extra as FloatHolder
                val flyInTargetY = fragment as FloatHolder
                val clContainer = view.clContainer
                // Alpha and scale are clamped to at least 0.2, so the container starts partly
                // visible rather than invisible.
                clContainer.alpha = (if (value < 0.2f) 0.2f else value).toFloat()
                clContainer.pivotX = clContainer.width / 2f
                clContainer.pivotY = clContainer.height / 2f
                clContainer.scaleX = if (value < 0.2f) 0.2f else value
                clContainer.scaleY = if (value < 0.2f) 0.2f else value
                if (flyInSourceX.value == 0f && flyInSourceY.value == 0f) {
                    val ivGift = view.ivGift
                    flyInSourceX.value = ivGift.x + ivGift.width / 2
                    flyInSourceY.value = ivGift.y + ivGift.height / 2
                }
                if (flyInTargetX.value == 0f && flyInTargetY.value == 0f) {
                    val container = view.clContainer
                    flyInTargetX.value = container.x + container.width / 2
                    flyInTargetY.value = container.y + container.height / 2
                }
                // The offset is twice the source-to-target distance at value 0 and zero at value
                // 1. With source X 50, target X 150 and value 0.5, translationX is -100. Nothing
                // moves until all four coordinates are nonzero.
                if (flyInSourceX.value != 0f && flyInSourceY.value != 0f && flyInTargetX.value != 0f && flyInTargetY.value != 0f) {
                    clContainer.translationX = (flyInSourceX.value - flyInTargetX.value) * (1 - value) * 2
                    clContainer.translationY = (flyInSourceY.value - flyInTargetY.value) * (1 - value) * 2
                }
            }
        }
    }
}
