package com.norsalix.art.activity.fragment

import android.animation.ValueAnimator
import com.ixvonix.lib.DensityUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * Drives RewardLoadingDialog's diamond-spend animation: the "-n" label rises and fades while the
 * floating count runs down. Halfway through, the diamonds are spent once through the dialog's
 * callback; requestUnlockPics records whether that succeeded, and the end listener grants the
 * reward only then.
 */
class DiamondSpendUpdateListener(
    private val secondaryProgressMax: AtomicReference<Float?>,
    private val secondaryProgress: AtomicReference<Float?>,
    private val dialog: RewardLoadingDialog,
    private val primaryProgressMax: AtomicReference<Float?>,
    private val primaryProgress: AtomicReference<Float?>,
    private val animateComplete: AtomicReference<Boolean?>,
    private val requestUnlockPics: AtomicReference<Boolean?>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        // primaryProgressMax must start at 0f for this setup to run; a null start never equals 0f,
        // so the label would not rise.
        if (primaryProgressMax.get() == 0f) {
            // The rise of the label, in pixels, is fixed on the first frame.
            primaryProgressMax.set(DensityUtils.dpToPx(30f))
            secondaryProgressMax.set(1f)
        }
        primaryProgress.set(fraction * (primaryProgressMax.get() ?: 0f))
        // Alpha falls as the fraction grows, e.g. 0.25 gives 0.75 and 1 gives 0.
        secondaryProgress.set((secondaryProgressMax.get() ?: 1f) * (1f - fraction))
        dialog.consumeDiamondCount?.translationY = -(primaryProgress.get() ?: 0f)
        dialog.consumeDiamondCount?.alpha = secondaryProgress.get() ?: 0f
        // A frame can skip exactly 0.5, so the first frame at or past it spends, and
        // animateComplete keeps it to one spend.
        if (fraction >= 0.5f && animateComplete.get() != true) {
            animateComplete.set(true)
            // A null callback counts as a failed spend.
            requestUnlockPics.set(dialog.callback?.onUseDiamondClicked() == true)
        }
    }
}
