package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The returning-player row of the achievement list; hosts report its events through [Listener].
 */
class AchievementReturnDayView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * It declares no callbacks; the view only stores the host's object.
     */
    interface Listener

    var listener: Listener? = null
        private set

    /**
     * The property's own setter is private, so hosts set it here. Passing null clears it.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
