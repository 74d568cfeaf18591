package com.ixvonix.lib

/**
 * Background music for pictures. This build has no music player, so pictures with music show no
 * music mark in the lists.
 */
object MusicConfig {
    @JvmStatic
    fun isAvailable(): Boolean = false
}
