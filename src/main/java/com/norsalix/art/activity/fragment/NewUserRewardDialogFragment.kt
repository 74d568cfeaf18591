/*
 * Shows a first-painting reward dialog that cannot be dismissed by back press or outside taps.
 * Each time its view is created it adds one hint through a HintRewardViewModel scoped to this
 * fragment. Either of its two buttons closes it.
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
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.HintRewardViewModelFactory
import com.ixvonix.lib.clicks
import com.norsalix.art.coloring.color.number.paint.princess.R

class NewUserRewardDialogFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the button and close icon below can close the dialog.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        applyDialogStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.fragment_new_user_first_painting_reward,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logEvent("TaskFinishedActivity_Reward_onCreate")
        // Runs whenever the view is created, so if the view is recreated, another hint is added.
        ViewModelProvider(this, HintRewardViewModelFactory(view.context.applicationContext as Application))
            .get(
                HintRewardViewModel::class.java
            ).incrementHintCount(1)
        view.findViewById<View>(R.id.tv_button)?.clicks {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.iv_close)?.clicks {
            dismissAllowingStateLoss()
        }
    }
}
