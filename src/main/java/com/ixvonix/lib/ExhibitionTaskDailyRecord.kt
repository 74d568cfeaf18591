package com.ixvonix.lib

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norsalix.art.model.PaintingTaskBrief
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps the discover page's exhibition and lucky-flop picks for the day in the preferences, and
 * every pick shown so far, so that a new selection can leave those out.
 */
object ExhibitionTaskDailyRecord {
    private const val KEY_EXHIBITION = "prefExhibitionList"
    private const val KEY_EXHIBITION_SHOWN = "prefExhibitionShownList"
    private const val KEY_LUCKY_FLOP = "prefLuckyFlopList"
    private const val KEY_LUCKY_FLOP_SHOWN = "prefLuckyFlopShownList"

    private val listType = object : TypeToken<List<PaintingTaskBrief>>() {}.type

    /**
     * The local calendar day as eight digits, year first. Locale.US keeps the digits ASCII in any
     * locale.
     */
    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    private fun readList(key: String): List<PaintingTaskBrief> {
        val text = PreferenceUtils.getString(key, "")
        // Missing, empty or unparsable stored text reads as an empty list, never null.
        if (text.isNullOrEmpty()) return emptyList()
        return try {
            Gson().fromJson<List<PaintingTaskBrief>>(text, listType) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Today's list, or null when none was stored today. */
    private fun readTodayList(key: String): List<PaintingTaskBrief>? {
        // A stored list counts only on the day it was written. Its date is kept under the key plus
        // "Date".
        if (PreferenceUtils.getString(key + "Date", "") != today()) return null
        return readList(key)
    }

    private fun writeTodayList(key: String, shownKey: String, list: List<PaintingTaskBrief>) {
        PreferenceUtils.putString(key, Gson().toJson(list))
        PreferenceUtils.putString(key + "Date", today())
        // The shown list only grows. Duplicates are dropped by id, and it is never cleared here,
        // so earlier days' picks stay excluded.
        val shown = readList(shownKey).toMutableList()
        for (brief in list) {
            if (shown.none { it.id == brief.id }) shown.add(brief)
        }
        PreferenceUtils.putString(shownKey, Gson().toJson(shown))
    }

    /**
     * Null, not empty, means today has no pick yet. A list stored today that is empty reads as
     * empty.
     */
    fun getExhibitionList(): List<PaintingTaskBrief>? = readTodayList(KEY_EXHIBITION)

    fun getExhibitionShownList(): List<PaintingTaskBrief> = readList(KEY_EXHIBITION_SHOWN)

    fun setExhibitionListRequest(list: List<PaintingTaskBrief>) =
        writeTodayList(KEY_EXHIBITION, KEY_EXHIBITION_SHOWN, list)

    fun getLuckyFlopList(): List<PaintingTaskBrief>? = readTodayList(KEY_LUCKY_FLOP)

    fun getLuckyFlopShownList(): List<PaintingTaskBrief> = readList(KEY_LUCKY_FLOP_SHOWN)

    fun setLuckyFlopListRequest(list: List<PaintingTaskBrief>) =
        writeTodayList(KEY_LUCKY_FLOP, KEY_LUCKY_FLOP_SHOWN, list)
}
