package com.norsalix.art.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvonix.lib.AddWidgetViewModel
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.GreetingCardClickListener
import com.norsalix.art.activity.fragment.WidgetGuideDialog
import com.norsalix.art.coloring.color.number.paint.princess.R

/**
 * Offers the home-screen widget: the add button explains how to place it (the app registers no
 * widget provider of its own to pin), and a one-time hint reward is offered for adding it.
 */
class AddWidgetActivity : BaseActivity() {

    @JvmField
    var viewHint: View? = null

    private lateinit var addWidgetViewModel: AddWidgetViewModel

    fun getViewModel(): AddWidgetViewModel = addWidgetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_widget)
        // Scoped to this activity, so the same view model survives a rotation.
        addWidgetViewModel = ViewModelProvider(this)[AddWidgetViewModel::class.java]
        viewHint = findViewById(R.id.view_hint)
        viewHint?.setOnClickListener(CloseClickListener(this, 1))
        findViewById<View>(R.id.btn_add_widget)?.setOnClickListener(GreetingCardClickListener(this, 3))
        findViewById<View>(R.id.iv_close)?.setOnClickListener { finish() }
        // hintRewardVisible may be null; the hint then keeps its layout state and is never
        // toggled.
        addWidgetViewModel.hintRewardVisible?.observe(this, Observer { visible ->
            viewHint?.visibility = if (visible == true) View.VISIBLE else View.GONE
            // Selected follows the same rule as visibility.
            viewHint?.isSelected = visible == true
        })
        EventLogger.logEvent("AddWidget_show")
    }

    /** Shows how to add the widget from the home screen. */
    fun addWidget() {
        EventLogger.logEvent("AddWidget_Add_onClick")
        // Only the guide is shown here. Nothing is pinned, and no reward is granted at this step.
        WidgetGuideDialog().show(supportFragmentManager, "widget_guide")
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val NO_VALUE = 0
    }
}
