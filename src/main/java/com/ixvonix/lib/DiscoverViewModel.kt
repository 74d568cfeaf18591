/*
 * Builds the two discover lists, the exhibition set and the lucky-flop cards, and keeps the count
 * of flips left. Each load first tries the stored daily record, unless told to ignore it, and
 * otherwise enqueues a Retrofit request. The request's callback filters out tasks already shown or
 * already in the task-list and recommend stores, and needs an exact number of picks. It then
 * publishes the result and saves it. A short or empty reply retries once without the record; after
 * that the list is set to null. The shown-task lists are shared state: cached loads fill them and
 * both selectors read them.
 */
package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsalix.art.model.DiscoverDataInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PaintingTaskBriefList
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiscoverViewModel : ViewModel() {
    private val exhibitionList = MutableLiveData<List<PaintingTaskBrief>>()
    private val luckyFlopList = MutableLiveData<List<PaintingTaskBrief>>()
    private val flopCount = MutableLiveData<Long>()

    /**
     * These are the same objects as the private fields, so observers see every write, including
     * the null written when a load fails.
     */
    public val exhibitionListData: MutableLiveData<List<PaintingTaskBrief>> = exhibitionList
    public val luckyFlopListData: MutableLiveData<List<PaintingTaskBrief>> = luckyFlopList
    public val flopCountData: MutableLiveData<Long> = flopCount

    /** True while a discover list is being loaded. */
    private val loadingState = MutableLiveData<Boolean>()

    /**
     * Ids already shown. They are refilled from the daily record only on a load that does not
     * ignore the record, so a retry keeps the ones read by the first attempt.
     */
    private val shownExhibitionTasks = ArrayList<PaintingTaskBrief>()
    private val shownLuckyFlopTasks = ArrayList<PaintingTaskBrief>()

    /**
     * Evaluated once on first use, so later changes to the store are not seen. A missing value or
     * list leaves null, which the selectors treat as an empty list.
     */
    private val luckyFlopIds by lazy {
        (
                PaintingTaskManager.PaintingTaskStore.getTaskListLiveData(FirebaseRemoteConfigManager.instance.activeUserDefaultTaskListKey).value as Resource<PaintingTaskBriefList?>?
        )?.data?.displayList?.map { it.id }
    }

    /**
     * Same rule as above, read from the recommend store.
     */
    private val exhibitionIds by lazy {
        ( PaintingTaskManager.PaintingTaskStore.getRecommendTaskLiveData().value as Resource<PaintingTaskBriefList?>?)?.data?.displayList?.map { it.id }
    }

    //选择曝光作品的备选列表
    private fun selectExhibitionCandidates(candidateList: List<PaintingTaskBrief>, num: Int): List<PaintingTaskBrief> {
        // With candidates A, B and C, B already shown and num 2, this leaves A and C, both of
        // which pass the next filter if neither store holds them.
        var et = candidateList.filter {
            !shownExhibitionTasks.map { it.id }.contains(it.id)
        }
        et= et.filter {
            !( (luckyFlopIds?:listOf()).contains(it.id)||(exhibitionIds?:listOf()).contains(it.id))
        }
        // All or nothing: with fewer than num survivors this returns an empty list, so the
        // callers' exact-size checks reject the reply.
        return if (et.size >= num) {
            et.toList().subList(0, num)
        } else {
            listOf()
        }
    }


    private fun selectLuckyFlopCandidates(
            candidateList: List<PaintingTaskBrief>,
            num: Int
    ): List<PaintingTaskBrief> {

        // Also drops anything shown or currently listed in the exhibition section, so the two
        // sections do not share a task.
        val candidateList = candidateList.filter {
            !shownExhibitionTasks.map { it.id }.contains(it.id)
        }.filter {
            !shownLuckyFlopTasks.map { it.id }.contains(it.id)
        }.filter {
            // If the exhibition list has not been set yet, or was set to null, this filter lets
            // every candidate through.
            !(exhibitionList.value?.map { it.id }?.contains(it.id)?:false)
        }.filter {
            !( (luckyFlopIds?:listOf()).contains(it.id)||(exhibitionIds?:listOf()).contains(it.id))
        }
        return if (candidateList.size >= num) {
            candidateList.toList().subList(0, num)
        } else {
            listOf()
        }
    }

    fun loadExhibitionList(ignoreCache: Boolean) {
        viewModelScope.launch {
            if (!ignoreCache) {
                withContext(Dispatchers.IO) {
                    val lastShownExhibitionList = ExhibitionTaskDailyRecord.getExhibitionShownList()
                    shownExhibitionTasks.clear()
                    shownExhibitionTasks.addAll(lastShownExhibitionList)
                }
                val exhibitionList = withContext(Dispatchers.IO) {
                    ExhibitionTaskDailyRecord.getExhibitionList()
                }
                // A null or empty record falls through to the network request below.
                if (!exhibitionList.isNullOrEmpty()) {
                    this@DiscoverViewModel.exhibitionList.value = exhibitionList
                    return@launch
                }
            }
            // ignoreCache is passed to the API as well as to the callback. The callback uses it to
            // decide whether one retry is still allowed.
            val request = RequestManager.INSTANCE.commonApi.getDiscoverExhibitionList(ignoreCache)
            request.enqueue(ExhibitionListCallback(this@DiscoverViewModel, ignoreCache))
        }
    }

    fun loadLuckyFlopList(ignoreCache: Boolean) {
        viewModelScope.launch {
            if (!ignoreCache) {
                withContext(Dispatchers.IO) {
                    val lastShownLuckyFlopList = ExhibitionTaskDailyRecord.getLuckyFlopShownList()
                    shownLuckyFlopTasks.clear()
                    shownLuckyFlopTasks.addAll(lastShownLuckyFlopList)
                }
                val requestList = withContext(Dispatchers.IO) {
                    ExhibitionTaskDailyRecord.getLuckyFlopList()
                }
                if (!requestList.isNullOrEmpty()) {
                    this@DiscoverViewModel.luckyFlopList.value = requestList
                    return@launch
                }
            }
            val request = RequestManager.INSTANCE.commonApi.getDiscoverLuckyFlopList(ignoreCache)
            request.enqueue(LuckyFlopListCallback(this@DiscoverViewModel, ignoreCache))
        }
    }

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    /** Sets the flip count from the stored one, or to [defaultCount] when none is stored. */
    fun initFlopTimes(defaultCount: Int) {
        flopCount.value = PreferenceUtils.getInt(AppContext.getContext(), defaultCount,
                "prefLuckyFlopEllipseCount").toLong()
    }

    /** Spends one flip on the lucky-flop card [briefId]: the count drops and the card turns. */
    fun flopTask(briefId: String) {
        viewModelScope.launch { UpdateEllipseCountJob(this@DiscoverViewModel, briefId).invokeSuspend() }
    }

    fun addFlopCount(addCount: Int) {
        // A missing count counts as 0, so adding 3 to 5 gives 8. The preference is passed
        // the new total.
        val lastCount = flopCount.value ?: 0L
        flopCount.value = lastCount + addCount
        PreferenceUtils.putInt((lastCount + addCount).toInt(),
                "prefLuckyFlopEllipseCount")
    }


    class ExhibitionListCallback(
            private val dvm: DiscoverViewModel,
            private val ignoreCache: Boolean
    ) : Callback<ResultData<DiscoverDataInfo>> {

        override fun onResponse(
                call: Call<ResultData<DiscoverDataInfo>>,
                response: Response<ResultData<DiscoverDataInfo>>
        ) {
            // A failed HTTP status does not retry; the list is set to null straight away.
            if (!response.isSuccessful) {
                dvm.exhibitionList.value = null
                return
            }

            // On the first try a missing body reloads with ignoreCache true. That reload's
            // callback carries true, so it posts null rather than looping.
            val body = response.body()
            ?: run {
                if (!ignoreCache) {
                    dvm.loadExhibitionList(true)
                } else {
                    dvm.exhibitionList.value = null
                }
                return
            }

            val infoData = body.data ?: run {
                if (!ignoreCache) {
                    dvm.loadExhibitionList(true)
                } else {
                    dvm.exhibitionList.value = null
                }
                return
            }

            val imgList = infoData.discoverImgList ?: run {
                if (!ignoreCache) {
                    dvm.loadExhibitionList(true)
                } else {
                    dvm.exhibitionList.value = null
                }
                return
            }
            // Two high-correlation picks and one medium pick are needed; any other count goes to
            // the retry-or-null branch below.
            val high = dvm.selectExhibitionCandidates(imgList.highCorrelation ?: listOf(), 2)
            val middle = dvm.selectExhibitionCandidates(imgList.mediumCorrelation ?: listOf(), 1)

            if (high.size != 2 || middle.size != 1) {
                if (!ignoreCache) {
                    dvm.loadExhibitionList(true)
                } else {
                    dvm.exhibitionList.value = null
                }
                return
            }

            // Medium comes first, so the order is [M1, H1, H2].
            val result = (middle + high).toList()
            dvm.exhibitionList.value = result
            // The list is published first, then saved to the daily record in a coroutine, so a
            // later load without ignoreCache can reuse it.
            dvm.viewModelScope.launch {
                ExhibitionTaskDailyRecord.setExhibitionListRequest(result)
            }
        }

        /**
         * Transport failures never retry; observers get null.
         */
        override fun onFailure(call: Call<ResultData<DiscoverDataInfo>>, t: Throwable) {
            dvm.exhibitionList.value = null
        }
    }

    class LuckyFlopListCallback(
            private val dvm: DiscoverViewModel,
            private val ignoreCache: Boolean
    ) : Callback<ResultData<DiscoverDataInfo>> {
        override fun onResponse(
                call: Call<ResultData<DiscoverDataInfo>>,
                response: Response<ResultData<DiscoverDataInfo>>
        ) {
            // Same order of checks as the exhibition callback: a bad status gives null at once,
            // and a missing body, data or image list retries once.
            if (!response.isSuccessful) {
                dvm.luckyFlopList.value = null
                return
            }
            val body = response.body()
            ?: run {
                if (!ignoreCache) {
                    dvm.loadLuckyFlopList(true)
                } else {
                    dvm.luckyFlopList.value = null
                }
                return
            }
            val infoData = body.data ?: run {
                if (!ignoreCache) {
                    dvm.loadLuckyFlopList(true)
                } else {
                    dvm.luckyFlopList.value = null
                }
                return
            }
            val imgList = infoData.discoverImgList ?: run {
                if (!ignoreCache) {
                    dvm.loadLuckyFlopList(true)
                } else {
                    dvm.luckyFlopList.value = null
                }
                return
            }
            // Six high-correlation cards are all marked rare. The mark is set before the size
            // check, so it also lands on picks that are then discarded.
            val high = dvm.selectLuckyFlopCandidates(imgList.highCorrelation ?: listOf(), 6)
            high.forEach { it.isRare = true }
            val middle = dvm.selectLuckyFlopCandidates(imgList.mediumCorrelation ?: listOf(), 3)
            // Nine cards are required in all; for example, five usable high picks give an empty
            // list and fail this check.
            if (high.size != 6 || middle.size != 3) {
                if (!ignoreCache) {
                    dvm.loadLuckyFlopList(true)
                } else {
                    dvm.luckyFlopList.value = null
                }
                return
            }
            // The result is [M1, M2, M3, H1 … H6], with the rare cards last.
            val result = (middle + high).toList()
            dvm.luckyFlopList.value = result
            dvm.viewModelScope.launch {
                ExhibitionTaskDailyRecord.setLuckyFlopListRequest(result)
            }
        }

        override fun onFailure(call: Call<ResultData<DiscoverDataInfo>>, t: Throwable) {
            // Network failure sets the lucky-flop list to null without a retry.
            dvm.luckyFlopList.value = null
        }
    }
}
