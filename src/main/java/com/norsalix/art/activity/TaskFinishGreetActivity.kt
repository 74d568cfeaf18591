/*
 * Screen shown after a painting is finished. It sets a greeting text, loads the finished task
 * through a TaskViewModel keyed by the intent's task id, and wires the next button to a
 * recommendation click handler. The mode taken from the intent is passed to both the preview
 * observer and the click listener, so both act on the same value.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvonix.lib.AppViewModelFactory
import com.ixvonix.lib.GreetingCardViewModel
import com.ixvonix.lib.RecommendListClickListener
import com.ixvonix.lib.TaskViewModel
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

/**
 * Description: 完成作品后进入的鼓励页
 */
class TaskFinishGreetActivity : BaseActivity() {

    companion object {
        /**
         * 默认值
         */
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var nextButton: AppCompatTextView? = null

    var descriptionText: AppCompatTextView? = null

    var previewBorder: View? = null

    var titleImage: AppCompatImageView? = null

    /**
     * Assigned in onCreate before the task observer is registered, because PreviewUpdateAction
     * reads it when data arrives.
     */
    lateinit var previewIV: AppCompatImageView

    /**
     * Greeting ViewModel from the activity's default store, used here only for the description
     * text.
     */
    val viewModel: GreetingCardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_finish_encourage)
        nextButton = findViewById(R.id.tv_next)
        previewIV = requireViewById<AppCompatImageView>(R.id.iv_preview)
        descriptionText = findViewById(R.id.tv_desc)

        previewBorder = findViewById(R.id.iv_preview_border)

        // The local copy lets the nullable property be smart-cast for the text assignment.
        val descriptionText = descriptionText
        if (descriptionText != null) {
            descriptionText.text = viewModel.getGreetingText(this, false)
        }

        titleImage = findViewById(R.id.iv_title)

        // Missing extras become empty strings. A missing type falls back to DEFAULT_FLAG, so the
        // preview takes its non-wallpaper path.
        val taskId = intent.getStringExtra("extra_id") ?: ""
        val mode = intent.getIntExtra("extra_type", DEFAULT_FLAG)

        //异步获取数据
        val viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                application, taskId
            )
        )[TaskViewModel::class.java]

        // This local viewModel shadows the property. It is a TaskViewModel built by
        // AppViewModelFactory with the task id, and PreviewUpdateAction updates the preview
        // whenever its LiveData emits.
        viewModel.getTaskLiveData().observe(
            this, Observer(PreviewUpdateAction(mode, this))
        )

        titleImage?.setImageResource(
            R.drawable.ic_greet_title
        )

        val from = intent.getStringExtra("from") ?: ""

        val themeId = intent.getStringExtra("extra_theme_key") ?: ""

        val moduleId = intent.getStringExtra("extra_module_key") ?: ""

        val themeTitle = intent.getStringExtra("extra_theme_name") ?: ""

        val themeDesc = intent.getStringExtra("extra_theme_brief") ?: ""

        val themePreview = intent.getStringExtra("extra_theme_preivew") ?: ""

        if (nextButton != null) {
            nextButton!!.setOnClickListener(
                RecommendListClickListener(
                    this, taskId, from, mode, themeId, themeTitle,
                    themeDesc, themePreview, moduleId
                )
            )
        }

        EventLogger.logEvent("IncentivePage_onCreate"
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each touch is reported to the SafeDK touch detector before normal dispatch continues.
        DetectTouchUtils.activityOnTouch("bolts",
            ev
        )
        return super.dispatchTouchEvent(ev)
    }
}
