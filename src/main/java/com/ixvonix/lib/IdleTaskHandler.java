/*
 * Runs deferred setup work when the main thread's message queue goes idle, with the branch chosen
 * by the kind passed to the constructor. Kinds 0 and 1 treat the target as the task-list container
 * fragment: they refresh its banner and festival entrance, act on navigation arguments (open a
 * subpage, select a tab, observe a themed event list), log a gallery-show event with its source
 * once, and mark the page ready. Any other kind treats the target as the task-list activity: it
 * calls the task store's source getters and reports notification status. Each branch returns
 * false, so the handler is dropped after one run.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.MessageQueue;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PushPreviewObserver;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

/**
 * The target is cast according to kind, so a mismatched object and kind fail with
 * ClassCastException on the first idle callback.
 */
public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    public final int kind;
    public final Object target;

    public IdleTaskHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean queueIdle() {
        // Kinds 0 and 1 share one body; every other value goes to the default branch.
        switch (kind) {
            case 0:
            case 1: {
                PaintingTaskListContainerFragment this$0 = (PaintingTaskListContainerFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // currentTabPosition is a static field of the fragment class, so every instance
                // reads the same tab index here and below.
                this$0.bottomLeftBannerView(PaintingTaskListContainerFragment.currentTabPosition);
                this$0.updateFestivalEntrance(false);
                // parentActivity supplies the application for the view model factory further down,
                // even though the activity is read again inside the tab loop.
                Activity parentActivity = this$0.getActivity();
                if (parentActivity != null) {
                    Bundle it = this$0.getArguments();
                    if (it != null) {
                        // The subpage argument is matched against each tab's achievement, and only
                        // the first match is used; if that tab has a non-null key, the key
                        // replaces the argument, otherwise the raw argument is passed on. Example:
                        // argument "x" matching a tab with achievement "x" and key "k" calls
                        // playingTimeDescription("k").
                        String string2 = it.getString("key_move_to_subpage_key");
                        if (string2 != null) {
                            List<LibraryTaskData> list4 = this$0.taskDataList;
                            if (list4 != null) {
                                LibraryTaskData libraryTaskData4 = null;
                                for (LibraryTaskData libraryTaskData3 : list4) {
                                    if (Intrinsics.areEqual(libraryTaskData3.getAchievement(), string2)) {
                                        libraryTaskData4 = libraryTaskData3;
                                        break;
                                    }
                                }
                                if (libraryTaskData4 != null) {
                                    String key = libraryTaskData4.getKey();
                                    if (key != null) {
                                        string2 = key;
                                    }
                                }
                            }
                            this$0.playingTimeDescription(string2);
                        }

                        // targetValue selects tabs by key; themeKey, when also present, subscribes
                        // each matched tab to an event list.
                        String string3 = it.getString("targetValue");
                        String string4 = it.getString("themeKey");
                        if (string3 != null) {
                            List<LibraryTaskData> arrayList = this$0.taskDataList;
                            if (arrayList != null) {
                                int index = 0;
                                for (LibraryTaskData item : arrayList) {
                                    int nextIndex = index + 1;
                                    // index goes negative only after int overflow, which
                                    // throwIndexOverflow reports by throwing.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    // The loop does not stop at a match, so every tab whose key
                                    // equals targetValue is selected in turn and, with a theme
                                    // key, gets its own observer; a null activity at that moment
                                    // ends the loop.
                                    if (Intrinsics.areEqual(item.getKey(), string3)) {
                                        this$0.selectTaskTab(index, false);
                                        FragmentActivity parentActivity2 = this$0.getActivity();
                                        if (parentActivity2 == null) {
                                            break;
                                        }
                                        if (string4 != null) {
                                            Application application = parentActivity.getApplication();
                                            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
                                            // The provider is scoped to this fragment, so a later
                                            // get of EasterViewModel in the same store returns the
                                            // existing instance and does not use the new factory.
                                            TaskViewModelFactory targetValue = new TaskViewModelFactory(application, string3);
                                            EasterViewModel eventLiveData = new ViewModelProvider(this$0, targetValue).get(EasterViewModel.class);
                                            LiveData<Resource<PagedList<PaintingTaskBrief>>> liveData = eventLiveData.getLiveData();
                                            CounterValue counterValue = new CounterValue();
                                            PushPreviewObserver observer = new PushPreviewObserver(counterValue, string3, string4, eventLiveData, parentActivity2, this$0, (MutableLiveData) liveData);
                                            // Observing with the view lifecycle owner removes the
                                            // observer when the fragment's view is destroyed.
                                            liveData.observe(this$0.getViewLifecycleOwner(), observer);
                                        }
                                    }
                                    index = nextIndex;
                                }
                            }
                        }
                    }
                }
                FragmentActivity activity = this$0.getActivity();
                // This block runs only while isCardNavVisible is false, and it sets the flag at
                // once, so later idle runs skip it.
                if (activity != null && !this$0.isCardNavVisible) {
                    this$0.isCardNavVisible = true;
                    // isTypeEvent stays true for a default category and turns false when the page
                    // was opened from honor, push or my work; it is a BooleanRef because it is
                    // also handed to the coroutine below.
                    Ref.BooleanRef isTypeEvent = new Ref.BooleanRef();
                    isTypeEvent.element = true;
                    Bundle param = new Bundle();
                    int position = PaintingTaskListContainerFragment.currentTabPosition;
                    // category is added only when the tab index lies inside the task list; a null
                    // list gives a bound of 0, so nothing is added.
                    if (position >= 0) {
                        List<LibraryTaskData> tabs = this$0.taskDataList;
                        if (position < (tabs != null ? tabs.size() : 0)) {
                            List<LibraryTaskData> arrayList = this$0.taskDataList;
                            LibraryTaskData libraryTaskData5;
                            String valueOf;
                            if (arrayList != null
                                    && (libraryTaskData5 = (LibraryTaskData) CollectionsKt.getOrNull(arrayList, PaintingTaskListContainerFragment.currentTabPosition)) != null) {
                                valueOf = libraryTaskData5.getKey();
                            } else {
                                valueOf = null;
                            }
                            param.putString("category", valueOf);
                        }
                    }
                    // Only the first source flag that is set is consumed and cleared, checked in
                    // the order honor, push, my work; any later flag still set is left for another
                    // run.
                    if (PaintingTaskListContainerFragment.isFromHonor) {
                        PaintingTaskListContainerFragment.isFromHonor = false;
                        isTypeEvent.element = false;
                        param.putString("from", "honor");
                    } else if (PaintingTaskListContainerFragment.isFromPush) {
                        PaintingTaskListContainerFragment.isFromPush = false;
                        isTypeEvent.element = false;
                        param.putString("from", "push");
                    } else if (PaintingTaskListContainerFragment.isFromMyWork) {
                        PaintingTaskListContainerFragment.isFromMyWork = false;
                        isTypeEvent.element = false;
                        param.putString("from", "mywork");
                    }
                    // The event name is Gallery_DefaultCategory_show when no source flag was set,
                    // otherwise Gallery_Category_show.
                    EventLogger.logEvent(param,
                            StringBuilderUtils.create("Gallery").append(isTypeEvent.element ? "_DefaultCategory" : "_Category").append("_show").toString());
                    // The first-open report runs only while the static flag is false, and it sets
                    // the flag before logging.
                    if (PaintingApplication.isFirstLaunch && !PaintingTaskListContainerFragment.isFirstOpenCategoryReported) {
                        PaintingTaskListContainerFragment.isFirstOpenCategoryReported = true;
                        String defaultKey = PreferenceUtils.getString(activity, "prefDefaultTaskListKey");
                        // A missing or blank saved default key falls back to the current tab's
                        // key, which can itself be null.
                        if (defaultKey == null || StringsKt.isBlank(defaultKey)) {
                            String currentKey = null;
                            List<LibraryTaskData> arrayList2 = this$0.taskDataList;
                            if (arrayList2 != null) {
                                LibraryTaskData libraryTaskData6 = (LibraryTaskData) CollectionsKt.getOrNull(arrayList2, PaintingTaskListContainerFragment.currentTabPosition);
                                if (libraryTaskData6 != null) {
                                    currentKey = libraryTaskData6.getKey();
                                }
                            }
                            defaultKey = currentKey;
                        }
                        Bundle firstOpenParam = BundleFactory.bundleOf("category", defaultKey);
                        firstOpenParam.putString("channel", LibraryTaskData.AdSourceMapper.toChannel(PreferenceUtils.getString(AppContext.getContext(), "prefUserSource")));
                        EventLogger.logEvent(firstOpenParam, "FirstOpen_DefaultCategory_onCreate");
                    }
                    // The coroutine runs on the IO dispatcher in the fragment's lifecycle scope,
                    // so it is cancelled when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReportDefaultCategoryCoroutine(this$0, activity, isTypeEvent, param, null));
                }
                // isPageReady is set whether or not an activity was available, and it is set
                // before showCollectHint runs.
                this$0.isPageReady = true;
                this$0.showCollectHint();
                return false;
            }
            default: {
                PaintingTaskListActivity this$0 = (PaintingTaskListActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PaintingTaskManager.STORE.getClass();
                // These getters are called only for their effects; their return values are
                // discarded.
                PaintingTaskManager.PaintingTaskStore.getFullTaskListSource();
                PaintingTaskManager.PaintingTaskStore.getSearchTaskSource();
                PaintingTaskManager.PaintingTaskStore.getRecommendTaskSource();
                if (BooleanConstants.enableFbEvent) {
                    FbEventListViewModel value = (FbEventListViewModel) PaintingTaskManager.dailyCacheA.getValue();
                }
                // The two enableDaily blocks exclude each other: useLegacyDaily picks either the
                // event repository or the legacy daily list.
                if (BooleanConstants.enableDaily && !BooleanConstants.useLegacyDaily) {
                    PaintingTaskManager.PaintingTaskStore.getEventRepository();
                }
                if (BooleanConstants.enableDaily && BooleanConstants.useLegacyDaily) {
                    PaintingTaskManager.PaintingTaskStore.getTaskListData("IAZbYk_RVj", false, false, false, "");
                }
                if (BooleanConstants.enableUgc) {
                    PaintingTaskManager.PaintingTaskStore.getPuzzleTaskSource();
                    PaintingTaskManager.PaintingTaskStore.getLatestTaskSource();
                    PaintingTaskManager.PaintingTaskStore.getHistoryTaskSource();
                }
                if (BooleanConstants.enableModule) {
                    PaintingTaskManager.PaintingTaskStore.getModuleListSource();
                }
                // On first launch the current notification state is logged as a plain On or Off
                // event.
                if (PaintingApplication.isFirstLaunch) {
                    boolean areNotificationsEnabled = NotificationManagerCompat.from(this$0).areNotificationsEnabled();
                    if (areNotificationsEnabled) {
                        EventLogger.logEvent("Notification_status_On");
                    } else {
                        EventLogger.logEvent("Notification_status_Off");
                    }
                }
                // Notification_Status fires only when the stored value differs from
                // getNotificationState(), and the new state is stored afterward, so later runs
                // skip until the state changes; a missing stored value differs from any non-null
                // state.
                if (!Intrinsics.areEqual(PreferenceUtils.getString(this$0, "prefReportAreNotificationsEnabled"), this$0.getNotificationState())) {
                    boolean areNotificationsEnabled2 = NotificationManagerCompat.from(this$0).areNotificationsEnabled();
                    Bundle bundle = new Bundle();
                    String status = (areNotificationsEnabled2 ? 1 : 0) != 0 ? "on" : "off";
                    bundle.putString("btn", status);
                    EventLogger.logEvent(bundle, "Notification_Status");
                    PreferenceUtils.putString(this$0, "prefReportAreNotificationsEnabled", this$0.getNotificationState());
                }
                return false;
            }
        }
    }
}
