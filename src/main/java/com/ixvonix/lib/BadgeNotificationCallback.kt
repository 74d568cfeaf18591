/*
 * Pushes a freshly loaded badge into its detail fragment and, the first time a collected badge is
 * seen, shows a one-off unlock popup. A non-null badge always refreshes the adapter's first row
 * and toggles the collect-more button. For a collected badge, a per-badge preference flag gates
 * the popup. The popup fills in the image, date, name and a randomly chosen localized message from
 * a remote-config JSON array, with two fallbacks. It then wires the close actions, starts a shake
 * animation and sets the flag so the popup is not shown again for that badge.
 */
package com.ixvonix.lib

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norsalix.art.activity.fragment.BadgeDetailFragment
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import kotlin.random.Random

/**
 * Implements a function type so it can be handed straight to code expecting a (BadgeInfo?) ->
 * Unit; a null badge leaves the fragment unchanged.
 */
class BadgeNotificationCallback(val fragment: BadgeDetailFragment) : (BadgeInfo?) -> Unit {
    override fun invoke(badge: BadgeInfo?) {
        if (badge != null) {
            fragment.badge = badge

            fragment.adapter.taskData = badge
            // Only row 0 is rebound, since that row shows taskData.
            fragment.adapter.notifyItemChanged(0)

            fragment.tvCollectMoreButton.visibility = if (badge.isCollected()) View.GONE else View.VISIBLE

            if (badge.isCollected()) {
                // The whole popup depends on ivBadge; if it is null nothing is shown and the flag
                // at the end stays unset, so a later call can try again.
                fragment.ivBadge?.also { imageView ->
                    if (!PreferenceUtils.getBoolean("${badge.id}_show_notification", false)) {
                        fragment.viewUnlockAllView?.visibility = View.VISIBLE
                        fragment.context?.also { context ->
                            if (ContextUtils.isActivityAlive(context)) {
                                Glide.with(context)
                                    .load(badge.img)
                                    .into(imageView)
                            }
                        }
                        fragment.tvBadgeDate?.text = badge.getDateText(true)
                        fragment.tvTitle?.also { titleView ->
                            val badgeInfoModel = fragment.badgeInfoModel
                            val remoteConfig = FirebaseRemoteConfigManager.getInstance()
                            // The local default is read and cast before the try, so a missing or
                            // non-string default is not handled by the catch below.
                            val notificationsJson = remoteConfig.getStringValue(
                                "Badge_Notifications_text",
                                remoteConfig.defaults["Badge_Notifications_text"] as String
                            )
                            // Picks a random localized notification text, falling back to English
                            val notificationText = try {
                                val jsonArray = JSONArray(notificationsJson)
                                // An empty array makes nextInt throw, because its upper bound must
                                // exceed 0, which sends control to the catch; with 3 entries the
                                // index is 0, 1 or 2.
                                val index = Random.nextInt(0, jsonArray.length())
                                val notification = JSONObject(jsonArray.get(index).toString())
                                val language = Locale.getDefault().language
                                // A missing language key yields the fixed English sentence, while
                                // a present but empty value is replaced from "en" below.
                                var text = notification.optString(
                                    badgeInfoModel.languageKey(language),
                                    "Congratulations! You've achieved a rare badge \u2013 only 1% of users have this honor."
                                )
                                if (text.isEmpty()) {
                                    // Throws if the entry has no "en" field, which also lands in
                                    // the catch.
                                    text = notification.getString("en")
                                }
                                text
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                                // Second attempt: pick a random entry from the bundled defaults
                                // and use its "en" text, keeping the hard-coded sentence if that
                                // parse fails too; both failures go to Crashlytics.
                                var fallbackText =
                                    "Congratulations! You've achieved a rare badge \u2013 only 1% of users have this honor."
                                try {
                                    val defaultsJson = FirebaseRemoteConfigManager.getInstance()
                                        .defaults["Badge_Notifications_text"] as String
                                    val jsonArray = JSONArray(defaultsJson)
                                    val index = Random.nextInt(0, jsonArray.length())
                                    fallbackText = JSONObject(jsonArray.get(index).toString()).getString("en")
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                    FirebaseCrashlytics.getInstance().recordException(e1)
                                }
                                fallbackText
                            }
                            titleView.text = notificationText
                        }
                        fragment.tvBadgeName?.text = badge.name
                        // Both dismiss actions hide the popup and log the close; they differ only
                        // in the showAnimationOnPurchase value passed on.
                        fragment.ivClose?.setOnClickListener {
                            fragment.viewUnlockAllView?.visibility = View.GONE
                            fragment.badgeInfoModel.sendCloseNotificationEvent()
                            fragment.badgeInfoModel.nextNotification(showAnimationOnPurchase = true)
                        }
                        fragment.tvMyBadge?.setOnClickListener {
                            fragment.viewUnlockAllView?.visibility = View.GONE
                            fragment.badgeInfoModel.sendCloseNotificationEvent()
                            fragment.badgeInfoModel.nextNotification(showAnimationOnPurchase = false)
                        }
                        fragment.viewUnlockAllView?.setOnTouchListener(TouchListener(0))

                        // Offsets of 0, -3, 0, 3, 0 at the quarter points give one left-right
                        // shake per cycle, so with 1500 ms each quarter lasts 375 ms.
                        val valuesHolderX = PropertyValuesHolder.ofKeyframe(
                            "translationX",
                            Keyframe.ofFloat(0f, 0f),
                            Keyframe.ofFloat(0.25f, -3f),
                            Keyframe.ofFloat(0.5f, 0f),
                            Keyframe.ofFloat(0.75f, 3f),
                            Keyframe.ofFloat(1f, 0f)
                        )

                        val myAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            imageView,
                            valuesHolderX
                        )
                        myAnimator.duration = 1500L
                        myAnimator.repeatCount = ObjectAnimator.INFINITE
                        // Linear timing together with the infinite repeat keeps a steady wobble
                        // for as long as the animator runs.
                        myAnimator.interpolator = LinearInterpolator()
                        myAnimator.start()

                        // Written only after the popup is fully set up, so the popup appears once
                        // per badge.
                        PreferenceUtils.putBoolean("${badge.id}_show_notification", true)
                        EventLogger.logEvent("BadgePage_NotificationPopUps_Show")
                    }
                }
            }
        }
    }
}
