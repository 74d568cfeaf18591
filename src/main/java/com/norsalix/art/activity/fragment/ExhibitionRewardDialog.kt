/*
 * Shows a non-cancelable reward dialog that grants either one hint or one ad ticket, picked at
 * random, and reveals its content after a short delay. The draw is kept in saved state, so a
 * recreated view shows the same reward without granting it twice. The tip text, the logged event
 * type and the Lottie animation all follow that same draw.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.ViewModelFactory7
import com.ixvonix.lib.clicks
import com.norsalix.art.coloring.color.number.paint.princess.R

class ExhibitionRewardDialog : BaseDialogFragment() {

    /**
     * Drawn reward in 1..10, where 0 means not drawn yet. Values 1 to 7 mean a hint and 8 to 10 an
     * ad ticket.
     */
    private var draw = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("reward_draw", draw)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        applyDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_discover_exhibition_reward,
            container,
            false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val tvTip = view.findViewById<TextView>(R.id.tv_tip)
        // A nonzero draw means the reward was already granted. The draw is either still held by
        // this instance or restored from saved state.
        if (draw == 0) draw = savedInstanceState?.getInt("reward_draw") ?: 0
        val granted = draw != 0
        // Example: a draw of 7 gives a hint and 8 gives a ticket, so hints come up seven times in
        // ten.
        if (draw == 0) draw = (1..10).random()
        val random = draw
        if (random <= 7) {
            // Granted only on a fresh draw, so a rotation or restore adds no second hint; the
            // ticket branch below follows the same rule.
            if (!granted) ViewModelProvider(
                this,
                ViewModelFactory7(view.context.applicationContext as Application)
            )[HintRewardViewModel::class.java].incrementHintCount(1)
            tvTip.text = getContext()?.getString(R.string.discover_exhibition_hint_reward_tip)
        } else {
            if (!granted) ViewModelProvider(
                this,
                AdTicketViewModelFactory(view.context.applicationContext as Application)
            )[AdTicketViewModel::class.java].addTickets(1)
            tvTip.text = getContext()?.getString(R.string.discover_exhibition_ad_card_reward_tip)
        }
        EventLogger.logEvent(Bundle().also {
            it.putString("type", if (random <= 7) "hint" else "adcard")
        }, "Exhibition_RewardDialog_onCreate")
        view.findViewById<LottieAnimationView?>(R.id.iv_reward)
            ?.setAnimation(
                if (random <= 7) "img_prize_gift_hint.json"
                else "img_prize_gift_remove_ad.json"
            )

        // The content group becomes visible 800 ms after the view is created.
        view.findViewById<View?>(R.id.gp_content)?.apply {
            postDelayed(ShowViewRunnable(this), 800)
        }
        // Dismissing with state loss allowed avoids an exception when the click lands after the
        // state is saved.
        view.findViewById<View>(R.id.tv_button)?.clicks {
            dismissAllowingStateLoss()
        }
    }
}
