package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvonix.lib.EmptyClickListener
import com.ixvonix.lib.HeaderClickListener
import com.ixvonix.lib.MultiActionRunnable
import com.ixvonix.lib.Zodiac
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief
import java.util.Locale

/**
 * Overlay played when a star draw lands: the star blings, then the won picture is shown with a
 * "color" action and a close button.
 */
class ConstellationsRewardTaskAnimationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @JvmField
    val blingView: View
    @JvmField
    val blingBackView: View
    @JvmField
    val starLayout: View
    @JvmField
    val taskLayout: View
    @JvmField
    val titleView: AppCompatTextView
    @JvmField
    val actionView: View
    @JvmField
    val imageView: AppCompatImageView

    var zodiac: Zodiac? = null
        private set

    var taskBrief: PaintingTaskBrief? = null
        private set

    /** Runs when the "color" action is tapped. */
    @JvmField
    var onColorClickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_constellations_reward_task_animation, this, true)
        // The non-null assertions make a layout that lacks any of these ids fail here, during
        // inflation, rather than on first use.
        blingView = findViewById(R.id.iv_bling)!!
        blingBackView = findViewById(R.id.iv_bling_back)!!
        starLayout = findViewById(R.id.cl_star)!!
        taskLayout = findViewById(R.id.cl_task)!!
        titleView = findViewById(R.id.tv_title)!!
        actionView = findViewById(R.id.tv_color)!!
        imageView = findViewById(R.id.iv_preview)!!
        actionView.setOnClickListener(EmptyClickListener(this, 17))
        findViewById<View>(R.id.iv_close)!!.setOnClickListener(HeaderClickListener(this, 23))
    }

    fun setListener(listener: () -> Unit) {
        onColorClickListener = listener
    }

    fun setConstellation(zodiac: Zodiac) {
        this.zodiac = zodiac
        // Only the first letter stays upper case, so a name of LEO shows as Leo. Locale.US keeps
        // the case change the same whatever the device language.
        titleView.text = zodiac.name.lowercase(Locale.US).replaceFirstChar { it.titlecase(Locale.US) }
    }

    fun setTask(brief: PaintingTaskBrief) {
        taskBrief = brief
        // Clears the old picture before the load is posted, so the previous reward is not shown in
        // the meantime.
        imageView.setImageResource(0)
        // Posting puts the load on the view's message queue, so it runs after this call has
        // returned.
        imageView.post(MultiActionRunnable(15, this, brief.getPreview(false, false)))
    }
}
