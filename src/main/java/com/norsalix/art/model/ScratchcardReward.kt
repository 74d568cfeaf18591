package com.norsalix.art.model

/**
 * One card of the scratchcard event: its place in the order the cards were earned and what
 * scratching it gives (0, 1: one or two hints; 2: an ad ticket; 3: nothing, a thank-you;
 * 4: a picture, taskBrief; 5: a card event item; 6, 7: one or two story keys; 8, 9, 10: a yearly,
 * monthly or weekly subscription discount).
 */
open class ScratchcardReward(
    val index: Int,
    val rewardType: Int,
    val taskBrief: PaintingTaskBrief? = null
) {
    companion object {
        /** The name the analytics events give a reward type. */
        @JvmStatic
        fun getTypeForEventReport(rewardType: Int): String = when (rewardType) {
            // Type names follow the list in the class comment. Any type outside 0 to 10 is
            // reported as "unknown".
            0 -> "hint_1"
            1 -> "hint_2"
            2 -> "ad_ticket"
            3 -> "thanks"
            4 -> "pic"
            5 -> "card_event"
            6 -> "story_key_1"
            7 -> "story_key_2"
            8 -> "discount_year"
            9 -> "discount_month"
            10 -> "discount_week"
            else -> "unknown"
        }
    }
}
