/*
 * Shows a two-tab screen whose bottom tabs swap a gallery fragment and a my-works fragment into
 * the content area, and on first launch may show a privacy policy dialog. onCreate gives each tab
 * view a TabClickListener with the same index the tab holds in the tabs list. showPage uses that
 * index to activate one tab and replace the content fragment. Whether the dialog appears comes
 * from a locally forced value, then the remote config caches, then the bundled default. Both
 * onCreate and onNewIntent read the key_move_to_page extra, which createIntent sets to 0.
 */
package com.norsalix.art.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.ixvonix.lib.EventLogger as EventReporter
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment as GalleryFragment
import com.norsalix.art.activity.fragment.MyWorksFragment
import com.ixvonix.lib.PreferenceUtils as PreferenceUtil
import com.norsalix.art.activity.fragment.PrivacyPolicyDialog
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.ixvonix.lib.ToastHelper as ToastUtil
import kotlin.Triple
import com.ixvonix.lib.ConfigGetHandler
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.view.TaskListContainerTabView

import java.util.ArrayList

class PaintingSimpleActivity : BaseActivity() {
    /**
     * Each entry pairs a tab view, the fragment class shown for it and the label sent with tab
     * analytics; the list position is the page number that showPage and TabClickListener use.
     */
    val tabs = ArrayList<Triple<TaskListContainerTabView, Class<out Fragment>, String>>()
    /**
     * Stays -1 until the first showPage call; after that it holds the last requested page, even
     * one that has no matching tab.
     */
    var currentPage = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_painting_simple)
        EventReporter.logEvent("PaintingSimpleActivity_onCreate")

        libraryTab = findViewById<TaskListContainerTabView>(R.id.tab_library)
        libraryTab.activatedImage.setImageResource(R.drawable.tab_library_activated)
        libraryTab.inactivatedImage.setImageResource(R.drawable.tab_library_inactivated)
        libraryTab.setTabText(R.string.task_list_container_tab_library)
        libraryTab.setOnClickListener(TabClickListener(0, this))
        // Added at index 0 so the list position matches the 0 given to this tab's
        // TabClickListener; the my-works tab below uses 1 the same way.
        tabs.add(0, Triple(libraryTab, GalleryFragment::class.java, "gallery"))

        myWorksTab = findViewById<TaskListContainerTabView>(R.id.tab_my_works)
        myWorksTab.activatedImage.setImageResource(R.drawable.tab_my_works_activated)
        myWorksTab.inactivatedImage.setImageResource(R.drawable.tab_my_works_inactivated)
        myWorksTab.setTabText(R.string.task_list_container_tab_my_works)
        myWorksTab.setOnClickListener(TabClickListener(1, this))
        tabs.add(1, Triple(myWorksTab, MyWorksFragment::class.java, "my_works"))

        // Shows the initial page without the tab analytics event; a key_move_to_page extra read
        // further down can still switch pages.
        showPage(0, null, false)

        var showPrivacy = false
        // The dialog is considered only while the class-level switch is on and the user has not
        // yet agreed; otherwise showPrivacy stays false.
        if (PrivacyPolicyDialog.enabled &&
                !PreferenceUtil.getBoolean(this, "prefPrivacyPolicyDialogAgreed", false)) {
            val key = "enable_privacy_policy_dialog"
            val remoteConfig = FirebaseRemoteConfigManager.getInstance(this)
            // Starts from the bundled default, cast to Boolean, which the forced or remote values
            // below may override.
            showPrivacy = remoteConfig.defaults[key] as Boolean
            // A locally forced value takes precedence over the remote one.
            if (PreferenceUtil.contains(FirebaseRemoteConfigManager.appContext, "prefFirebaseForceValue_$key")) {
                val forced = PreferenceUtil.getString(FirebaseRemoteConfigManager.appContext, "prefFirebaseForceValue_$key")
                if (forced != null) {
                    // toBoolean yields true only for "true" in any letter case, so any other
                    // forced string, such as "1", hides the dialog.
                    showPrivacy = forced.toBoolean()
                }
            } else {
                val firebaseConfig = remoteConfig.remoteConfig
                // When there is no remote config, or getConfigValue reports source 0, the bundled
                // default from above stays in effect.
                if (firebaseConfig != null && firebaseConfig.getConfigValue(key).source != 0) {
                    val parameterHandler = firebaseConfig.parameterHandler
                    // The activated cache is checked first; a string matching TRUE_PATTERN or
                    // FALSE_PATTERN decides the value, and onParameterRead is told of the read.
                    val activated = ConfigGetHandler.getStringFromCache(parameterHandler.activatedCache, key)
                    if (activated != null && ConfigGetHandler.TRUE_PATTERN.matcher(activated).matches()) {
                        parameterHandler.onParameterRead(parameterHandler.activatedCache.getBlocking(), key)
                        showPrivacy = true
                    } else if (activated != null && ConfigGetHandler.FALSE_PATTERN.matcher(activated).matches()) {
                        parameterHandler.onParameterRead(parameterHandler.activatedCache.getBlocking(), key)
                        showPrivacy = false
                    } else {
                        // Without a matching activated value the defaults cache decides, and no
                        // onParameterRead call is made on this path.
                        val fallback = ConfigGetHandler.getStringFromCache(parameterHandler.defaultsCache, key)
                        if (fallback != null && ConfigGetHandler.TRUE_PATTERN.matcher(fallback).matches()) {
                            showPrivacy = true
                        } else {
                            if (fallback == null || !ConfigGetHandler.FALSE_PATTERN.matcher(fallback).matches()) {
                                // A fallback value that matches neither pattern is passed to logMissing
                                // with the expected type name, and the dialog is not shown.
                                ConfigGetHandler.logMissing(key, "Boolean")
                            }
                            showPrivacy = false
                        }
                    }
                }
            }
        }
        if (showPrivacy) {
            // With isCancelable false, back presses and outside taps do not dismiss it; the flag
            // written in onAgree keeps it from being shown on later launches.
            PrivacyPolicyDialog().apply {
                isCancelable = false
                privacyPolicyStateChangeListener = object : PrivacyPolicyDialog.StateChangeListener {
                    override fun onPrivacyPolicyClick() {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(SettingsActivity.URL_PRIVACY)
                            this@PaintingSimpleActivity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            ToastUtil.makeText(this@PaintingSimpleActivity, R.string.toast_message_no_browser, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onAgree() {
                        PreferenceUtil.putBoolean(this@PaintingSimpleActivity, "prefPrivacyPolicyDialogAgreed", true)
                    }
                }
                show(supportFragmentManager, "privacy_policy_dialog")
            }
        }


        // Move to the page requested by the launching intent, if any.
        val bundle = intent?.extras
        if (bundle != null) {
            // The explicit 0 that createIntent puts here shows the library page again, this time
            // with the analytics event.
            val targetPage = bundle.getInt("key_move_to_page", -1)
            if (targetPage != -1) {
                showPage(targetPage)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Move to the page requested by the new intent, if any.
        val bundle = intent?.extras
        if (bundle != null) {
            val targetPage = bundle.getInt("key_move_to_page", -1)
            if (targetPage != -1) {
                showPage(targetPage)
            }
        }
    }

    /**
     * Activates only the tab at position page, deactivates the rest and replaces the content view
     * with a new instance of that tab's fragment carrying args. For example, showPage(1)
     * deactivates the library tab, activates the my-works tab, commits a MyWorksFragment and logs
     * tab=my_works when analytics is true. A page outside 0..1 deactivates every tab and changes
     * no fragment, but it is still stored in currentPage.
     */
    fun showPage(page: Int, args: Bundle? = null, analytics: Boolean = true) {
        for (i in 0 until tabs.size) {
            val tab = tabs[i].first
            val fragmentClass = tabs[i].second
            val analyticsLabel = tabs[i].third
            val showThis = page == i

            tab.isActivated = showThis

            if (showThis) {
                // newInstance needs a public no-argument constructor on the fragment class; a new
                // fragment is made on every call.
                val fragment = fragmentClass.newInstance()
                fragment.arguments = args
                val fm = supportFragmentManager
                // The transaction is skipped when fm.isStateSaved is true, so the content is not
                // replaced in that state.
                if (!fm.isStateSaved) {
                    fm.beginTransaction().apply {
                        replace(R.id.content, fragment)
                        commit()
                    }
                }
                if (analytics)
                    EventReporter.logEvent(Bundle().apply { putString("tab", analyticsLabel) },
                            "PaintingSimpleActivity_onClick")
            }
        }
        // Set whether or not the transaction was committed, so TabClickListener ignores later taps
        // on this page.
        currentPage = page
    }

    /**
     * host is typed Any and cast to PaintingSimpleActivity on each click; index chooses the page
     * to show.
     */
    class TabClickListener(val index: Int, val host: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> (host as PaintingSimpleActivity).apply {
                    // Tapping the page already shown does nothing, so no fragment is rebuilt and
                    // no click event is logged.
                    if (this.currentPage != 0) {
                        showPage(0)
                        EventReporter.logEvent("Tab_Gallery_onClick")
                    }
                }
                1 -> (host as PaintingSimpleActivity).apply {
                    if (this.currentPage != 1) {
                        showPage(1)
                        EventReporter.logEvent("Tab_MyWorks_onClick")
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * Builds an intent to this screen that asks for page 0; CLEAR_TOP removes activities above
         * an existing instance, and NEW_TASK lets a non-activity context start it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PaintingSimpleActivity::class.java).apply {
                //put a key to launch the main page
                putExtra("key_move_to_page", 0)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /*
        Views.
     */
    lateinit var libraryTab: TaskListContainerTabView
    /**
     * Both tab views are assigned in onCreate; reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myWorksTab: TaskListContainerTabView
}
