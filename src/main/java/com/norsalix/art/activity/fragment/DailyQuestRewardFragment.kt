/*
 * A dialog that shows a daily quest hint reward and then closes by itself after two seconds. When
 * its view is created, the "count" argument picks the reward image and the logged source. It also
 * goes to HintRewardViewModel as the number passed to incrementHintCount. A value of 2 selects the
 * second reward; any other value, including a missing argument read as 0, selects the first.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.HintRewardViewModelFactory
import com.norsalix.art.coloring.color.number.paint.princess.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DailyQuestRewardFragment: BaseDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentTheme)
        applyDialogStyle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_quest_reward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give 0, which takes the same non-2 branch as 1.
        val type = arguments?.getInt("count") ?: 0
        EventLogger.logEvent(Bundle().also {
            it.putString("from", if (type == 2) "reward2" else "reward1")
        }, "DailyQuest_Reward_Show")
        view.findViewById<ImageView>(R.id.iv_reward)?.setImageResource(if (type == 2) R.drawable.img_daily_quest_hint_reward_2 else R.drawable.img_daily_quest_hint_reward_1)
        // The hint increment is skipped when the fragment has no activity; the factory needs the
        // Application.
        activity?.application?.let { application ->
            ViewModelProvider(this, HintRewardViewModelFactory(application)).get(HintRewardViewModel::class.java).incrementHintCount(type)
        }
        // lifecycleScope cancels the delay if the fragment is destroyed first, so dismiss never
        // runs on a dead fragment. dismissAllowingStateLoss avoids an exception when the state has
        // already been saved.
        lifecycleScope.launch { 
            delay(2000)
            dismissAllowingStateLoss()
        }
    }
}
