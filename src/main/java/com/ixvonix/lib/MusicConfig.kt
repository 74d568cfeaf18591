package com.ixvonix.lib

/**
 * Background music for pictures. This build has no music player, so pictures with music show no
 * music mark in the lists.
 */
object MusicConfig {
    /** Preference key of the music switch. */
    const val KEY = "prefMusicEnabled"

    /**
     * Always false, whatever the preference under KEY holds.
     */
    @JvmStatic
    fun isAvailable(): Boolean = false
}
