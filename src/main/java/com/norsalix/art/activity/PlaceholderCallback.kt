/*
 * An empty class that takes an activity and keeps nothing.
 */
package com.norsalix.art.activity

class PlaceholderCallback(@Suppress("UNUSED_PARAMETER") activity: AchievementActivity)
