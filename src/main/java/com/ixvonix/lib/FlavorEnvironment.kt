package com.ixvonix.lib

/*
 * Flavour environments that add or swap home tabs (TabListManager). This build is none of them,
 * so each check keeps its release default (off).
 */

/** The daily tab shows the badge daily page. */
fun isTaskFishEnvironment(): Boolean = false

/** The daily tab shows the mission-pass page. */
fun isActivityFishMissionPass(): Boolean = false

/** A game tab is added. */
fun isTaskRedEnvironment(): Boolean = false

/** A merge-game tab is added. */
fun isMergeGameEnv(): Boolean = false
