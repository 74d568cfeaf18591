package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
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
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.AdRequest;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.BMError;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

// Shared callback; kind selects which of the captured actions runs.
public final class ConsumeCallback implements OnUserEarnedRewardListener,
										TaskGuard.Task2,
										TransportDatabase.Callback,
										Listeners.Callback,
										Listeners.Event2,
										TrackSelectionController.TrackInfo.TrackSelectionListener,
										ResultCallback,
										VideoListener,
										ErrorListener,
										StateListener,
										NonNullConsumer,
										LazyValue,
										ListenerSet.Event {

	public final int kind;
	public final Object first;
	public final Object second;

	public ConsumeCallback(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Kind 18 pairs with get(), which passes value and currency on to AdRequest.b.
	 */
	public ConsumeCallback(Double value, String currency) {
		this.kind = 18;
		this.second = currency;
		this.first = value;
	}

	@Override
	public void onUserEarnedReward(RewardItem rewardItem) {
		GoogleMediationAdapter.a((GoogleMediationAdapter) first, (String) second, rewardItem);
	}

	@Override
	public Object execute() {
		DataWriter dataWriter = (DataWriter) first;
		Iterable iterable = (Iterable) second;
		dataWriter.store.saveAll(iterable);
		return null;
	}

	/**
	 * Kinds 4 and 22 to 24 pick the handler; any other kind is treated as a playback error event.
	 */
	@Override
	public void invoke(Object obj) {
		switch (this.kind) {
			case 4:
				VideoSizeChange videoSizeChange = (VideoSizeChange) second;
				((Listener) obj).onVideoSizeChanged(videoSizeChange);
				// The rotation is read but not used.
				int unapplied_rotation_degrees = videoSizeChange.rotationDegrees;
				break;
			case 22:
				DefaultAnalyticsCollector.l((AnalyticsListener.EventTime) first, (DecoderCounters) second, (AnalyticsListener) obj);
				break;
			case 23:
				DefaultAnalyticsCollector.d0(
						(AnalyticsListener.EventTime) first,
						(String) second,
						(AnalyticsListener) obj);
				break;
			case 24:
				DefaultAnalyticsCollector.n(
						(AnalyticsListener.EventTime) first,
						(Player.Commands) second,
						(AnalyticsListener) obj);
				break;
			default:
				DefaultAnalyticsCollector.h0(
						(AnalyticsListener.EventTime) first,
						(PlaybackException) second,
						(AnalyticsListener) obj);
				break;
		}
	}

	@Override
	public void onResult(CompletableTask.CompletionCallback callback) {
		// Kinds 7, 8 and 11 log a diamond unlock and complete; each first throws if its
		// unlockTaskViewModel is unset.
		switch (this.kind) {
			case 7: {
				TaskFinishedWithRecommendListActivity activity =
						(TaskFinishedWithRecommendListActivity) first;
				PaintingTaskBrief task = (PaintingTaskBrief) second;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intrinsics.checkNotNullParameter(task, "$task");
				if (activity.unlockTaskViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
					throw null;
				}
				PuzzleViewModel.logUnlockEvent(task.getId(), "diamond");
				callback.onComplete();
				break;
			}

			case 8: {
				ThemeDetailActivity activity = (ThemeDetailActivity) first;
				PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) second;
				List<ThemeEntry> list = ThemeDetailActivity.THEME_ENTRIES;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
				if (activity.unlockTaskViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
					throw null;
				}
				PuzzleViewModel.logUnlockEvent(paintingTaskBrief.getId(), "diamond");
				callback.onComplete();
				break;
			}

			case 11: {
				RankingFragment rankingFragment = (RankingFragment) first;
				PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) second;
				Intrinsics.checkNotNullParameter(rankingFragment, "this$0");
				Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
				if (rankingFragment.unlockTaskViewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
					throw null;
				}
				PuzzleViewModel.logUnlockEvent(paintingTaskBrief.getId(), "diamond");
				callback.onComplete();
				break;
			}
			// Any other kind rebuilds the display list from execute states, leaving out Done tasks
			// when hideDone is set.
			default: {
				PaintingTaskBriefList list = (PaintingTaskBriefList) first;
				ListHolder listHolder = (ListHolder) second;
				int i = ListHolder.MODE;
				Intrinsics.checkNotNullParameter(list, "$list");
				Intrinsics.checkNotNullParameter(listHolder, "this$0");
				PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.instance;
				List allExecuteStates = PaintingTaskHelper.getAllExecuteStates();
				ArrayList<PaintingTaskBrief> arrayList = new ArrayList<>();
				for (PaintingTaskBrief paintingTaskBrief : list.getFullList()) {
					ExecuteStatus executeStatus = ExecuteStatus.None;
					long j = 0;
					// Only the first state with a matching id is used; tasks with no state are
					// None with time 0.
					for (Object item : allExecuteStates) {
						ExecuteState executeState = (ExecuteState) item;
						if (Intrinsics.areEqual(executeState.executeStateId, paintingTaskBrief.getId())) {
							executeStatus = ExecuteStatus.valueOf(executeState.status);
							j = executeState.updatedTime;
							break;
						}
					}
					paintingTaskBrief.setExecuteStatus(executeStatus);
					paintingTaskBrief.setLastUpdateTime(j);
					if (listHolder.hideDone) {
						if (executeStatus != ExecuteStatus.Done) {
							arrayList.add(paintingTaskBrief);
						}
					} else {
						arrayList.add(paintingTaskBrief);
					}
				}
				list.setDisplayList(arrayList);
				callback.onComplete();
				break;
			}
		}
	}

	/**
	 * Yields FALSE when the context has no id, otherwise whether any event row has that context
	 * id.
	 */
	@Override
	public Object apply(Object obj) {
		TransportDatabase databaseImpl = (TransportDatabase) this.first;
		EventContext eventContext = (EventContext) this.second;
		// SQLiteDatabase from the inner parameter.
		SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
		EventQuery eventQuery = TransportDatabase.QUERY;
		Long lookupContextId = TransportDatabase.lookupContextId(sQLiteDatabase, eventContext);
		// The context id is looked up on the given database, but the events query runs on the
		// database from databaseImpl.
		return lookupContextId == null ? Boolean.FALSE : (Boolean) TransportDatabase.queryBoolean(
				databaseImpl.getDatabase().rawQuery(
						"SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
						new String[]{lookupContextId.toString()}), new TaskErrorHandler(7));
	}

	@Override
	public void onItemClick(BaseAdapter baseAdapter, View view, int i) {
		BaseAdapter exhibitionAdapter = (ExhibitionAdapter) this.first;
		DiscoverFragment this$0 = (DiscoverFragment) this.second;
		Intrinsics.checkNotNullParameter(exhibitionAdapter, "$this_apply");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
		// An empty list ignores the click, which also avoids a division by zero in the modulo
		// below.
		if (exhibitionAdapter.items.size() >= 1) {
			List items = exhibitionAdapter.items;
			// Positions wrap around the exhibition list
			ItemExhibitionInfo itemExhibitionInfo = (ItemExhibitionInfo) CollectionsKt.getOrNull(items, i % items.size());
			if (itemExhibitionInfo != null) {
				PaintingTaskBrief taskInfo = itemExhibitionInfo.getTaskInfo();
				if (taskInfo != null) {
					DiscoverBinding binding = this$0.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					this$0.openTask(taskInfo, "exhibition", binding.exhibitionView, OpenSource.EXHIBITION);
					AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
					Bundle bundle = new Bundle();
					bundle.putString("cardName", taskInfo.getId());
					Unit unit = Unit.INSTANCE;
					AnalyticsLogger.Companion.logEvent(bundle, "Discover_Page_Exhibition_Image_onClick");
				}
			}
		}
	}

	/**
	 * Response code 0 counts as consumed; any other code logs and reports the debug message with
	 * the purchase's products.
	 */
	public final void onConsumeResponse(com.android.billingclient.api.BillingResult billingResult, String purchaseToken) {
		BillingRepository repository = (BillingRepository) this.first;
		Purchase purchase = (Purchase) this.second;
		Intrinsics.checkNotNullParameter(repository, "this$0");
		Intrinsics.checkNotNullParameter(purchase, "$it");
		Intrinsics.checkNotNullParameter(billingResult, "billingResult");
		Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
		if (billingResult.getResponseCode() == 0) {
			repository.listener.onPurchaseConsumed(purchase);
		} else {
			Log.w("BillingRepository", StringBuilderHelper.start("Consume purchases async fail: ").append(billingResult.getDebugMessage()).toString());
			BillingRepository.PurchaseListener repositoryCallback = repository.listener;
			repositoryCallback.onPurchaseConsumeFailed(billingResult, purchase);
		}
	}

	@Override
	public void onTaskButtonClick(BaseAdapter baseAdapter, View view, int i) {
		TaskAdapter taskAdapter = (TaskAdapter) this.first;
		TaskListDialog this$0 = (TaskListDialog) this.second;
		Intrinsics.checkNotNullParameter(taskAdapter, "$this_apply");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		Intrinsics.checkNotNullParameter(view, "view");
		// items.get(i) throws if the position is outside the list.
		ItemTaskInfo itemTaskInfo = taskAdapter.items.get(i);
		// Only the operator button acts; clicks on other views do nothing.
		if (view.getId() == R.id.tv_operator) {
			// Default tasks open the page for their target page, with unknown targets sent to the
			// remote-config default list, then log and close the dialog.
			if (itemTaskInfo.getStatus() == TaskStatusEnum.TASK_STATUS_DEFAULT.getValue()) {
				String targetPage = itemTaskInfo.getTargetPage();
				String value = TargetPageEnum.TARGET_PAGE_DAILY.getValue();
				if (Intrinsics.areEqual(targetPage, value)) {
					int i2 = PaintingTaskListActivity.REQUEST_CODE;
					safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this$0, PaintingTaskListActivity.createIntent(taskAdapter.getContext()));
				} else {
					value = TargetPageEnum.TARGET_PAGE_CATEGORY.getValue();
					if (Intrinsics.areEqual(targetPage, value)) {
						int i3 = PaintingTaskListActivity.REQUEST_CODE;
						safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this$0, PaintingTaskListActivity.createIntent(taskAdapter.getContext(), itemTaskInfo.getTargetKey()));
					} else {
						value = TargetPageEnum.TARGET_PAGE_RECOMMEND.getValue();
						if (Intrinsics.areEqual(targetPage, value)) {
							int i4 = PaintingTaskListActivity.REQUEST_CODE;
							safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this$0,
									PaintingTaskListActivity.createIntent(taskAdapter.getContext()));
						} else {
							int i5 = PaintingTaskListActivity.REQUEST_CODE;
							Context context = taskAdapter.getContext();
							FirebaseRemoteConfigManager remoteConfig = FirebaseRemoteConfigManager.INSTANCE;
							safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this$0, PaintingTaskListActivity.createIntent(context, FirebaseRemoteConfigManager.InstanceProvider.getInstance().getActiveUserDefaultTaskListKey()));
						}
					}
				}
				AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
				Bundle bundle = new Bundle();
				bundle.putInt("taskID", itemTaskInfo.getTaskId());
				Unit unit = Unit.INSTANCE;
				AnalyticsLogger.Companion.logEvent(bundle, "TaskList_GoButton_onClick");
				this$0.dismissAllowingStateLoss();
			} else if (itemTaskInfo.getStatus() == TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.getValue()) {
				RewardsInfo rewards = itemTaskInfo.getRewards();
				int hint = rewards != null ? rewards.getHint() : 0;
				RewardsInfo rewards2 = itemTaskInfo.getRewards();
				TaskListDialog.showRewardDialog(this$0, hint, rewards2 != null ? rewards2.getAdcard() : 0, new TaskCompleteAction(itemTaskInfo, taskAdapter, i, this$0));
				AnalyticsLogger.Companion companion = AnalyticsLogger.Companion;
				Bundle bundle = new Bundle();
				bundle.putInt("taskID", itemTaskInfo.getTaskId());
				Unit unit = Unit.INSTANCE;
				AnalyticsLogger.Companion.logEvent(bundle, "TaskList_ReceiveButton_onClick");
			}
		}
	}

	// Starts the activity after SafeDK's ad click check.
	public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment _this, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
		// A null intent is dropped without starting anything.
		if (intent != null) {
			BrandSafetyUtils.detectAdClick(intent, "bolts");
			_this.startActivity(intent);
		}
	}

	@Override
	public final void accept(Object o) {
		// Kinds 14 to 16 pick the handler; any other kind is handled as a linear parse result.
		switch (kind) {
			case 14:
				NonNullConsumerUtils.a((NonNullConsumer) first, (NonNullConsumer) second, o);
				break;
			case 15:
				VastTreeBuilder.a((Set) first, (NonNullConsumer) second, (VastResult) o);
				break;
			case 16:
				CreativeParser.d((Creative.Builder) first, (List) second, (ParseResult) o);
				break;
			default:
				LinearParser.g((Linear.Builder) first, (List) second, (ParseResult) o);
				break;
		}
	}

	@Override
	public final void bindSubscriber(Object o, BooleanSet booleanSet) {
		ListenerHolder listenerHolder = (ListenerHolder) first;
		ListenerRegistry listenerRegistry = (ListenerRegistry) second;
		((Listener) o).bind(listenerRegistry, new Listener.Wrapper(booleanSet, listenerHolder.listeners));
	}

	@Override
	public ArrayBackedImmutableList createSplits(int i, TrackGroupSet trackGroupSet, int[] iArr) {
		TrackSelectionController.TrackSelectionRequest trackSelectionRequest = (TrackSelectionController.TrackSelectionRequest) first;
		String str = (String) second;
		Ordering<Integer> ordering = TrackSelectionController.ORDER;
		com.google.common.collect.e.b bVar = com.google.common.collect.e.c;
		com.google.common.collect.e.a aVar = new com.google.common.collect.e.a<>();
		for (int i2 = 0; i2 < trackGroupSet.length; i2++) {
			aVar.c(new TrackSelectionController.TrackSelectionItem(
					i,
					trackGroupSet,
					i2,
					trackSelectionRequest,
					iArr[i2],
					str));
		}
		return aVar.g();
	}

	@Override
	public final Object get() {
		// Kinds 18 to 20 pick the value; any other kind maps a BMError.
		switch (this.kind) {
			case 18:
				return AdRequest.b((Double) this.first, (String) this.second);
			case 19:
				return BidAdHelper.attachAd((BidAdHelper) this.first, (InternalAd) this.second);
			case 20:
				return InternalAd.e(
						(InternalAd) this.first, (Waterfall.Result.EstimatedPrice) this.second);
			default:
				return BidErrorMapper.Mapper.map((BidErrorMapper.Mapper) this.first, (BMError) this.second);
		}
	}
}
