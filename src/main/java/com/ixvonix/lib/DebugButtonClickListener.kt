/*
 * Handles taps on the developer screen's debug buttons; each listener is bound to one activity and
 * a fixed action number. Actions read key or password fields from the activity, then add event
 * items, show test dialogs, set a static test flag, open another activity or post work to a
 * background thread. Any unlisted action number runs the password check.
 */
package com.ixvonix.lib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.norsalix.art.activity.DeveloperActivity
import com.norsalix.art.activity.FirebaseVerificationActivity
import com.norsalix.art.activity.fragment.BadgeEventDialog
import com.norsalix.art.activity.fragment.DailyGuideDialogFragment
import com.norsalix.art.activity.fragment.NetworkErrorDialog
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.PuzzleEventInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

class DebugButtonClickListener(
    val activity: DeveloperActivity,
    val actionId: Int
) : View.OnClickListener {
    /**
     * Only actionId decides what happens; the clicked view is ignored, so one listener instance
     * serves one button.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // Use the typed key, otherwise fall back to the active event
                val cardEventKey = activity.etCardEventKey.text?.toString()
                val eventId = if (!cardEventKey.isNullOrEmpty()) {
                    cardEventKey
                } else {
                    CardEventInfo.activateEvent?.id
                }
                // Any null result from getEvent, whatever the id, ends in the hint toast instead
                // of adding items.
                val event = CardEventInfo.getEvent(eventId)
                if (event != null) {
                    event.addItem(2000)
                    ToastHelper.makeText(activity, "Added for event ${event.id}", 1).show()
                } else {
                    ToastHelper.makeText(activity, "No activate event. Enter card event page first", 1).show()
                }
            }
            1 -> {
                val puzzleEventKey = activity.etPuzzleEventKey.text?.toString()
                val eventId = if (!puzzleEventKey.isNullOrEmpty()) {
                    puzzleEventKey
                } else {
                    PuzzleEventInfo.getActivateEvent()?.id
                }

                // Unlike action 0, a missing id shows nothing and gives no toast.
                if (eventId != null) {
                    val dialog =
                        PuzzleEventRewardDialog.Factory.newInstance(eventId, false)
                    dialog.show(activity.supportFragmentManager, "test_puzzle_event")
                }
            }
            2 -> {
                // Null text is mapped to an empty string so the single isEmpty check covers both
                // cases.
                val badgeEventKey = activity.etBadgeEventKey.text?.toString() ?: ""
                val eventId = if (badgeEventKey.isEmpty()) {
                    BadgeEventInfo.getActivateEvent()?.id
                } else {
                    badgeEventKey
                }

                if (eventId != null) {
                    val badgeEventDialog = BadgeEventDialog.Factory.newGuideInstance(eventId)
                    badgeEventDialog.show(activity.supportFragmentManager, "test_badge_event")
                }
            }
            3 -> {
                // The flag is static on DeveloperActivity, so it stays set for any code reading it
                // until something resets it or the process ends.
                DeveloperActivity.testModeEnabled = true
                ToastHelper.makeText(activity, "Enable Auto Accomplish", 0).show()
            }
            4 -> {
                // Launched through the companion helper so the intent goes through the brand
                // safety check first.
                startActivityWithBrandSafety(
                    activity,
                    Intent(activity, FirebaseVerificationActivity::class.java)
                )
            }
            5 -> {
                val guideDialog = DailyGuideDialogFragment()
                guideDialog.dialogListener = null
                guideDialog.isCancelable = false
                val bundle = Bundle()
                bundle.putInt("marginStart", 0)
                guideDialog.arguments = bundle
                guideDialog.show(activity.supportFragmentManager, "debug_show_guide")
            }
            7 -> {
                // Each click starts a new HandlerThread and posts the runnable to its looper, so
                // the work runs off the main thread.
                Handler(HandlerThread("clip thread").apply { start() }.looper)
                    .post(DispatchRunnable2(activity, 11))
            }
            8 -> {
                NetworkErrorDialog().apply {
                    isCancelable = false
                    listener = DialogCallbackAdapter(this)
                    // The qualified this is needed because inside apply an unqualified activity
                    // would resolve to the dialog fragment's own activity property.
                    show(this@DebugButtonClickListener.activity.supportFragmentManager, "network_error_dialog")
                }
            }
            else -> {
                // Remote config value for the password, falling back to the manager's default map
                // entry; the cast fails if that default is missing or not a String.
                val manager = FirebaseRemoteConfigManager.getInstance(activity)
                val target = manager.getStringValue(
                    "admin_password",
                    manager.defaults["admin_password"] as String
                )
                val input = activity.etPassword.text?.toString() ?: ""

                // Because of the non-empty check, an empty configured password never unlocks, even
                // with empty input; success hides the password panel, failure clears the field.
                if (target == input && target.isNotEmpty()) {
                    activity.clPassword.visibility = View.GONE
                } else {
                    activity.etPassword.setText("")
                }
            }
        }
    }

    companion object {
        /**
         * Starts the activity after reporting the intent to SafeDK's brand safety check.
         */
        @JvmStatic
        fun startActivityWithBrandSafety(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }
}
