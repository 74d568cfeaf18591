package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.view.AchievementReturnDayView

/**
 * Return-day listener that ignores every event.
 */
class ReturnDayNoOpListener(
    activity: FragmentActivity, fragment: PaintingTaskListContainerFragment
) : AchievementReturnDayView.Listener
