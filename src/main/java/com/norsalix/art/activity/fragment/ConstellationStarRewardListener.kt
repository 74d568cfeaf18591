/*
 * When a reward is granted, this refreshes the fragment's star view, then its star hint and gift
 * state.
 */
package com.norsalix.art.activity.fragment

/**
 * 奖励回调：刷新星座视图及相关状态。
 */
class ConstellationStarRewardListener(private val fragment: ConstellationsFragment) : RewardDialogFragment2.RewardListener {
    override fun onReward() {
        val starView = fragment.starView
        starView.refresh()
        fragment.updateStarHint()
        fragment.updateGiftState()
    }
}
