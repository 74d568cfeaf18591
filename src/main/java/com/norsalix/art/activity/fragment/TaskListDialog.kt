/*
 * Shows a dialog with a daily sign-in strip and a task list, both fed from a TaskSystemViewModel
 * scoped to this dialog. onCreate builds the sign-in rows from remote-config JSON and the view
 * model's sign record, and pushes them into signInfoLiveData. It then starts loadTasks, while
 * observers pass each list to its lazily created adapter and dismiss the dialog when dialogVisible
 * turns false. onViewCreated sizes the window from the number of visible tasks and wires the
 * adapters, divider and reminder switch. The companion picks which reward dialog to show from two
 * counts.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.ixvonix.lib.ConsumeCallback
import com.ixvonix.lib.CommonUtils
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.HeaderClickListener
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.CheckedChangeHandler
import com.ixvonix.lib.SignInAdapter
import com.ixvonix.lib.SkuDetailsCallback
import com.ixvonix.lib.TaskListAdapter
import com.ixvonix.lib.TaskSystemViewModel
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.PaintingApplication
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.coloring.color.number.paint.princess.databinding.DialogTaskLayoutBinding
import com.norsalix.art.model.ItemSignInfo
import com.norsalix.art.model.SignStatusEnum
import com.norsalix.art.model.TargetPageEnum
import com.norsalix.art.model.TaskSignConfigInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager

class TaskListDialog : BaseDialogFragment() {

    @JvmField
    val viewModelLazy = lazy {
        ViewModelProvider(this@TaskListDialog).get(TaskSystemViewModel::class.java)
    }

    /**
     * Created once on first use, so the observer and the RecyclerView share the same adapter
     * instance.
     */
    private val signAdapter = lazy {
        SignInAdapter().apply {
            onItemClickListener = SkuDetailsCallback(9, this, this@TaskListDialog)
        }
    }

    private val taskAdapter = lazy {
        TaskListAdapter().apply {
            // Registers tv_operator so child clicks on it reach the ConsumeCallback.
            viewIds.add(R.id.tv_operator)
            onItemChildClickListener = ConsumeCallback(12, this, this@TaskListDialog)
        }
    }

    private lateinit var binding: DialogTaskLayoutBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        applyDialogStyle()
        val viewModel = viewModelLazy.value
        if (viewModel != null) {
            viewModel.signInfoLiveData.observe(this) { list ->
                (signAdapter.value as SignInAdapter).setList(list)
            }

            val remoteConfigManager = FirebaseRemoteConfigManager.getInstance()
            // Falls back to the bundled default for "checkin_reward"; that default must exist and
            // be a String, or the cast throws.
            val signConfigJson = remoteConfigManager.getStringValue(
                "checkin_reward",
                remoteConfigManager.defaults["checkin_reward"] as String
            )
            var signInfoList: List<ItemSignInfo>? = null
            // Malformed JSON is reported and leaves the list null, and that null is still posted
            // below.
            try {
                signInfoList = Gson().fromJson(signConfigJson, TaskSignConfigInfo::class.java)?.signInfoList
            } catch (e: Exception) {
                ErrorReporter.report(RuntimeException("getTaskSignConfig ${e.message}"))
            }
            signInfoList?.forEach { info ->
                info.ivBgResId = viewModel.signBgResIds[info.dayIndex] ?: 0
                info.iconResId = if (info.hintCount > 0) R.drawable.ic_sign_light else R.drawable.ic_sign_ad
                // Example: with signedCount 3, days 1–3 are signed. Day 4 is enabled only if
                // lastSignDate sorts before today's string, and day 5 onward is disabled. The
                // string comparison relies on dates whose order matches their text order.
                info.status = when {
                    info.dayIndex <= viewModel.getSignRecord().signedCount ->
                        SignStatusEnum.SIGN_STATUS_SIGNED.value
                    info.dayIndex == viewModel.getSignRecord().signedCount + 1 &&
                        viewModel.getSignRecord().lastSignDate < CommonUtils.getTodayString() ->
                        SignStatusEnum.SIGN_STATUS_ENABLED.value
                    else -> SignStatusEnum.SIGN_STATUS_DISABLE.value
                }
            }
            (viewModel.signInfoLiveData as MutableLiveData<List<ItemSignInfo>?>).value = signInfoList

            viewModel.dialogVisible.observe(this) { visible ->
                if (!visible) {
                    // This variant still dismisses when the fragment's state has already been
                    // saved.
                    dismissAllowingStateLoss()
                }
            }
            viewModel.taskList.observe(this) { list ->
                (taskAdapter.value as TaskListAdapter).setList(list)
            }
            viewModel.loadTasks()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View  {
        binding = DialogTaskLayoutBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The window is null until the dialog exists, and then the sizing block is skipped.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val taskListConfig = FirebaseRemoteConfigManager.getInstance().taskListConfig
            // Every task counts except recommend-page tasks, which count only while
            // recommendations are enabled; a missing config gives 0.
            val visibleCount = taskListConfig?.tasks?.filter { task ->
                if (task.targetPage != TargetPageEnum.TARGET_PAGE_RECOMMEND.value) {
                    return@filter true
                }

                if (PaintingApplication.ApplicationHolder.isRecommendEnabled()) {
                    return@filter true
                }

                return@filter false
            }?.size ?: 0

            attributes?.run {
                width = -1
                // Example: 3 visible tasks give a height of 404dp + 3 × 80dp = 644dp, converted to
                // pixels.
                height = (DensityUtils.dpToPx(404f) + visibleCount * DensityUtils.dpToPx(80f)).toInt()
                gravity = 80
                windowAnimations = R.style.Animation_Design_BottomSheetDialog
            }

        }

        EventLogger.logEvent("TaskList_Page_onCreate")
        // A Flexbox layout lets the sign-in day items wrap across rows.
        binding.rvSign.layoutManager = FlexboxLayoutManager(binding.rvSign.context)
        binding.rvSign.adapter = signAdapter.value as SignInAdapter
        binding.rvTask.adapter = taskAdapter.value as TaskListAdapter

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.divider_task_list_10)
        // If the divider resource does not resolve, the decoration keeps its default drawable.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        binding.rvTask.addItemDecoration(dividerItemDecoration)

        // The stored state is applied before the listener is attached, so restoring it does not
        // fire the handler.
        binding.switchRemindMe.isChecked = PreferenceUtils.getBoolean(
            "prefTaskRemindMeOn",
            false
        )
        binding.switchRemindMe.setOnCheckedChangeListener(CheckedChangeHandler(1))
        binding.ivClose.setOnClickListener(HeaderClickListener(this, 19))
    }

    companion object {
        const val zero = 0

        /**
         * Both counts positive gives a DoubleRewardDialog carrying both. Exactly one positive
         * gives RewardDialogFragment3 with that count and an isHintReward flag, so hint 0 and ad 2
         * yields rewardCount 2 and false. If neither is positive, nothing is shown and action
         * never runs. Both dialogs are non-cancelable, run action through DismissCallback and sit
         * in the child fragment manager under the tag "rewardDialog".
         */
        @JvmStatic
        fun showRewardDialog(
            taskListDialog: TaskListDialog, hintCount: Int, adCount: Int,
            action: () -> Unit
        ) {
            if (hintCount > 0 && adCount > 0) {
                val rewardDialog = DoubleRewardDialog();
                val bundle = Bundle()
                bundle.putInt("hintRewardCount", hintCount)
                bundle.putInt("adRewardCount", adCount)
                rewardDialog.arguments = bundle
                rewardDialog.isCancelable = false
                rewardDialog.dismissListener = DismissCallback(action)
                rewardDialog.show(taskListDialog.childFragmentManager, "rewardDialog")
            } else if (hintCount > 0 || adCount > 0) {
                val count = if (hintCount > 0) hintCount else adCount
                val isHintReward = hintCount > 0

                val rewardDialog = RewardDialogFragment3();
                val bundle = Bundle()
                bundle.putInt("rewardCount", count)
                bundle.putBoolean("isHintReward", isHintReward)
                rewardDialog.arguments = bundle
                rewardDialog.isCancelable = false
                rewardDialog.dismissListener = DismissCallback(action)
                rewardDialog.show(taskListDialog.childFragmentManager, "rewardDialog")
            }
        }
    }

}
