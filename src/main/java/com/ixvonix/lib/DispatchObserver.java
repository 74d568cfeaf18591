/*
 * Routes LiveData updates to one of six screen handlers, chosen by the caseId fixed at
 * construction. onChanged casts target to the screen class that case expects and newValue to the
 * value type it carries, so a mismatched pair fails with ClassCastException. Cases 12 and 1 show a
 * count in a text view, and 11 switches a hints container. Case 10 passes a subscription flag to a
 * list adapter, 9 refreshes the shared module list source, and 3 drives a module detail screen by
 * a paged resource's status. Any other caseId does nothing.
 */
package com.ixvonix.lib;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RankingFragment;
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

public final class DispatchObserver implements Observer {

    /**
     * The screen object the active case casts and updates; which class it must be depends on
     * caseId.
     */
    public final Object target;
    /**
     * Picks the switch branch; values other than 12, 11, 10, 9, 3 and 1 make onChanged a no-op.
     */
    public final int caseId;

    public DispatchObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        // Case 3 acts only when a resource reports this status.
        ResourceStatus2 success = ResourceStatus2.SUCCESS;
        switch (caseId) {
            // Shows the new diamond count; if the fragment has no tvDiamondCount, the update is
            // skipped instead of failing.
            case 12: {
                RankingFragment fragment12 = (RankingFragment) target;
                Integer value = (Integer) newValue;
                String tag = RankingFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment12, "this$0");
                if (fragment12.tvDiamondCount != null) {
                    fragment12.tvDiamondCount.setText(String.valueOf(value));
                }
                break;
            }

            case 11: {
                StoreDialogFragment fragment11 = (StoreDialogFragment) target;
                // Unboxing here means a null value throws NullPointerException.
                boolean showTip = (Boolean) newValue;
                String tag = StoreDialogFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment11, "this$0");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. The unlimited-hints container
                // shows only when showTip is false and the 600-diamond container is absent or not
                // visible. For example, showTip false with that container visible hides it, and
                // showTip true always hides it.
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
                // A null flag throws here, before the adapter is touched.
                Intrinsics.checkNotNullExpressionValue(isSubscribed, "isSubscribed");
                PaintingTaskListAdapter adapter = fragment10.mPaintingTaskAdapter;
                if (adapter != null) {
                    // notifyDataSetChanged rebinds every row so the new discounted value shows; an
                    // unset adapter throws UninitializedPropertyAccessException instead.
                    adapter.discounted = isSubscribed;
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
                // The view model must be set before any emission, else this throws; each emission
                // then forces the shared module list source to refresh with refresh(true).
                if (fragment9.moduleListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moduleListViewModel");
                    throw null;
                }
                PaintingTaskManager.STORE.getClass();
                PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true);
                break;
            }

            case 3: {
                ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) target;
                Resource resource3 = (Resource) newValue;
                Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                // Logs status, message and data on every emission; a null resource is only logged
                // and changes nothing on screen.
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
                AppLog.debug("ModuleDetailActivity",
                        sb.append(message).append(", data: ")
                                .append(resource3 != null ? (PagedList) resource3.data : null).toString());
                if (resource3 != null) {
                    ResourceStatus2 status = resource3.status;
                    // A resource with a null status stops here, after logging, without touching
                    // the screen.
                    if (status == null) {
                        return;
                    }
                    // LOADING only shows the loading state; every other status runs the rest of
                    // this branch.
                    if (status == ResourceStatus2.LOADING) {
                        moduleDetailActivity.showLoading();
                    } else {
                        // On SUCCESS with non-null data, collect and tag lists are fetched
                        // asynchronously through a callback that holds the activity and the page.
                        // The buy-all price and the module date label, set to today's date, are
                        // then refreshed.
                        if (status == success) {
                            PagedList data = (PagedList) resource3.data;
                            if (data != null) {
                                PaintingTaskHelper helper = PaintingTaskHelper.INSTANCE;
                                PaintingTaskHelper.retrieveCollectAndTagListAsync(new com.norsalix.art.activity.CollectReplaceCallback(moduleDetailActivity, data));
                                moduleDetailActivity.updateBuyAllPrice();
                                TextView moduleDate = moduleDetailActivity.getModuleDate();
                                if (moduleDate != null) {
                                    int dateValue = ModuleAdapter.DailyViewHolder.DEFAULT_VALUE4;
                                    moduleDate.setText(ModuleAdapter.DailyViewHolder.DateFormatter.INSTANCE.getTodayDate());
                                }
                            }
                        }

                        // This runs for every status other than LOADING: the pending theme check
                        // is set only for ERROR and cleared for any other status.
                        moduleDetailActivity.setPendingThemeCheck(status == ResourceStatus2.ERROR);
                        PaintingTaskListAdapter adapter = moduleDetailActivity.paintingTaskAdapter;
                        if (adapter != null) {
                            // An empty adapter shows the empty state. The first time, guarded by
                            // hasPendingUpdate, it also reloads the model from the theme and logs
                            // an auto-refresh event; later empty results skip that while the flag
                            // stays true.
                            if (adapter.getItemCount() == 0) {
                                moduleDetailActivity.showEmpty();
                                if (!moduleDetailActivity.getHasPendingUpdate()) {
                                    moduleDetailActivity.updateModelFromTheme();
                                    moduleDetailActivity.setHasPendingUpdate(true);
                                    EventLogger.logEvent("NoData_AutoRefresh_onCreate");
                                }
                            } else {
                                moduleDetailActivity.showContent();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                            throw null;
                        }
                    }
                }
                break;
            }

            case 1: {
                BadgeQuestActivity badgeQuestActivity = (BadgeQuestActivity) target;
                Integer value1 = (Integer) newValue;
                int index = BadgeQuestActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(badgeQuestActivity, "this$0");
                // A null count leaves the text unchanged; a hint count view that was never set
                // throws.
                if (value1 != null) {
                    value1.intValue();
                    TextView tvHintCount = badgeQuestActivity.hintCount;
                    if (tvHintCount == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvHintCount");
                        throw null;
                    }
                    tvHintCount.setText(String.valueOf(value1));
                }
                break;
            }
        }
    }
}
