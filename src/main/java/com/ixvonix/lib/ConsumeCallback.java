/*
 * One object serves as four different listeners: a result callback whose branch depends on kind,
 * an item-click handler for an exhibition list, a billing consume-response handler, and a
 * child-click handler for a task list dialog. Each entry point casts first and second to the types
 * it expects, so the constructor arguments must match the entry point that will be called, or the
 * cast throws ClassCastException. The default result branch merges stored execute states into a
 * task list and builds its display list. The click handlers open screens through the static start
 * helper and log an analytics event.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.activity.fragment.TaskCompleteAction;
import com.norsalix.art.activity.fragment.TaskListDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.RewardsInfo;
import com.norsalix.art.model.TargetPageEnum;
import com.norsalix.art.model.TaskStatusEnum;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

// Shared callback; kind selects which of the captured actions runs.
public final class ConsumeCallback implements ResultCallback,
										OnItemClickListener,
										OnItemChildClickListener {

	/**
	 * Only onResult reads kind; the other entry points ignore it and cast the captured objects
	 * directly.
	 */
	public final int kind;
	/**
	 * Untyped capture whose meaning depends on the entry point, for example the activity for kind
	 * 7 or the task list for the default branch.
	 */
	public final Object first;
	public final Object second;

	public ConsumeCallback(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onResult(TaskHolder.TaskItem callback) {
		// Kinds 7 and 11 log a diamond unlock and complete; each first throws if its
		// unlockTaskViewModel is unset.
		switch (this.kind) {
			// For kind 7, first must be the activity and second the task to unlock.
			case 7: {
				TaskFinishedWithRecommendListActivity activity =
						(TaskFinishedWithRecommendListActivity) first;
				PaintingTaskBrief task = (PaintingTaskBrief) second;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intrinsics.checkNotNullParameter(task, "$task");
				if (activity.unlockTaskViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
					// Never reached, because the preceding call always throws.
					throw null;
				}
				PuzzleViewModel.unlockTask(task.getId(), "diamond");
				callback.complete();
				break;
			}

			// For kind 11, the fragment's mainViewModel is checked instead before the same static
			// unlock.
			case 11: {
				RankingFragment rankingFragment = (RankingFragment) first;
				PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) second;
				Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
				Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
				if (rankingFragment.mainViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
					throw null;
				}
				PuzzleViewModel.unlockTask(paintingTaskBrief.getId(), "diamond");
				callback.complete();
				break;
			}
			// Every kind other than 7 and 11 lands here, so first must be a PaintingTaskBriefList
			// and second the repository.
			default: {
				PaintingTaskBriefList list = (PaintingTaskBriefList) first;
				DailyTaskListRepository listHolder = (DailyTaskListRepository) second;
				Intrinsics.checkNotNullParameter(list, "$list");
				Intrinsics.checkNotNullParameter(listHolder, "this$0");
				PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.INSTANCE;
				// The states are read once, and each task then scans them linearly, giving tasks
				// times states comparisons.
				List allExecuteStates = PaintingTaskHelper.getAllExecuteStates();
				ArrayList<PaintingTaskBrief> arrayList = new ArrayList<>();
				for (PaintingTaskBrief paintingTaskBrief : list.getFullList()) {
					ExecuteStatus executeStatus = ExecuteStatus.None;
					// A task with no stored state keeps status None and time 0.
					long j = 0;
					for (Object item : allExecuteStates) {
						ExecuteState executeState = (ExecuteState) item;
						if (Intrinsics.areEqual(executeState.executeStateId, paintingTaskBrief.getId())) {
							// valueOf throws IllegalArgumentException if the stored status string
							// names no ExecuteStatus constant.
							executeStatus = ExecuteStatus.valueOf(executeState.status);
							j = executeState.updatedTime;
							// Stops at the first matching state, so later duplicates for the same
							// id are ignored.
							break;
						}
					}
					// Status and time are written onto every task in the full list, including
					// tasks that will be hidden.
					paintingTaskBrief.setExecuteStatus(executeStatus);
					paintingTaskBrief.setLastUpdateTime(j);
					// Example: with hideDone true and tasks A (Done), B (Processing) and C (no
					// state), the display list becomes B, C; with hideDone false it is A, B, C.
					if (listHolder.hideDone) {
						if (executeStatus != ExecuteStatus.Done) {
							arrayList.add(paintingTaskBrief);
						}
					} else {
						arrayList.add(paintingTaskBrief);
					}
				}
				// The display list is replaced as a whole, while the full list keeps its order and
				// contents.
				list.setDisplayList(arrayList);
				// Completion is signalled only after the display list is set, so the waiting side
				// sees the updated list.
				callback.complete();
				break;
			}
		}
	}

	@Override
	public void onItemClick(BaseAdapter baseAdapter, View view, int i) {
		// first must be the exhibition adapter and second the discover fragment.
		ExhibitionAdapter exhibitionAdapter = (ExhibitionAdapter) this.first;
		DiscoverFragment this$0 = (DiscoverFragment) this.second;
		Intrinsics.checkNotNullParameter(exhibitionAdapter, "$this_apply");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
		// This guard keeps the modulo below from dividing by zero when the list is empty.
		if (exhibitionAdapter.items.size() >= 1) {
			// Example: with 3 items, position 7 selects index 7 % 3 = 1; a negative position gives
			// a negative index, for which getOrNull returns null and nothing happens.
			List items = exhibitionAdapter.items;
			// Positions wrap around the exhibition list
			ItemExhibitionInfo itemExhibitionInfo = (ItemExhibitionInfo) CollectionsKt.getOrNull(items, i % items.size());
			if (itemExhibitionInfo != null) {
				PaintingTaskBrief taskInfo = itemExhibitionInfo.getTaskInfo();
				if (taskInfo != null) {
					FragmentDiscoverBinding binding = this$0.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					// The binding's loading view is passed along, and the completion lambda does
					// nothing.
					this$0.onTaskClicked(taskInfo, "exhibition", binding.loading, () -> Unit.INSTANCE);
					// The click is logged only when the item has task info.
					Bundle bundle = new Bundle();
					bundle.putString("cardName", taskInfo.getId());
					EventLogger.logEvent(bundle, "Discover_Page_Exhibition_Image_onClick");
				}
			}
		}
	}

	/**
	 * Reports the outcome to the repository's listener, calling exactly one of consumed or
	 * consume-failed for the captured purchase.
	 */
	public final void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
		BillingRepository repository = (BillingRepository) this.first;
		Purchase purchase = (Purchase) this.second;
		Intrinsics.checkNotNullParameter(repository, "this$0");
		Intrinsics.checkNotNullParameter(purchase, "$it");
		Intrinsics.checkNotNullParameter(billingResult, "billingResult");
		Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
		// Response code 0 is the billing library's OK code; any other code counts as a failure.
		if (billingResult.getResponseCode() == 0) {
			repository.listener.onPurchaseConsumed(purchase);
		} else {
			Log.w("BillingRepository", "Consume purchases async fail: " + billingResult.getDebugMessage());
			BillingRepository.PurchaseListener repositoryCallback = repository.listener;
			repositoryCallback.onPurchaseConsumeFailed(billingResult, purchase);
		}
	}

	@Override
	public void onItemChildClick(BaseAdapter baseAdapter, View view, int i) {
		// first must be the task adapter and second the dialog that owns it.
		TaskListAdapter taskAdapter = (TaskListAdapter) this.first;
		TaskListDialog this$0 = (TaskListDialog) this.second;
		Intrinsics.checkNotNullParameter(taskAdapter, "$this_apply");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(view, "view");
		// get throws if the position is outside the adapter's items.
		ItemTaskInfo itemTaskInfo = taskAdapter.getItems().get(i);
		// Clicks on any child other than the operator view are ignored.
		if (view.getId() == R.id.tv_operator) {
			// Default status means the task is not yet done, so the user is sent to a list;
			// wait-receive status opens the reward dialog; any other status does nothing.
			if (itemTaskInfo.getStatus() == TaskStatusEnum.TASK_STATUS_DEFAULT.getValue()) {
				String targetPage = itemTaskInfo.getTargetPage();
				String value = TargetPageEnum.TARGET_PAGE_DAILY.getValue();
				// Daily and recommend targets open the list without a key, category passes the
				// item's target key, and any other target uses the remote-config default key.
				if (Intrinsics.areEqual(targetPage, value)) {
					safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this$0, PaintingTaskListActivity.createIntent(taskAdapter.getContext()));
				} else {
					value = TargetPageEnum.TARGET_PAGE_CATEGORY.getValue();
					if (Intrinsics.areEqual(targetPage, value)) {
						safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this$0, PaintingTaskListActivity.createIntent(taskAdapter.getContext(), itemTaskInfo.getTargetKey()));
					} else {
						value = TargetPageEnum.TARGET_PAGE_RECOMMEND.getValue();
						if (Intrinsics.areEqual(targetPage, value)) {
							safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this$0,
									PaintingTaskListActivity.createIntent(taskAdapter.getContext()));
						} else {
							Context context = taskAdapter.getContext();
							FirebaseRemoteConfigManager remoteConfig = FirebaseRemoteConfigManager.instance;
							safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this$0, PaintingTaskListActivity.createIntent(context, FirebaseRemoteConfigManager.InstanceProvider.getInstance().getActiveUserDefaultTaskListKey()));
						}
					}
				}
				Bundle bundle = new Bundle();
				bundle.putInt("taskID", itemTaskInfo.getTaskId());
				EventLogger.logEvent(bundle, "TaskList_GoButton_onClick");
				// Dismissing with state loss allowed avoids an exception if the dialog's state was
				// already saved.
				this$0.dismissAllowingStateLoss();
			} else if (itemTaskInfo.getStatus() == TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.getValue()) {
				RewardsInfo rewards = itemTaskInfo.getRewards();
				// When there are no rewards, both the hint and the adcard amount fall back to 0.
				int hint = rewards != null ? rewards.getHint() : 0;
				RewardsInfo rewards2 = itemTaskInfo.getRewards();
				// The completion action keeps the item, adapter, position and dialog so it can
				// update that row later.
				TaskListDialog.showRewardDialog(this$0, hint, rewards2 != null ? rewards2.getAdcard() : 0, new TaskCompleteAction(itemTaskInfo, taskAdapter, i, this$0));
				Bundle bundle = new Bundle();
				bundle.putInt("taskID", itemTaskInfo.getTaskId());
				EventLogger.logEvent(bundle, "TaskList_ReceiveButton_onClick");
			}
		}
	}

	// Starts the activity after SafeDK's ad click check.
	public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment _this, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
		// A null intent is skipped silently and starts nothing.
		if (intent != null) {
			// The click check runs before the activity starts.
			BrandSafetyUtils.detectAdClick(intent, "bolts");
			_this.startActivity(intent);
		}
	}
}
