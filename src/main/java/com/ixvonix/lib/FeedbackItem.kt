package com.ixvonix.lib

import androidx.annotation.StringRes

/**
 * One reason the user can tick on the feedback screen. [selected] marks the reasons that need a
 * written report, so ticking one of them opens a mail to support.
 */
class FeedbackItem(@JvmField @StringRes val stringResId: Int, @JvmField val selected: Boolean)
