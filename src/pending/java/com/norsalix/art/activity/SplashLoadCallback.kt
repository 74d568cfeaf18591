/*
 * Handles the splash screen's paged task load. An error schedules LoadErrorRunnable, while a
 * non-empty result schedules TodayTipsRunnable with the first item's tips text. Both are posted on
 * the text view, so if the text view is null, neither runs.
 */
package com.norsalix.art.activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.paging.PagedList
import com.ixvonix.lib.LoadErrorRunnable
import com.ixvonix.lib.Resource
import com.ixvonix.lib.ResourceStatus2
import com.ixvonix.lib.TodayTipsRunnable
import com.norsalix.art.model.PaintingTaskBrief
import java.util.concurrent.atomic.AtomicReference

class SplashLoadCallback(
    private val startTime: Long,
    private val textView: AppCompatTextView?,
    private val activity: SplashActivity,
    private val imageView1: AppCompatImageView,
    private val imageView2: AppCompatImageView
) : (Resource<PagedList<PaintingTaskBrief?>?>) -> Unit {

    override fun invoke(resource: Resource<PagedList<PaintingTaskBrief?>?>) {
        when (resource.status) {
            // Loading needs no action; the callback waits for a later status.
            ResourceStatus2.LOADING -> {
            }
            ResourceStatus2.ERROR -> {
                // The error runnable is held back until one second after startTime. Starting 300
                // ms ago gives a 700 ms delay, and starting 1500 ms ago gives none.
                val currentTime = System.currentTimeMillis()
                // 距开始不足 1 秒时补足剩余时间
                val delayTime = if ((currentTime - startTime) < 1000L) {
                    1000L - (currentTime - startTime)
                } else {
                    0L
                }
                textView?.postDelayed(
                    LoadErrorRunnable(
                        imageView1,
                        imageView2,
                        textView,
                        activity
                    ), delayTime
                )
            }
            else -> {
                val pagedList = resource.data
                // A null or empty list posts nothing.
                if (pagedList != null && !pagedList.isEmpty()) {
                    val ptb = pagedList[0]
                    val text = AtomicReference<CharSequence?>()
                    text.set(ptb?.todayTipsText)
                    // Null or empty tips, or a null first brief, fall back to the default tips
                    // text.
                    if (text.get().isNullOrEmpty()) {
                        text.set(SplashActivity.getDefaultTipsText(activity))
                    }
                    // Success always waits a fixed second from now, unlike the error path's
                    // catch-up delay.
                    textView?.postDelayed(
                        TodayTipsRunnable(imageView1, imageView2, textView, text),
                        1000L
                    )
                }
            }
        }
    }
}
