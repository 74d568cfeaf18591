package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixvonix.lib.PreferenceUtils
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.activity.CheckInViewHolder

/**
 * One day of the check-in calendar. It shows its day number and knows the rewards that checking
 * in on that day grants; [status] says what a tap does: 0 makes up a missed day, 1 is already
 * checked in, 2 is today and can be checked in, 3 is a future day.
 */
class CheckInDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Day of the month this view stands for. */
    var dayCount: Int = 0
        set(value) {
            field = value
            // Assigning the day also sets the label, including the assignment in init.
            text = value.toString()
        }

    /** Hints granted for checking in on this day. */
    var hintRewardCount: Int = 0

    /** Pictures granted for checking in on this day. */
    var picRewardCount: Int = 0

    /**
     * Stays at the future-day value until updateState runs.
     */
    var status: Int = STATUS_FUTURE
        private set

    init {
        // The layout gives each day its number and its rewards.
        val values = context.obtainStyledAttributes(attrs, R.styleable.CheckInDayView)
        dayCount = values.getInt(R.styleable.CheckInDayView_checkInDay, 0)
        hintRewardCount = values.getInt(R.styleable.CheckInDayView_checkInHintReward, 0)
        picRewardCount = values.getInt(R.styleable.CheckInDayView_checkInPicReward, 0)
        // Recycle only after every attribute has been read.
        values.recycle()
    }

    /**
     * Recomputes [status] from the stored check-in days and today's day of the month; checked
     * days show as selected.
     */
    fun updateState() {
        val checkedDays = PreferenceUtils.getStringSet(context, "pref2022XmasCheckInDaySet")
        val today = CheckInViewHolder.Companion.currentDayOfMonth(context)
        // Order matters: a checked day is 1 even when it is today or in the past. Example with
        // today the 10th: unchecked day 10 is 2, day 7 is 0 and day 12 is 3.
        status = when {
            checkedDays.contains(dayCount.toString()) -> STATUS_CHECKED
            dayCount == today -> STATUS_TODAY
            dayCount < today -> STATUS_MISSED
            else -> STATUS_FUTURE
        }
        // Only checked days are selected; the other statuses look alike here.
        isSelected = status == STATUS_CHECKED
    }

    companion object {
        const val STATUS_MISSED = 0
        const val STATUS_CHECKED = 1
        const val STATUS_TODAY = 2
        const val STATUS_FUTURE = 3
    }
}
