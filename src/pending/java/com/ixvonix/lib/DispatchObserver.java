package com.ixvonix.lib;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.HintShopFragment;
import com.norsalix.art.activity.fragment.IdentityFragment;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.activity.fragment.TaskListPageFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.Theme;
import com.norsalix.art.model.ThemeInfo;
import com.norsalix.art.view.ModuleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One observer class serving many screens; caseId picks the handler and target is the owning
 * screen or callback.
 */
public final class DispatchObserver implements Observer {

    public final Object target;
    public final int caseId;

    public DispatchObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        // Cases 7 and 3 act only when a resource reports this status.
        ResourceStatus success = ResourceStatus.SUCCESS;
        switch (caseId) {
            case 12: {
                RankingFragment fragment12 = (RankingFragment) target;
                Integer value = (Integer) newValue;
                String tag = RankingFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment12, "this$0");
                // A missing hint count view is skipped quietly here, unlike case 1, which throws.
                if (fragment12.tvHintCount != null) {
                    fragment12.tvHintCount.setText(String.valueOf(value));
                }
                break;
            }

            case 11: {
                HintShopFragment fragment11 = (HintShopFragment) target;
                boolean showTip = (Boolean) newValue;
                String tag = HintShopFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment11, "this$0");
                // The unlimited hints row is shown only when the tip is off and the 600 diamonds
                // row is missing or not visible (visibility 0); otherwise it is hidden (visibility
                // 8).
                if (!showTip && ((fragment11.diamonds600Hints20Container == null || fragment11.diamonds600Hints20Container.getVisibility() != 0 ? 0 : 1) == 0)) {
                    if (fragment11.unlimitedHintsContainer != null) {
                        fragment11.unlimitedHintsContainer.setVisibility(0);
                    }
                } else if (fragment11.unlimitedHintsContainer != null) {
                    fragment11.unlimitedHintsContainer.setVisibility(8);
                }
                break;
            }

            case 10: {
                PaintingTaskListFragment fragment10 = (PaintingTaskListFragment) target;
                Boolean isSubscribed = (Boolean) newValue;
                String tag = PaintingTaskListFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment10, "this$0");
                Intrinsics.checkNotNullExpressionValue(isSubscribed, "isSubscribed");
                // The subscription flag drives the adapter's discount display, so the whole list
                // is redrawn.
                fragment10.isSubscribed = isSubscribed;
                PaintingTaskListAdapter adapter = fragment10.mPaintingTaskAdapter;
                if (adapter != null) {
                    adapter.discounted = fragment10.isSubscribed;
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaintingTaskAdapter");
                    throw null;
                }
                break;
            }

            case 9: {
                ModuleListFragment fragment9 = (ModuleListFragment) target;
                String text = (String) newValue;
                String tag = ModuleListFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment9, "this$0");
                // The view model must be set, even though the refresh below does not read it.
                if (fragment9.moduleListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleListViewModel");
                    throw null;
                }
                PaintingTaskManager.STORE.getClass();
                PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true);
                break;
            }

            case 8: {
                TaskListPageFragment fragment8 = (TaskListPageFragment) target;
                Set set = (Set) newValue;
                String tag = TaskListPageFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment8, "this$0");
                // The local id set is cleared and refilled rather than replaced, so anyone holding
                // this set sees the new contents.
                fragment8.processingTaskIds.clear();
                Set processingTaskIds = fragment8.processingTaskIds;
                Intrinsics.checkNotNullExpressionValue(set, "set");
                processingTaskIds.addAll(set);
                break;
            }

            case 7: {
                Function1 callback7 = (Function1) target;
                Resource resource = (Resource) newValue;
                List<RewardTask> rewardTasks = ThemeDetailActivity.unlockAdLocations;
                Intrinsics.checkNotNullParameter(callback7, "$callback");
                if (resource != null) {
                    ResourceStatus status = resource.status;
                    // Only a successful load with a theme calls the callback; loading, failure or
                    // missing data do nothing.
                    if (status != null && status == success) {
                        ThemeInfo info = (ThemeInfo) resource.data;
                        if (info != null) {
                            Theme theme = info.getTheme();
                            if (theme != null) {
                                callback7.invoke(theme);
                            }
                        }
                    }
                }
                break;
            }

            case 6: {
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) target;
                Set set1 = (Set) newValue;
                List<RewardTask> rewardTasks = ThemeDetailActivity.unlockAdLocations;
                Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
                themeDetailActivity.processingTaskIds.clear();
                Set processingTaskIds = themeDetailActivity.processingTaskIds;
                Intrinsics.checkNotNullExpressionValue(set1, "set");
                processingTaskIds.addAll(set1);
                break;
            }

            case 5: {
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity =
                        (TaskFinishedWithRecommendListActivity) target;
                List list = (List) newValue;
                boolean firstShow = TaskFinishedWithRecommendListActivity.isFirstShow;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // The unlock list is copied into a new ArrayList before the adapter gets it.
                ArrayList unlockTasks = taskFinishedWithRecommendListActivity.unlockTaskList = (ArrayList) CollectionsKt.toMutableList(list);
                PaintingTaskListAdapter paintingTaskAdapter =
                        taskFinishedWithRecommendListActivity.paintingTaskAdapter;
                if (paintingTaskAdapter != null) {
                    paintingTaskAdapter.setUnlockTasks(unlockTasks);
                }
                PaintingTaskBrief paintingTaskBrief = taskFinishedWithRecommendListActivity.pendingTaskBrief;
                if (paintingTaskBrief != null) {
                    if (paintingTaskBrief.isJigsaw()) {
                        FragmentManager supportFragmentManager =
                                taskFinishedWithRecommendListActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // A pending jigsaw task always ends in throw null after preparation, so
                        // the pending brief is not cleared on this path.
                        JigsawTaskHelper.prepare(paintingTaskBrief);
                        throw null;
                    } else {
                        taskFinishedWithRecommendListActivity.openTask(0, paintingTaskBrief, null);
                        // The pending brief is cleared after opening so a later list update does
                        // not open it again.
                        taskFinishedWithRecommendListActivity.pendingTaskBrief = null;
                    }
                }
                break;
            }

            case 4: {
                PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) target;
                Boolean bool = (Boolean) newValue;
                String tag = PaintingTaskActivity.TAG;
                Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                if (bool != null) {
                    // The value is always stored, but the refresh waits while refreshes are
                    // suspended.
                    paintingTaskActivity.observedFlag = bool;
                    if (!paintingTaskActivity.refreshSuspended) {
                        paintingTaskActivity.refreshState();
                    }
                }
                break;
            }

            case 3: {
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) target;
                Resource resource3 = (Resource) newValue;
                List<RewardTask> rewardTasks = ModuleDetailActivity.unlockAdLocations;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                // Every change is logged with its status, message and data, including a null
                // resource.
                StringBuilder sb = (new StringBuilder())
                        .append("onChange, status: ")
                        .append(resource3 != null ? (Object) resource3.status : null)
                        .append(", message: ");
                String message;
                if (resource3 != null) {
                    message = resource3.message;
                } else {
                    message = null;
                }
                LogUtils.debug("ModuleDetailActivity",
                        sb.append(message).append(", data: ")
                                .append(resource3 != null ? (PagedList) resource3.data : null).toString());
                if (resource3 != null) {
                    ResourceStatus status = resource3.status;
                    // A null status stops here; only a null resource falls through to the break.
                    if (status == null) {
                        return;
                    }
                    if (status == ResourceStatus.LOADING) {
                        moduleDetailActivity.showTaskListLoading();
                    } else {
                        if (status == success) {
                            PagedList data = (PagedList) resource3.data;
                            if (data != null) {
                                PaintingTaskHelper helper = PaintingTaskHelper.instance;
                                // Tags are loaded in the background, and the callback gets the
                                // loaded list.
                                PaintingTaskHelper.retrieveTagsAsync(moduleDetailActivity.new TagsCallback(data));
                                moduleDetailActivity.updateSubscribePrices();
                                TextView moduleDate = moduleDetailActivity.moduleDate;
                                if (moduleDate != null) {
                                    int dateValue = ModuleAdapter.DailyViewHolder.DATE_VALUE;
                                    moduleDate.setText(ModuleAdapter.DailyViewHolder.DateFormatter.getTodayDate());
                                }
                            }
                        }

                        // Every non-loading status, including failure, reaches the empty-state
                        // check below.
                        moduleDetailActivity.pendingThemeCheck = resource3.needsThemeCheck();
                        PaintingTaskListAdapter adapter = moduleDetailActivity.paintingTaskAdapter;
                        if (adapter != null) {
                            if (adapter.getItemCount() == 0) {
                                moduleDetailActivity.showEmptyState();
                                // The auto-refresh runs once per activity, because
                                // hasPendingUpdate is never reset here.
                                if (!moduleDetailActivity.hasPendingUpdate) {
                                    moduleDetailActivity.updateModelFromTheme();
                                    moduleDetailActivity.hasPendingUpdate = true;
                                    EventLogger.logEvent("NoData_AutoRefresh_onCreate");
                                }
                            } else {
                                moduleDetailActivity.showTaskList();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                            throw null;
                        }
                    }
                }
                break;
            }

            case 2: {
                DailyDetailActivity dailyDetailActivity = (DailyDetailActivity) target;
                Set set4 = (Set) newValue;
                int index = DailyDetailActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dailyDetailActivity, "this$0");
                dailyDetailActivity.processingTaskIds.clear();
                Set processingTaskIds = dailyDetailActivity.processingTaskIds;
                Intrinsics.checkNotNullExpressionValue(set4, "set");
                processingTaskIds.addAll(set4);
                break;
            }

            case 1: {
                BadgeQuestActivity badgeQuestActivity = (BadgeQuestActivity) target;
                Integer value1 = (Integer) newValue;
                int index = BadgeQuestActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(badgeQuestActivity, "this$0");
                // A null count leaves the text unchanged; a non-null one needs the view to be set.
                if (value1 != null) {
                    value1.intValue();
                    TextView tvHintCount = badgeQuestActivity.tvHintCount;
                    if (tvHintCount == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvHintCount");
                        throw null;
                    }
                    tvHintCount.setText(String.valueOf(value1));
                }
                break;
            }

            // Any caseId not listed above, including 0, is handled as an identity fragment update;
            // the map value is ignored.
            default: {
                IdentityFragment fragment0 = (IdentityFragment) target;
                HashMap identityHashMap = (HashMap) newValue;
                String tag = IdentityFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment0, "this$0");
                fragment0.activityAttached = false;
            }
        }
    }
}
