/*
 * Builds the ordered tab list from build flags and environment checks, then publishes it through
 * LiveData. The base list is computed once, when the object initializes: home first, feature tabs
 * in a fixed order, then my-work, then the event tab at a remotely configured 1-based position,
 * and discover forced into slot 1. refresh() starts again from that base list, drops tabs whose
 * remote switches are off, moves the event tab back to its configured slot and posts the result.
 * Callers observe tabsLiveData rather than reading the list directly.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import com.norsalix.art.utils.FirebaseRemoteConfigManager

object TabListManager {

    private val tabs = lazy {
        val list = ArrayList<TabInfo>()
        list.add(TabInfo.TAB_INFO_HOME)
        if (BooleanConstants.enableDaily) {
            // Only one daily variant is added, checked in this order: the badge daily tab, then
            // the mission pass tab, then the plain daily tab.
            if (isTaskFishEnvironment())
                list.add(TabInfo.TAB_INFO_BADGE_DAILY)
            else if(isActivityFishMissionPass())
                list.add(TabInfo.TAB_INFO_DAILY_MISSION_PASS)
            else
                list.add(TabInfo.TAB_INFO_DAILY)
        }
        if (BooleanConstants.enableModule) {
            list.add(TabInfo.TAB_INFO_MODULE)
        }
        if (BooleanConstants.enableRanking) {
            list.add(TabInfo.TAB_INFO_RANKING)
        }
        if (isTaskRedEnvironment() || isMergeGameEnv()) {
            list.add(TabInfo.TAB_INFO_GAME)
        }
        if (BooleanConstants.enableEaster) {
            list.add(TabInfo.TAB_INFO_EASTER)
        }
        if (BooleanConstants.enableNewEventTab) {
            list.add(TabInfo.TAB_INFO_NEW_EVENT)
            list.add(TabInfo.TAB_INFO_NEW_EVENT_SECOND)
        }
        if (BooleanConstants.enableNewsModule) {
            list.add(TabInfo.TAB_INFO_NEWS_MODULE)
        }

        list.add(TabInfo.TAB_INFO_MY_WORK)

        if (BooleanConstants.enableEvent) {
            try {
                // The configured order is 1-based. For example, "3" inserts the tab at index 2. A
                // non-numeric value or an index outside 0..size throws, and the tab is then
                // appended at the end.
                list.add(FirebaseRemoteConfigManager.eventTabOrder.toInt() - 1, TabInfo.TAB_INFO_EVENT)
            } catch (e: Exception) {
                list.add(TabInfo.TAB_INFO_EVENT)
            }
        }
        if (BooleanConstants.enableDiscover) {
            // Discover is inserted after the event tab is placed, so it shifts every later tab
            // down by one. An event tab configured for slot 2 ends up at index 2.
            list.add(1, TabInfo.TAB_INFO_DISCOVER)
        }
        list
    }.value

    /**
     * Starts with the full, unfiltered base list until refresh() is called.
     */
    val tabsLiveData = MutableLiveData<List<TabInfo>>(tabs)

    fun refresh() {
        // Each refresh filters the full base list again, so a tab hidden earlier returns once its
        // switch is back on. Tabs without a remote switch are always kept.
        var filtered = tabs.filter {
            when (it) {
                TabInfo.TAB_INFO_EVENT -> {
                    BooleanConstants.enableEvent && FirebaseRemoteConfigManager.getInstance().isEventTabShowEnabled
                }
                TabInfo.TAB_INFO_NEW_EVENT, TabInfo.TAB_INFO_NEW_EVENT_SECOND -> {
                    BooleanConstants.enableNewEventTab && FirebaseRemoteConfigManager.getInstance().isEventTabShowEnabled
                }
                TabInfo.TAB_INFO_NEWS_MODULE -> {
                    BooleanConstants.enableNewsModule && FirebaseRemoteConfigManager.getInstance().let { manager ->
                        manager.getBooleanValue("news_tab_show_enable", manager.defaults["news_tab_show_enable"] as Boolean)
                    }
                }
                TabInfo.TAB_INFO_RANKING -> {
                    BooleanConstants.enableRanking && FirebaseRemoteConfigManager.getInstance().let { manager ->
                        manager.getBooleanValue("show_ranking_tab", manager.defaults["show_ranking_tab"] as Boolean)
                    }
                }
                else -> {
                    true
                }
            }
        }.toMutableList()

        // Moves the event tab to the remotely configured position
        val remoteConfigManager = FirebaseRemoteConfigManager.getInstance()
        // Converts the 1-based remote order to an index. An order of 1 gives 0, and an order of 0
        // gives -1.
        val index = remoteConfigManager.getLongValue("event_tab_order", remoteConfigManager.defaults["event_tab_order"] as Long).toInt() - 1
        if (filtered.contains(TabInfo.TAB_INFO_EVENT)) {
            if (filtered.indexOf(TabInfo.TAB_INFO_EVENT) != index) {
                filtered.remove(TabInfo.TAB_INFO_EVENT)
                try {
                    // An index past the end of the shortened list, or a negative one, throws, and
                    // the event tab is then appended at the end.
                    filtered.add(index, TabInfo.TAB_INFO_EVENT)
                } catch (e: Exception) {
                    filtered.add(TabInfo.TAB_INFO_EVENT)
                }
            }
        }

        // LiveData.setValue must run on the main thread, so refresh() must be called there.
        tabsLiveData.value = filtered
    }

}
