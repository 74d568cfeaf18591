package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * One sign on the constellation wheel. State 0 is idle, 1 is lit while the star draw passes over
 * it, 2 is redeemed.
 */
class ConstellationView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    var state: Int = 0
        private set

    init {
        setState(0)
    }

    /**
     * Maps the state onto view flags: 1 sets selected, 2 sets activated, and any value but 0 is
     * drawn fully opaque.
     */
    fun setState(state: Int) {
        this.state = state
        isSelected = state == 1
        isActivated = state == 2
        alpha = if (state == 0) 0.5f else 1.0f
    }
}
