/*
 * Builds a developer screen that is shown only when the remote-config admin version code is not
 * above the installed app's version code; otherwise the activity closes at once. When it is shown,
 * onCreate binds every view, wires most buttons and switches to listener objects built from this
 * activity and an integer, and wires a few switches to inline lambdas. It then restores switch and
 * text states from companion flags, EventItem fields, PaintingApplication and stored preferences.
 * All listeners but the report-event switch's are attached before that restore, so a restore can
 * run the listener; the tap-only lambdas check isPressed to skip it. Companion fields hold
 * process-wide flags and a static helper that hands a hand-built JSON push message to
 * PushMsgManager.
 */
package com.norsalix.art.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvonix.lib.DebugButtonClickListener
import com.ixvonix.lib.DeveloperActionListener
import com.ixvonix.lib.DeveloperClickListener
import com.ixvonix.lib.DeveloperDebugClickListener
import com.ixvonix.lib.DeveloperMenuClickListener
import com.ixvonix.lib.DeveloperSwitchListener
import com.ixvonix.lib.DeveloperToggleListener
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.IntentUtils
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.ShellCountViewModel
import com.ixvonix.lib.ShellCountViewModelFactory
import com.ixvonix.lib.SpinnerSelectionListener
import com.ixvonix.lib.ToggleListener
import com.norsalix.art.PaintingApplication
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.PushMsgItem
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.elrotix.app.pushmsg.PushMsgManager
import java.util.Random

/**
 * The view fields and listeners exist only on the branch of onCreate that passes the version
 * check, while the companion flags outlive any single instance.
 */
class DeveloperActivity : BaseActivity() {

    /**
     * Companion fields are static, so every instance shares them and they keep their values after
     * the screen closes. They live only in memory and reset when the process restarts:
     * fastFinishEnabled survives reopening the screen, while prefPaintGroup survives a restart
     * because it is stored in preferences.
     */
    companion object {
        @JvmField
        var DEBUG = false
        @JvmField
        var developerMode = false
        @JvmField
        var developerInitialized = false
        @JvmField
        var developerScreenOpened = false

        @JvmField
        var testModeEnabled = false
        @JvmField
        var executeAllEnabled = false
        @JvmField
        var debugLogEnabled = false
        @JvmField
        var fastFinishEnabled = false
        var debugOverlayEnabled = false
        var ignoreVipEnabled = false

        // Register a test push
        @JvmStatic
        fun registerTestPush(style: Int) {
            // With the theme-test flag on, a fixed message is sent and style is not used.
            // Otherwise the message is assembled with style placed both in the notification's
            // style field and in its title, so registerTestPush(3) yields a title starting with
            // "style3". The pubId is a new Random().nextInt() on every call, so it can be any Int,
            // negative included, while groupId and the other fields stay fixed.
            val message = if (FeatureFlags.isTargetThemeTest()) {
                "{\"errorCode\":0,\"errorMsg\":\"ok\",\"data\":{\"pubId\":1713446,\"groupId\":\"154aa004a3aea3dfb57745d98278a724\",\"msgType\":1,\"trigCondition\":101,\"trigConditionExtra\":{},\"preCondition\":{\"kbActive\":3,\"network\":4},\"startTime\":\"2021-02-20 06:00:00\",\"endTime\":\"2050-02-21 08:00:00\",\"trigDelay\":0,\"content\":{\"notification\":{\"title\":\"Canyon Scenery!\\u26f0\\ufe0f\",\"subTitle\":\"Hard mode! Start the new puzzle now!\\ud83e\\udde9\",\"icon\":\"https://cdn.colorapp.example/terminal/online/20230131/omHwvx7eUq-pre-finish\",\"img1\":\"https://cdn.colorapp.example/push/online/20230131/C8XRoMGVnw-1675154952.png\",\"img2\":null,\"img3\":null,\"img4\":null,\"img5\":null,\"remindShock\":0,\"remindRing\":0,\"force\":0,\"targetInfo\":{\"targetType\":70,\"targetValue\":\"XqrOX8In13\",\"targetThemeInfo\":{\"themeKey\":\"sXXBrXFtlf\"}}}}}}"
            } else {
                "{" +
                        "\"data\":{" +
                        "\"content\":{" +
                        "\"notification\":{" +
                        "\"force\":0," +
                        "\"icon\":\"https://cdn.colorapp.example/terminal/online/20230131/omHwvx7eUq-pre-finish\"," +
                        "\"img1\":\"https://cdn.colorapp.example/push/online/20230131/C8XRoMGVnw-1675154952.png\"," +
                        "\"img2\":\"https://cdn.colorapp.example/push/online/20230131/C8XRoMGVnw-1675154952.png\"," +
                        "\"img3\":\"https://cdn.colorapp.example/push/online/20230131/C8XRoMGVnw-1675154952.png\"," +
                        "\"img4\":\"https://cdn.colorapp.example/push/online/20230131/C8XRoMGVnw-1675154952.png\"," +
                        "\"img5\":\"https://cdn.colorapp.example/push/online/20230131/C8XRoMGVnw-1675154952.png\"," +
                        "\"img6\":\"https://cdn.colorapp.example/push/online/20230113/PddpPXWsAC-1673607586.png\"," +
                        "\"img7\":\"https://cdn.colorapp.example/push/online/20230131/C8XRoMGVnw-1675154952.png\"," +
                        "\"remindRing\":0," +
                        "\"remindShock\":0," +
                        "\"style\":${style}," +
                        "\"subTitle\":\"${"Click to meet Your Guardian Angel \ud83d\udc98" + "\nClick to meet Your Guardian Angel \ud83d\udc98"}\"," +
                        "\"targetInfo\":{\"targetThemeInfo\":{\"themeKey\":\"\"},\"targetType\":103,\"targetValue\":\"Lf_htWWCt6\"}," +
                        "\"title\":\"style${style} February Blessings Thread\u2728\ud83e\udd8b\ud83d\udc95\u2728\"" +
                        "}" +
                        "}," +
                        "\"endTime\":\"2030-01-01 00:00:00\"," +
                        "\"groupId\":\"11111111111111111111111111111111\"," +
                        "\"msgType\":1," +
                        "\"preCondition\":{\"kbActive\":3,\"network\":4}," +
                        "\"pubId\":${Random().nextInt()}," +
                        "\"startTime\":\"2020-01-01 00:00:00\"," +
                        "\"trigCondition\":101," +
                        "\"trigConditionExtra\":{}," +
                        "\"trigDelay\":0" +
                        "}," +
                        "\"errorCode\":0," +
                        "\"errorMsg\":\"ok\"" +
                        "}"
            }
            // The JSON is neither parsed nor checked here; it travels as the "msg" string of a new
            // Bundle, and PushMsgManager.onAction receives it with the action name
            // "action_reg_msg".
            val bundle = Bundle()
            bundle.putString("msg", message)
            PushMsgManager.onAction("action_reg_msg", bundle)
        }
    }

    /**
     * Test pushes that the online button registers one by one.
     */
    @JvmField
    val testPushItem = PushMsgItem()

    /**
     * Hands each value the observed data delivers to [action].
     */
    class BadgeEventObserver(private val action: (Any?) -> Unit) : Observer<Any?> {
        // Forwards every value as it is, null included, with no filtering or thread change; a
        // LiveData source calls it on the main thread.
        override fun onChanged(value: Any?) {
            action(value)
        }
    }

    /**
     * All view fields are lateinit and are assigned only when onCreate passes the version check.
     * After the finish() branch they stay unset, and reading any of them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clPassword: ConstraintLayout
    lateinit var etPassword: AppCompatEditText
    lateinit var switchTestEvent: SwitchCompat
    lateinit var switchFastFinish: SwitchCompat
    lateinit var switchIgnoreVip: SwitchCompat
    lateinit var tvEnterPassword: AppCompatTextView
    lateinit var tvTestTheme: AppCompatTextView
    lateinit var etThemeId: AppCompatEditText

    lateinit var tvTestCardEvent: AppCompatTextView
    lateinit var switchCardEvent: SwitchCompat
    lateinit var tvTestCardEventAdd: AppCompatTextView
    lateinit var tvTestCardEventAd: AppCompatTextView
    lateinit var tvTestCardEventGuide: AppCompatTextView
    lateinit var tvTestCardEventDone: AppCompatTextView
    lateinit var etCardEventKey: AppCompatEditText

    lateinit var tvTestPuzzleEvent: AppCompatTextView
    lateinit var switchPuzzleEvent: SwitchCompat
    lateinit var etPuzzleEventKey: AppCompatEditText
    lateinit var tvTestPuzzleGuideEventAd: AppCompatTextView
    lateinit var tvTestPuzzleUnlockEventAd: AppCompatTextView
    lateinit var tvTestPuzzleRewardEventAd: AppCompatTextView
    lateinit var tvTestPuzzleEventDone: AppCompatTextView

    lateinit var tvTestBadgeEvent: AppCompatTextView
    lateinit var etBadgeEventKey: AppCompatEditText
    lateinit var tvTestBadgeGuideEventAd: AppCompatTextView
    lateinit var tvTestBadgePosterEventAd: AppCompatTextView
    lateinit var tvTestBadgeShareEventAd: AppCompatTextView

    /**
     * Filled in onCreate from the channel_array string array.
     */
    lateinit var spinnerTestChannel: Spinner

    lateinit var etListKey: AppCompatEditText

    lateinit var tvShowAdId: AppCompatTextView
    lateinit var tvShowApplovinMediationDebugger: AppCompatTextView
    lateinit var tvShowAdmobAdInspector: AppCompatTextView
    lateinit var tvShowFirebase: AppCompatTextView
    lateinit var tvShowPushTaskList: AppCompatTextView

    lateinit var tvTestPushOnline: AppCompatTextView
    lateinit var tvTestPushStyle1: AppCompatTextView
    lateinit var tvTestPushStyle2: AppCompatTextView
    lateinit var tvTestPushStyle3: AppCompatTextView
    lateinit var tvTestPushStyle4: AppCompatTextView
    lateinit var tvTestPushStyle5: AppCompatTextView
    lateinit var tvTestPushStyle7: AppCompatTextView
    lateinit var tvTestLocalPush: AppCompatTextView

    lateinit var tvTestGetHint: AppCompatTextView
    lateinit var tvTestGetAdTicket: AppCompatTextView
    lateinit var tvTestGetCardEventCoupon: AppCompatTextView
    lateinit var tvTestGetCoin: AppCompatTextView

    lateinit var switchLowDevice: SwitchCompat
    lateinit var switchCheckServerData: SwitchCompat
    lateinit var switchTestList: SwitchCompat
    lateinit var switchPaintGroup: SwitchCompat

    lateinit var tvCopyFcmId: AppCompatTextView

    lateinit var switchReportEvent: SwitchCompat
    lateinit var tvShowVuid: AppCompatTextView

    lateinit var tvEnableAutoAccomplish: AppCompatTextView
    lateinit var tvEnableAutoAccomplishWithDelay: AppCompatTextView
    lateinit var tvShowUnlockRewardLoadingDialog: AppCompatTextView
    lateinit var tvShowHintRewardLoadingDialog: AppCompatTextView
    lateinit var tvShowNetworkErrorDialog: AppCompatTextView
    lateinit var tvShowLogOutDialog: AppCompatTextView
    lateinit var tvShowExitDetailDialog: AppCompatTextView
    lateinit var tvShowLogInOnDifferenceDeviceDialog: AppCompatTextView
    lateinit var addEasterEggCount: AppCompatTextView

    /**
     * super.onCreate runs first on both paths, and the two companion flags at the end are set
     * whether the screen is built or finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default passed in is read from the manager's defaults map and cast to Long. That map
        // must therefore hold a Long under admin_version_code, or the cast throws before any
        // comparison is made.
        val remoteConfig = FirebaseRemoteConfigManager.getInstance(this)
        // The screen is built only when the remote value is not above the installed version. With
        // the app at 125, a remote value of 120 or 125 builds the screen, while 130 goes to
        // finish().
        if (remoteConfig.getLongValue(
                "admin_version_code",
                remoteConfig.defaults["admin_version_code"] as Long
            ) <= IntentUtils.getAppVersionCode(this)
        ) {
            // The layout must be set before the findViewById calls below, which look up views in
            // it.
            setContentView(R.layout.activity_developer)

            clPassword = findViewById(R.id.cl_password)
            // Made visible in code whatever its layout default is, so the password area shows
            // every time the screen is built.
            clPassword.visibility = View.VISIBLE
            etPassword = findViewById(R.id.et_password)

            switchTestEvent = findViewById(R.id.switch_test_event)
            switchFastFinish = findViewById(R.id.switch_fast_finish)
            switchIgnoreVip = findViewById(R.id.switch_ignore_vip)

            tvEnterPassword = findViewById(R.id.tv_enter_password)
            tvTestTheme = findViewById(R.id.tv_test_theme)
            etThemeId = findViewById(R.id.et_theme_id)

            tvTestCardEvent = findViewById(R.id.tv_test_card_event)
            switchCardEvent = findViewById(R.id.switch_card_event)
            tvTestCardEventAdd = findViewById(R.id.tv_test_card_event_add)
            tvTestCardEventAd = findViewById(R.id.tv_test_card_event_ad)
            tvTestCardEventGuide = findViewById(R.id.tv_test_card_event_guide)
            tvTestCardEventDone = findViewById(R.id.tv_test_card_event_done)
            etCardEventKey = findViewById(R.id.et_card_event_key)

            tvTestPuzzleEvent = findViewById(R.id.tv_test_puzzle_event)
            switchPuzzleEvent = findViewById(R.id.switch_puzzle_event)
            etPuzzleEventKey = findViewById(R.id.et_puzzle_event_key)
            tvTestPuzzleGuideEventAd = findViewById(R.id.tv_test_puzzle_event_guide)
            tvTestPuzzleUnlockEventAd = findViewById(R.id.tv_test_puzzle_event_unlock)
            tvTestPuzzleRewardEventAd = findViewById(R.id.tv_test_puzzle_event_reward)
            tvTestPuzzleEventDone = findViewById(R.id.tv_test_puzzle_event_done)

            tvTestBadgeEvent = findViewById(R.id.tv_test_badge_event)
            etBadgeEventKey = findViewById(R.id.et_badge_event_key)
            tvTestBadgeGuideEventAd = findViewById(R.id.tv_test_badge_event_guide)
            tvTestBadgePosterEventAd = findViewById(R.id.tv_test_badge_event_poster)
            tvTestBadgeShareEventAd = findViewById(R.id.tv_test_badge_event_share)

            spinnerTestChannel = findViewById(R.id.spinner_test_channel)

            etListKey = findViewById(R.id.et_list_key)

            tvShowAdId = findViewById(R.id.tv_show_ad_id)
            tvShowApplovinMediationDebugger = findViewById(R.id.tv_show_applovin_mediation_debugger)
            tvShowAdmobAdInspector = findViewById(R.id.tv_admob_ad_inspector)
            tvShowFirebase = findViewById(R.id.tv_show_firebase)
            tvShowPushTaskList = findViewById(R.id.tv_show_push_task_list)

            tvTestPushOnline = findViewById(R.id.tv_test_push_online)
            tvTestPushStyle1 = findViewById(R.id.tv_test_push_style_1)
            tvTestPushStyle2 = findViewById(R.id.tv_test_push_style_2)
            tvTestPushStyle3 = findViewById(R.id.tv_test_push_style_3)
            tvTestPushStyle4 = findViewById(R.id.tv_test_push_style_4)
            tvTestPushStyle5 = findViewById(R.id.tv_test_push_style_5)
            tvTestPushStyle7 = findViewById(R.id.tv_test_push_style_7)
            tvTestLocalPush = findViewById(R.id.tv_test_local_push)

            tvTestGetHint = findViewById(R.id.tv_test_get_hint)
            tvTestGetAdTicket = findViewById(R.id.tv_test_get_ad_ticket)
            tvTestGetCardEventCoupon = findViewById(R.id.tv_test_get_card_event_coupon)
            tvTestGetCoin = findViewById(R.id.tv_test_get_coin)

            switchLowDevice = findViewById(R.id.switch_low_device)
            switchCheckServerData = findViewById(R.id.switch_check_server_data)
            switchTestList = findViewById(R.id.switch_test_list)
            switchPaintGroup = findViewById(R.id.switch_paint_group)

            tvCopyFcmId = findViewById(R.id.tv_copy_fcm_id)
            switchReportEvent = findViewById(R.id.switch_report_event)
            tvShowVuid = findViewById(R.id.tv_show_vuid)

            tvEnableAutoAccomplish = findViewById(R.id.tv_enable_auto_accomplish)
            tvEnableAutoAccomplishWithDelay = findViewById(R.id.tv_enable_auto_accomplish_with_delay)
            tvShowUnlockRewardLoadingDialog = findViewById(R.id.tv_show_unlock_reward_loading_dialog)
            tvShowHintRewardLoadingDialog = findViewById(R.id.tv_show_hint_reward_loading_dialog)
            tvShowNetworkErrorDialog = findViewById(R.id.tv_show_network_error_dialog)
            tvShowLogOutDialog = findViewById(R.id.tv_show_log_out_dialog)
            tvShowLogInOnDifferenceDeviceDialog =
                findViewById(R.id.tv_show_log_in_on_different_device_dialog)
            tvShowExitDetailDialog = findViewById(R.id.tv_exit_detail_dialog)
            addEasterEggCount = findViewById(R.id.tv_test_get_easter_egg)

            // Views looked up with ?. are optional: if the layout lacks one, no listener is set
            // and nothing fails. Within each listener class, no integer is passed twice in this
            // method; for example, DeveloperMenuClickListener gets each of 0 to 9 once.
            findViewById<AppCompatTextView>(R.id.tv_reward_props)?.setOnClickListener(DeveloperClickListener(this, 0))
            findViewById<AppCompatTextView>(R.id.tv_news_guide)?.setOnClickListener(DeveloperActionListener(this, 1))
            findViewById<AppCompatTextView>(R.id.tv_add_new_event_props)?.setOnClickListener(DeveloperDebugClickListener(this, 4))
            findViewById<AppCompatTextView>(R.id.tv_daily_guide)?.setOnClickListener(DebugButtonClickListener(this, 5))
            addEasterEggCount.setOnClickListener(DeveloperClickListener(this, 8))
            // Giving the area a click listener makes it clickable, so taps on it are consumed
            // there and do not reach the views beneath it.
            clPassword.setOnClickListener {
                // Empty
            }
            tvEnterPassword.setOnClickListener(DebugButtonClickListener(this, 9))
            // The listener is attached first, so setting false on the next line runs it only if
            // the layout starts the switch checked; otherwise the state does not change and no
            // callback fires.
            switchTestEvent.setOnCheckedChangeListener(ToggleListener(this, 0))
            switchTestEvent.isChecked = false
            // The restore from fastFinishEnabled runs this no-argument listener only when the
            // value differs from the switch's initial layout state, so a value kept in the
            // companion since the last visit is shown again.
            switchFastFinish.setOnCheckedChangeListener(DeveloperToggleListener())
            switchFastFinish.isChecked = fastFinishEnabled
            switchIgnoreVip.setOnCheckedChangeListener { buttonView, isChecked ->
                // The restore below must not turn the flag off.
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                // Past the guard the press test is true, so the new value equals isChecked. The
                // companion field and FeatureFlags.isIgnoreVip are written together so both hold
                // the same value.
                ignoreVipEnabled = buttonView.isPressed && isChecked
                FeatureFlags.isIgnoreVip = ignoreVipEnabled
            }
            // Shows the value left from an earlier visit; because this is not a tap, the guard
            // makes the listener return without writing.
            switchIgnoreVip.isChecked = ignoreVipEnabled
            tvTestTheme.setOnClickListener(DeveloperDebugClickListener(this, 0))
            tvTestCardEventAdd.setOnClickListener(DebugButtonClickListener(this, 0))
            tvTestCardEventAd.setOnClickListener(DeveloperMenuClickListener(this, 0))
            tvTestCardEventGuide.setOnClickListener(DeveloperClickListener(this, 1))
            tvTestCardEventDone.setOnClickListener(DeveloperActionListener(this, 0))
            tvTestCardEvent.setOnClickListener(DeveloperDebugClickListener(this, 1))
            // On check, the key typed in etCardEventKey is trimmed and stored; on uncheck, the
            // stored key is cleared, and the isBlank test below treats a cleared key as off.
            switchCardEvent.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    EventItem.debuggingCardEventKey = etCardEventKey.text.toString().trim()
                } else {
                    EventItem.debuggingCardEventKey = ""
                }
            }
            // The text is restored before the switch so that, when the next line checks the switch
            // and runs the listener, the listener reads this same key back. A saved " abc " is
            // shown as it is and stored again as "abc".
            etCardEventKey.setText(EventItem.debuggingCardEventKey)
            // A blank key leaves the switch off; if it was already off, no callback runs and the
            // stored key is not touched.
            switchCardEvent.isChecked = !EventItem.debuggingCardEventKey.isBlank()

            tvTestPuzzleEvent.setOnClickListener(DeveloperMenuClickListener(this, 1))
            switchPuzzleEvent.setOnCheckedChangeListener(DeveloperSwitchListener(this, 0))
            // The restore runs the listener when the state changes. At that point etPuzzleEventKey
            // has not been filled from any saved value, so the listener ignores this untapped
            // change and the saved key stays.
            switchPuzzleEvent.isChecked = EventItem.debuggingAllPuzzleEvent
            tvTestPuzzleGuideEventAd.setOnClickListener(DeveloperDebugClickListener(this, 2))
            tvTestPuzzleUnlockEventAd.setOnClickListener(DebugButtonClickListener(this, 1))
            tvTestPuzzleRewardEventAd.setOnClickListener(DeveloperMenuClickListener(this, 2))
            tvTestPuzzleEventDone.setOnClickListener(DeveloperClickListener(this, 2))
            tvTestBadgeEvent.setOnClickListener(DeveloperMenuClickListener(this, 3))
            findViewById<View>(R.id.tv_halloween_pumpkin_props)?.setOnClickListener(DeveloperDebugClickListener(this, 3))
            tvTestBadgeGuideEventAd.setOnClickListener(DebugButtonClickListener(this, 2))
            tvTestBadgePosterEventAd.setOnClickListener(DeveloperActionListener(this, 2))
            tvTestBadgeShareEventAd.setOnClickListener(DeveloperClickListener(this, 3))
            tvShowExitDetailDialog.setOnClickListener(DeveloperActionListener(this, 3))

            // Spinner entries come from the channel_array string array, shown with the platform's
            // simple spinner item layout.
            ArrayAdapter.createFromResource(
                this,
                R.array.channel_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                spinnerTestChannel.adapter = adapter
            }
            // Set after the adapter. A Spinner usually reports its first selection, position 0,
            // once it is laid out, so this listener can run without a tap.
            spinnerTestChannel.onItemSelectedListener = SpinnerSelectionListener(this)

            // Every keystroke, deletion or setText on etListKey passes through onTextChanged, so
            // the field and the preference stay equal.
            etListKey.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Empty
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Stores the whole current text, not only the changed range, so emptying the
                    // field stores an empty string.
                    PreferenceUtils.putString(this@DeveloperActivity, "pref_install_campaign", s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                    // Empty
                }
            })
            // The watcher is already attached, so this setText writes the loaded value back into
            // pref_install_campaign. With no campaign saved and fb_list_key holding "k", the field
            // shows "k" and pref_install_campaign becomes "k"; with neither saved, an empty string
            // is stored. The first lookup uses the overload without a context, the fallback the
            // one taking this activity.
            etListKey.setText(PreferenceUtils.getString("pref_install_campaign")
                ?: PreferenceUtils.getString(this, "fb_list_key") ?: "")

            tvEnableAutoAccomplish.setOnClickListener(DebugButtonClickListener(this, 3))

            tvEnableAutoAccomplishWithDelay.setOnClickListener(DeveloperMenuClickListener(this, 4))

            val viewModel = ViewModelProvider(
                viewModelStore,
                ShellCountViewModelFactory(application)
            )[ShellCountViewModel::class.java]

            tvShowAdId.setOnClickListener(DeveloperClickListener(this, 4))
            tvShowApplovinMediationDebugger.setOnClickListener(DeveloperActionListener(this, 4))
            tvShowAdmobAdInspector.setOnClickListener(DeveloperDebugClickListener(this, 5))
            tvShowFirebase.setOnClickListener(DebugButtonClickListener(this, 4))
            tvShowPushTaskList.setOnClickListener(DeveloperMenuClickListener(this, 5))

            // Registers every push of the test push item.
            tvTestPushOnline.setOnClickListener(DeveloperClickListener(this, 5))
            tvTestPushStyle1.setOnClickListener(DeveloperActionListener(this, 5))
            tvTestPushStyle2.setOnClickListener(DeveloperDebugClickListener(this, 6))
            tvTestPushStyle3.setOnClickListener(DeveloperMenuClickListener(this, 6))
            tvTestPushStyle4.setOnClickListener(DeveloperClickListener(this, 6))
            tvTestPushStyle5.setOnClickListener(DeveloperActionListener(this, 6))
            tvTestPushStyle7.setOnClickListener(DeveloperDebugClickListener(this, 7))

            tvTestGetHint.setOnClickListener(DeveloperMenuClickListener(this, 7))
            tvTestGetAdTicket.setOnClickListener(DeveloperClickListener(this, 7))
            tvTestGetCardEventCoupon.setOnClickListener(DeveloperActionListener(this, 7))
            tvTestGetCoin.setOnClickListener(DeveloperDebugClickListener(this, 8))

            // Unlike the switches wired to listener classes, this one changes the app-wide
            // PaintingApplication.isLowMemory directly, and only on a tap.
            switchLowDevice.setOnCheckedChangeListener { buttonView, isChecked ->
                // The restore below must not turn a low-memory device's flag off.
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                // Past the guard, this sets isLowMemory to the new switch state, so a tap can turn
                // it on or off; nothing is written to preferences here.
                PaintingApplication.isLowMemory = buttonView.isPressed && isChecked
            }
            switchLowDevice.isChecked = PaintingApplication.isLowMemory

            // Attached before the restore, so reading prefCheckServerData runs this listener
            // whenever the stored value differs from the layout's initial state. When nothing has
            // been stored yet, the default true is used.
            switchCheckServerData.setOnCheckedChangeListener(DeveloperSwitchListener(this, 1))
            switchCheckServerData.isChecked =
                PreferenceUtils.getBoolean(this@DeveloperActivity, "prefCheckServerData", true)

            // Each change is stored as the test-list preference.
            switchTestList.setOnCheckedChangeListener(ToggleListener(this, 1))
            // The listener is attached before this restore, so restoring a stored true stores it
            // again.
            switchTestList.isChecked =
                PreferenceUtils.getBoolean(this@DeveloperActivity, "prefShowTestList", false)

            switchPaintGroup.setOnCheckedChangeListener { buttonView, isChecked ->
                // The restore below sets the switch without a tap; that must neither store nor restart.
                if (!buttonView.isPressed) return@setOnCheckedChangeListener
                // A tap in either direction stores the new state before SplashActivity is started
                // and this screen finishes, so each change leaves this screen.
                PreferenceUtils.putBoolean(
                    this@DeveloperActivity,
                    "prefPaintGroup",
                    buttonView.isPressed && isChecked
                )
                startActivity(Intent(this@DeveloperActivity, SplashActivity::class.java))
                finish()
            }
            // Attached before the restore, so a stored true fires the listener, which ignores it.
            switchPaintGroup.isChecked =
                PreferenceUtils.getBoolean(this@DeveloperActivity, "prefPaintGroup", false)

            tvCopyFcmId.setOnClickListener(DebugButtonClickListener(this, 7))

            // Here the stored value is restored before the listener is attached, so the restore
            // never runs DeveloperSwitchListener; only later changes do. Moving the listener above
            // this line would make the restore run it.
            switchReportEvent.isChecked = PreferenceUtils.getBoolean(
                this@DeveloperActivity,
                "prefEventReportToServer",
                false
            )
            switchReportEvent.setOnCheckedChangeListener(DeveloperSwitchListener(this, 2))
            tvShowVuid.setOnClickListener(DeveloperMenuClickListener(this, 8))

            tvShowUnlockRewardLoadingDialog.setOnClickListener(DeveloperActionListener(this, 8))
            tvShowHintRewardLoadingDialog.setOnClickListener(DeveloperDebugClickListener(this, 9))
            tvShowNetworkErrorDialog.setOnClickListener(DebugButtonClickListener(this, 8))
            tvShowLogOutDialog.setOnClickListener(DeveloperMenuClickListener(this, 9))
            tvShowLogInOnDifferenceDeviceDialog.setOnClickListener(DeveloperActionListener(this, 9))
        } else {
            // When the remote value is above the installed version code, the screen closes at
            // once. No views are bound, so the lateinit fields stay unset.
            finish()
        }
        // Both flags are set on either path, so they become true even when the version check sends
        // the activity to finish().
        developerInitialized = true
        developerScreenOpened = true
    }

    /**
     * Every touch event goes to DetectTouchUtils.activityOnTouch with the tag "bolts" before
     * normal dispatch, and the method returns super's result as it is.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", event)
        return super.dispatchTouchEvent(event)
    }
}
