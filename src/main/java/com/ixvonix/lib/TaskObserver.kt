package com.ixvonix.lib

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.norsalix.art.activity.ThemeRewardActivity
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.ThemeInfo
import com.norsalix.art.model.ThemeReward

/**
 * Observer of a painting task's loaded state, shared by several screens; kind picks the screen.
 * Kind 0 is the theme gift screen (first the activity, second its hint view model, third its ad
 * ticket view model): the loaded theme's hint and ad-ticket rewards fill the two slots, and a theme
 * not rewarded yet pays them once. Card rewards need a card event, which this screen is not handed.
 * Kind 1 is a home banner (first the banner, second its theme key, third the host fragment): the
 * theme's pictures become the banner's previews and the next one is shown.
 * Kind 4 is the task detail dialog (first the activity, second the dialog): the loaded task is
 * handed to the dialog, which then shows its picture and the buttons for its state.
 */
class TaskObserver @JvmOverloads constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any? = null
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Any kind other than 0, 1 and 4 does nothing.
        when (kind) {
            0 -> {
                val activity = first as ThemeRewardActivity
                // Anything but a loaded ThemeInfo with a theme is ignored, such as a loading or
                // error state.
                val theme = ((value as? Resource<*>)?.data as? ThemeInfo)?.theme ?: return
                val rewards = theme.getRewardList(true, true, false)
                // Only the first two rewards get a slot. With fewer than two, a slot is left
                // unbound; a third reward is not shown.
                rewards.getOrNull(0)?.let {
                    activity.bindReward(it, activity.rewardImageView1, activity.rewardItemImageView1,
                        activity.rewardDescriptionText1, activity.rewardCountText1, null)
                }
                rewards.getOrNull(1)?.let {
                    activity.bindReward(it, activity.rewardImageView2, activity.rewardItemImageView2,
                        activity.rewardDescriptionText2, activity.rewardCountText2, null)
                }
                // The theme is marked only after every reward is paid, and the check stops a later
                // change from paying twice.
                if (!theme.isRewarded(activity)) {
                    for (reward in rewards) {
                        // Reward types other than hint and ad ticket are skipped here.
                        when (reward.rewardType) {
                            ThemeReward.REWARD_TYPE_HINT -> (second as HintRewardViewModel).incrementHintCount(reward.rewardCount)
                            ThemeReward.REWARD_TYPE_AD_TICKET -> (third as AdTicketViewModel).addTickets(reward.rewardCount)
                        }
                    }
                    theme.reward(activity)
                }
            }
            1 -> {
                val banner = first as BannerWrapper
                val fragment = third as Fragment
                // Accepts both a Resource wrapper and a bare list.
                val data = if (value is Resource<*>) value.data else value
                // Elements that are not briefs are dropped. A value that is not a list leaves the
                // banner unchanged.
                val briefs = (data as? List<*>)?.filterIsInstance<PaintingTaskBrief>() ?: return
                banner.briefs = briefs
                banner.showNextPreview(fragment)
            }
            4 -> {
                val dialog = second as TaskDetailDialog
                @Suppress("UNCHECKED_CAST")
                val task = (value as Resource<PaintingTask>?)?.data ?: return
                dialog.task = task
                // The preview and the buttons are set up once the dialog's layout has run.
                dialog.ivPreviewAnimation.post(ActionRunnable(dialog, 9))
            }
        }
    }
}
