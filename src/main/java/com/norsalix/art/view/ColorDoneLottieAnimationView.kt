package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * The colour-done animation on the painting screen: it plays over the finished colour's cell in the
 * group list, tinted with that colour, and is hidden when it ends.
 */
class ColorDoneLottieAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Apart from this constant, the view adds nothing to LottieAnimationView and behaves as its
     * base class.
     */
    companion object {
        /** Read by the colour tint callbacks before they build their filter; it holds no state. */
        @JvmField
        val companionValue = 0
    }
}
