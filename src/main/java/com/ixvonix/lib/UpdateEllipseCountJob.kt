/*
 * On the IO dispatcher, uses up one flop count and marks the matching brief as flipped. It then
 * posts both values to the view model's LiveData and saves them to preferences and the daily
 * record.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateEllipseCountJob(
    private val viewModel: DiscoverViewModel,
    private val briefId: String
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            UpdateEllipseCountWriter(viewModel, briefId).invokeSuspend()
        }
    }

    class UpdateEllipseCountWriter(
        private val viewModel: DiscoverViewModel,
        private val briefId: String
    ) {
        fun invokeSuspend() {
            var currentCount = viewModel.flopCountData.value ?: 0L
            // Decrementing clamps at zero, so a count of 0 or a missing count becomes 0, not -1.
            currentCount--
            if (currentCount < 0) currentCount = 0
            viewModel.flopCountData.postValue(currentCount)

            // toInt converts the Long held by the LiveData into the Int that this call takes.
            PreferenceUtils.putInt(currentCount.toInt(), "prefLuckyFlopEllipseCount")

            var updatedBrief: PaintingTaskBrief? = null
            viewModel.luckyFlopListData.value?.let { list ->
                for (brief in list) {
                    if (brief.id == briefId) {
                        updatedBrief = brief
                        break
                    }
                }
                // Only the first brief whose id matches is flipped. It changes in place inside the
                // existing list, and an unknown id changes nothing.
                updatedBrief?.flipped = true
            }

            // Posts the same list reference so observers see the in-place change.
            viewModel.luckyFlopListData.postValue(viewModel.luckyFlopListData.value)
            // Persists today's list read back from the LiveData, which can be null.
            viewModel.luckyFlopListData.value?.let { ExhibitionTaskDailyRecord.setLuckyFlopListRequest(it) }
        }
    }
}
