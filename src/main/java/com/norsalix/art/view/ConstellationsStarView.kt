package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvonix.lib.SwitchClickListener
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.activity.fragment.sharedConstellationInfo

/**
 * The star in the middle of the wheel: shows the stars owned; a tap (SwitchClickListener 19)
 * spends 400 stars on a draw, or offers the video for more stars when fewer are left. While
 * disabled, taps on the star are ignored.
 */
class ConstellationsStarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    interface Listener {
        fun onStarClick()
        fun onVideoClick()
    }

    private val starCountText: AppCompatTextView
    @JvmField
    var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_constellations_star, this, true)
        starCountText = findViewById(R.id.tv_star_count)!!
        // One listener instance is made here and reused for every tap that passes the check below.
        val starClick = SwitchClickListener(this, 19)
        // Checks the enabled flag of this container, not of the star image, so disabling the whole
        // view is enough to block draws.
        findViewById<android.view.View>(R.id.iv_star)!!.setOnClickListener {
            if (isEnabled) starClick.onClick(it)
        }
        // The video button is not gated by isEnabled, so it still reports taps while the star is
        // disabled.
        findViewById<android.view.View>(R.id.tv_video)!!.setOnClickListener {
            listener?.onVideoClick()
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Re-reads the star count. */
    fun refresh() {
        starCountText.text = sharedConstellationInfo.starCount.toString()
    }
}
