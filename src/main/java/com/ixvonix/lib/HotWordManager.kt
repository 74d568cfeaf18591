package com.ixvonix.lib

import com.norsalix.art.model.HotWord

/**
 * Holds the hot search words shown on the search screen. Until a list has been received,
 * [getHotWords] returns null and the screen shows [defaultHotWords].
 */
class HotWordManager {

    private var hotWords: List<HotWord>? = null

    /** The hot words last received, or null when none have been received. */
    fun getHotWords(): List<HotWord>? = hotWords

    /** Replaces the hot words. */
    fun setHotWords(words: List<HotWord>?) {
        // Null returns to the state where nothing has been received.
        hotWords = words
    }

    companion object {
        @JvmField
        val instance = HotWordManager()

        /** Shown when no hot words have been received. */
        @JvmField
        val defaultHotWords: List<HotWord> = emptyList()
    }
}
