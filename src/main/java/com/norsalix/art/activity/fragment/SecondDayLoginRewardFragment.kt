/*
 * Shows an untitled dialog that cannot be cancelled, adds one hint and offers a rewarded ad from
 * the hint space in AdSpaceRegistry. When the view is created, it starts an ad load and logs a
 * launch event. On first creation only, it also adds one hint through HintRewardViewModel. The
 * button goes through loadRewardAd, and the close icon dismisses. Pause and resume copy the
 * fragment state into the space's isResumed flag, and destroying the view releases the space.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.ClickUtils
import com.ixvonix.lib.RewardAdLoadListener
import com.ixvonix.lib.RewardHintListener2
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.ViewModelFactory7
import com.norsalix.art.coloring.color.number.paint.princess.R

class SecondDayLoginRewardFragment : BaseDialogFragment() {

  companion object {
    const val NO_VALUE: Int = 0
  }

  /**
   * The lazy delegate computes this once and caches the result, including null. If it is first
   * read while view is still null, it stays null for the fragment's whole life. Its only read here
   * is in onViewCreated, where the view is already set.
   */
  val rewardViewModel: HintRewardViewModel? by lazy {
    view?.run {
      (context.applicationContext as Application).let { application ->
        ViewModelProvider(this@SecondDayLoginRewardFragment, ViewModelFactory7(application))[HintRewardViewModel::class.java]
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back presses and outside taps do not dismiss the dialog. Within this class, the only way to
    // dismiss it is the close icon's handler.
    isCancelable = false
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
    applyDialogStyle()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_second_day_login_reward, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    AdSpaceRegistry.getHintSpace().release()
  }

  override fun onPause() {
    super.onPause()
    AdSpaceRegistry.getHintSpace().isResumed = false
  }

  override fun onResume() {
    super.onResume()
    AdSpaceRegistry.getHintSpace().isResumed = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity?.let {
      // This preload passes false as the listener's first argument. The click path in loadRewardAd
      // passes true instead.
      AdSpaceRegistry.getHintSpace().load(it, RewardAdLoadListener(false, this, it))
    }
    EventLogger.logEvent("NewUser_Launch_Reward_onCreate")
    // Runs only on the first view creation, not on recreation after configuration change.
    if (savedInstanceState == null) rewardViewModel?.incrementHintCount(1)

    view.findViewById<View>(R.id.tv_button)?.let { button ->
      ClickUtils.onClick(button) {
        loadRewardAd()
        EventLogger.logEvent(BundleFactory.bundleOf("button", "rewardx2"), "NewUser_Launch_Reward_onClick")
      }
    }
    view.findViewById<View>(R.id.iv_close)?.let { close ->
      ClickUtils.onClick(close) {
        dismissAllowingStateLoss()
      }
    }
  }

  // Loads the rewarded ad if it is not ready yet, otherwise shows it.
  fun loadRewardAd() {
    if (!AdSpaceRegistry.getHintSpace().isLoaded) {
      activity?.let { a -> AdSpaceRegistry.getHintSpace().load(a, RewardAdLoadListener(true, this, a)) }
    } else {
      activity?.let { AdSpaceRegistry.getHintSpace().show(it, RewardHintListener2(this)) }
    }
  }
}
