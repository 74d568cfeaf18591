package com.norsalix.art.model

import com.google.gson.Gson
import com.ixvonix.lib.PreferenceUtils

/**
 * State of the scratchcard event. Each finished picture of the event's list earns one card; cards
 * are scratched in the order they were earned, and the card at index i gives the reward type
 * REWARD_TYPES[i % REWARD_TYPES.size]. The state is kept in preferences as JSON.
 */
object ScratchcardInfo {

    /** What is saved between launches. */
    class ScratchcardSaveInfo {
        /**
         * scratch never lets scratchedCount pass rewardedCount. Cards with an index below
         * scratchedCount count as scratched.
         */
        var rewardedCount = 0
        var scratchedCount = 0
        var submittedEmail = ""
        var shownRule = false
        var shownCongratulation = false
        /**
         * Maps a card index to the event id recorded for it. Adding an index that is already in
         * redeemedIndexes changes nothing.
         */
        var cardEventKeyMapping: MutableMap<Int, String> = LinkedHashMap()
        var redeemedIndexes: MutableSet<Int> = LinkedHashSet()
    }

    private const val PREF_KEY = "prefScratchcardSaveInfo"

    /** Reward type of each card, by the card's index, repeating. */
    @JvmField
    val REWARD_TYPES = intArrayOf(0, 4, 2, 3, 1, 5, 8, 6, 0, 4, 3, 9, 2, 7, 1, 10)

    /** The event's pictures, as last loaded; picture rewards are taken from them. */
    var taskList: List<PaintingTaskBrief> = emptyList()

    /**
     * Read from preferences once, on first use; no saved value gives the defaults. After that,
     * only save writes it back.
     */
    val scratchcardSaveInfo: ScratchcardSaveInfo by lazy {
        PreferenceUtils.getString(PREF_KEY)?.let { Gson().fromJson(it, ScratchcardSaveInfo::class.java) }
                ?: ScratchcardSaveInfo()
    }

    /** The cards earned so far, in order. */
    val rewardList: List<ScratchcardReward>
        get() = (0 until scratchcardSaveInfo.rewardedCount).map { rewardAt(it) }

    /** Whether a hundred cards have been earned, which wins the merchandise. */
    val isRewarded100: Boolean
        get() = scratchcardSaveInfo.rewardedCount >= 100

    /** Whether more cards can be earned: some picture of the event is not finished yet. */
    val isEnable: Boolean
        get() = taskList.any { it.executeStatus != ExecuteStatus.Done }

    /**
     * Example with 16 types: index 17 gives REWARD_TYPES[1], which is 4, a picture. With 5
     * pictures that is taskList[2]. With no pictures loaded, brief is null. The result follows the
     * current taskList.
     */
    fun rewardAt(index: Int): ScratchcardReward {
        val type = REWARD_TYPES[index % REWARD_TYPES.size]
        val brief = if (type == 4 && taskList.isNotEmpty()) taskList[index % taskList.size] else null
        return ScratchcardReward(index, type, brief)
    }

    fun isScratched(index: Int): Boolean = index < scratchcardSaveInfo.scratchedCount

    fun isRedeemed(index: Int): Boolean = index in scratchcardSaveInfo.redeemedIndexes

    /** The reward the next scratch reveals, or null while no earned card is left unscratched. */
    fun getNextScratchRewardType(): ScratchcardReward? = scratchcardSaveInfo.let {
        if (it.scratchedCount < it.rewardedCount) rewardAt(it.scratchedCount) else null
    }

    /** Scratches the next earned card and returns its reward; null when none is left. */
    fun scratch(): ScratchcardReward? {
        val reward = getNextScratchRewardType() ?: return null
        // The count goes up before save, so the stored state already has this card scratched.
        scratchcardSaveInfo.scratchedCount++
        save()
        return reward
    }

    /** Marks the reward of the card at index as given. */
    fun recordRedeemed(index: Int) {
        scratchcardSaveInfo.redeemedIndexes.add(index)
        save()
    }

    /** Counts the finished pictures of the event as earned cards; a count never goes down. */
    fun updateTaskList(tasks: List<PaintingTaskBrief>) {
        taskList = tasks
        val finished = tasks.count { it.executeStatus == ExecuteStatus.Done }
        // A smaller count, such as from a shorter list, never lowers the number of cards earned.
        if (finished > scratchcardSaveInfo.rewardedCount) {
            scratchcardSaveInfo.rewardedCount = finished
            save()
        }
    }

    fun recordCardEventKeyMapping(index: Int, eventId: String?) {
        // A null id is ignored and nothing is saved.
        if (eventId == null) return
        scratchcardSaveInfo.cardEventKeyMapping[index] = eventId
        save()
    }

    fun recordShownRule() {
        scratchcardSaveInfo.shownRule = true
        save()
    }

    fun recordShownCongratulation() {
        scratchcardSaveInfo.shownCongratulation = true
        save()
    }

    fun submitEmail(email: String) {
        scratchcardSaveInfo.submittedEmail = email
        save()
    }

    /**
     * Each change writes the whole state again as one JSON string.
     */
    private fun save() {
        PreferenceUtils.putString(PREF_KEY, Gson().toJson(scratchcardSaveInfo))
    }
}
