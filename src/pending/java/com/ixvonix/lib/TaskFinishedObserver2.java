/*
 * LiveData observer for the task-finished screen, with two modes fixed by the constructor used.
 * Mode 0 follows the finished task's loading resource: it toggles the share buttons on every
 * update, and only on the first successful task it stores it on the activity, enables the download
 * and share controls, shows the preview and starts either the section animation or a background
 * contour render, then a one-time reward check. Mode 1 handles the task info once and detaches
 * itself. It records the source page, runs and clears pending actions, optionally wires the
 * recommend list, and resolves the activity's slotCount through a chain of fallbacks. All results
 * are written into fields of the activity.
 */
package com.ixvonix.lib;

import android.app.Application;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity.ObserverWrapper;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// 观察者：kind 为 0 时处理任务加载结果，kind 为 1 时处理任务信息并确定成就 id。
public final class TaskFinishedObserver2 implements Observer {
    /**
     * 0 from the first constructor, 1 from the second. onChanged treats any value other than 0 as
     * mode 1.
     */
    public final int kind;

    // Public fields
    public final TaskFinishedWithRecommendListActivity activity;
    /**
     * Mode 0: the activity whose fields are updated. Mode 1: the task info LiveData that this
     * observer detaches from.
     */
    public final Object primary;
    public final String taskId;
    /**
     * Mode 0: a note string passed on to the reward observer, never null-checked here. Mode 1: the
     * view model whose title data maps list keys to achievement labels.
     */
    public final Object secondary;

    /**
     * Mode 0. The first activity is only null-checked, while the second one (kept as primary) gets
     * all state changes.
     */
    public TaskFinishedObserver2(TaskFinishedWithRecommendListActivity activity, TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, String str, String note) {
        this.kind = 0;
        this.activity = activity;
        this.primary = taskFinishedWithRecommendListActivity;
        this.taskId = str;
        this.secondary = note;
    }

    /**
     * Mode 1. The activity is also the lifecycle owner used to remove observers.
     */
    public TaskFinishedObserver2(LiveData taskInfoLiveData, TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, String str, PromptViewModel libraryTaskListViewModel) {
        this.kind = 1;
        this.primary = taskInfoLiveData;
        this.activity = taskFinishedWithRecommendListActivity;
        this.taskId = str;
        this.secondary = libraryTaskListViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                TaskFinishedWithRecommendListActivity parentActivity = this.activity;
                TaskFinishedWithRecommendListActivity this$0 = (TaskFinishedWithRecommendListActivity) this.primary;
                String taskId = this.taskId;
                String str = (String) this.secondary;
                // In mode 0 each emitted value must be a Resource.
                Resource it = (Resource) obj;
                boolean z = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                Intrinsics.checkNotNullParameter(it, "it");
                // This runs for every emission, including those after the task has been set, so
                // the share buttons always follow the latest loading state.
                if (it.isLoading()) {
                    this$0.prepareShare(false);
                } else {
                    this$0.resetShareButtons();
                }
                PaintingTask paintingTask = (PaintingTask) it.data;
                // Because currentTask is set right away, the rest of this block runs only for the
                // first successful, non-null task. Later successes change only the share buttons.
                if (paintingTask != null && it.isSuccess() && this$0.currentTask == null) {
                    this$0.currentTask = paintingTask;
                    this$0.setPreviewImage(taskId, new PostponedEnterTransitionAction(this$0));
                    // currentTask is non-null at this point, so each of these views is enabled.
                    // Views absent from the layout (null) are skipped.
                    View view = this$0.downloadImage;
                    if (view != null) {
                        view.setEnabled(this$0.currentTask != null);
                    }
                    View view2 = this$0.downloadText;
                    if (view2 != null) {
                        view2.setEnabled(this$0.currentTask != null);
                    }
                    View view3 = this$0.shareImage;
                    if (view3 != null) {
                        view3.setEnabled(this$0.currentTask != null);
                    }
                    View view4 = this$0.shareText;
                    if (view4 != null) {
                        view4.setEnabled(this$0.currentTask != null);
                    }
                    View view5 = this$0.downloadVideoImage;
                    if (view5 != null) {
                        view5.setEnabled(this$0.currentTask != null);
                    }
                    View view6 = this$0.downloadVideoText;
                    if (view6 != null) {
                        view6.setEnabled(this$0.currentTask != null);
                    }
                    // When the app is ready, the preview animates sections of the task. Otherwise
                    // a contour render may be built in the background.
                    if (PaintingApplication.appReady) {
                        if (FeatureFlags.isTagLabelEnabled()) {
                            View view7 = this$0.tagLabelImage;
                            if (view7 != null) {
                                view7.setVisibility(View.VISIBLE);
                            }
                        }
                        BillingViewModel billingViewModel = this$0.billingViewModel;
                        if (billingViewModel == null) {
                            // billingViewModel must be set before the first successful load, or
                            // this throws UninitializedPropertyAccessException.
                            Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                            throw null;
                        }
                        // The watermark is shown only when the user is neither subscribed nor
                        // premium. The value 8 is View.GONE.
                        if (!billingViewModel.isSubscribed() && !this$0.isPremium) {
                            View view9 = this$0.watermarkImage;
                            if (view9 != null) {
                                view9.setVisibility(View.VISIBLE);
                            }
                        } else {
                            View view8 = this$0.watermarkImage;
                            if (view8 != null) {
                                view8.setVisibility(8);
                            }
                        }
                        this$0.startSectionAnimation(paintingTask);
                    } else if (this$0.sectionRenderer == null && ContextUtils.isActivityAlive(this$0) && !PaintingApplication.appReady && !FeatureFlags.isRecommendListEnabled()) {
                        // recommendCount is used as a cached render width, worked out once while
                        // it is 0. For example, layoutMode 1 on a 1080 px wide display gives 864.
                        // Otherwise it takes the preview's laid-out width, or 512 when that width
                        // is 0.
                        if (this$0.recommendCount == 0) {
                            DisplayMetrics metrics = new DisplayMetrics();
                            this$0.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            int width;
                            if (this$0.layoutMode == 1) {
                                width = (int) (metrics.widthPixels * 0.8);
                            } else {
                                View previewAnimImage = this$0.previewAnimImage;
                                if ((previewAnimImage != null ? previewAnimImage.getWidth() : 0) > 0) {
                                    View previewAnimImage2 = this$0.previewAnimImage;
                                    width = (previewAnimImage2 != null ? (Number) Integer.valueOf(previewAnimImage2.getWidth())
                                            : Double.valueOf(0.0)).intValue();
                                } else {
                                    width = 512;
                                }
                            }
                            this$0.recommendCount = width;
                        }
                        int i = this$0.recommendCount;
                        // Jigsaw tasks throw a RuntimeException here, so the render path accepts
                        // only non-jigsaw tasks.
                        if (paintingTask.isJigsaw()) {
                            PaintingTaskBrief paintingTaskBrief = this$0.currentBrief;
                            if (paintingTaskBrief != null) {
                                paintingTaskBrief.isBlind();
                            }
                            throw new RuntimeException("Should not be here");
                        }
                        PaintingTaskBrief paintingTaskBrief2 = this$0.currentBrief;
                        // The blind flag comes from the current brief and is false when there is
                        // no brief.
                        ContourFrameRenderer contourFrameRenderer = new ContourFrameRenderer(paintingTask, i, paintingTaskBrief2 != null && paintingTaskBrief2.isBlind());
                        ArrayList arrayList = this$0.sectionIndexList;
                        if (paintingTask.isJigsaw()) {
                            throw new RuntimeException("Should not be here");
                        }
                        // Executed sections are appended to the list without clearing it first.
                        arrayList.addAll(paintingTask.getExecutedSectionList());
                        androidx.privacysandbox.ads.adservices.java.internal.a renderCallback = new androidx.privacysandbox.ads.adservices.java.internal.a(11,
                                contourFrameRenderer, this$0);
                        // Rendering runs on the IO scheduler, and BitmapGenerationObserver
                        // receives the result on the main thread, so it can touch views.
                        CompletableTask renderTask = new TaskHolder(renderCallback).subscribeOn(TaskSchedulers.io);
                        TaskScheduler mainThread = MainThreadScheduler.get();
                        new ObserveOnTask(renderTask, mainThread).subscribe(new BitmapGenerationObserver(this$0, contourFrameRenderer, paintingTask));
                    }
                    AppCompatImageView tagLabelImage = this$0.tagLabelImage;
                    if (tagLabelImage != null) {
                        // Resource id 0 clears the tag label's drawable.
                        tagLabelImage.setImageResource(0);
                    }
                    // isPaused is set before scheduling, which keeps a second pass from starting
                    // another reward check.
                    if (!this$0.isPaused) {
                        this$0.isPaused = true;
                        ThemeMapper themeMapper = new ThemeMapper(taskId, 0);
                        // ThemeMapper runs on IO. RewardCheckObserver then gets the task, taskId
                        // and note on the main thread.
                        SingleTask rewardTask = new CallableTask<>(themeMapper).subscribeOn(TaskSchedulers.io);
                        TaskScheduler mainThread = MainThreadScheduler.get();
                        new ObserveOnSingleTask<>(rewardTask, mainThread).subscribe(new RewardCheckObserver(this$0, paintingTask, taskId, str));
                    }
                }
                return;
            }
            default: {
                LiveData taskInfoLiveData = (LiveData) this.primary;
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity2 = this.activity;
                String taskId2 = this.taskId;
                PromptViewModel libraryTaskListViewModel = (PromptViewModel) this.secondary;
                // The task info may be null. Every later read falls back to a default.
                TaskInfo taskInfo = (TaskInfo) obj;
                boolean z2 = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(taskInfoLiveData, "$taskInfoLiveData");
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity2, "this$0");
                Intrinsics.checkNotNullParameter(libraryTaskListViewModel, "$libraryTaskListViewModel");
                // All observers this activity registered on the LiveData are removed, so mode 1
                // handles only its first emission.
                taskInfoLiveData.removeObservers(taskFinishedWithRecommendListActivity2);
                String sourcePage;
                // A missing task info or key leaves sourcePage as an empty string, but taskListKey
                // stays null. That skips the recommend wiring and the first label lookup.
                if (taskInfo == null || (sourcePage = taskInfo.taskListKey) == null) {
                    sourcePage = "";
                }
                taskFinishedWithRecommendListActivity2.sourcePage = sourcePage;
                String taskListKey = taskInfo != null ? taskInfo.taskListKey : null;
                taskFinishedWithRecommendListActivity2.hasInitialized = true;
                // The pending reward action and the unlock dialog action each run at most once.
                // They are cleared afterwards so they cannot run again.
                Function0<Unit> function0 = taskFinishedWithRecommendListActivity2.rewardCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                taskFinishedWithRecommendListActivity2.rewardCallback = null;
                TaskFinishedBundleAction bundleAction = taskFinishedWithRecommendListActivity2.unlockTaskDialog;
                if (bundleAction != null) {
                    bundleAction.invoke();
                }
                taskFinishedWithRecommendListActivity2.unlockTaskDialog = null;
                // Without task info, dailyTag is 0 and both flags are false.
                int i2 = taskInfo != null ? taskInfo.dailyTag : 0;
                boolean z3 = taskInfo != null && taskInfo.isModule == 1;
                boolean z4 = taskInfo != null && taskInfo.isUgc == 1;

                // With a list key, the recommend list is loaded for that key under "recommend" and
                // observed through TaskListLoadCallback. This needs an "extra_id" intent extra.
                // Without a key, the recommend rows are hidden.
                if (FeatureFlags.isRecommendListEnabled()) {
                    if (taskListKey != null) {
                        if (FeatureFlags.isRecommendListEnabled()) {
                            taskFinishedWithRecommendListActivity2.sourceTag = taskListKey;
                            String stringExtra = taskFinishedWithRecommendListActivity2.getIntent().getStringExtra("extra_id");
                            if (stringExtra != null) {
                                Application application = taskFinishedWithRecommendListActivity2.getApplication();
                                Intrinsics.checkNotNullExpressionValue(application, "application");
                                TaskViewModelFactory taskViewModelFactory = new TaskViewModelFactory(application, taskListKey, "recommend", false);
                                LiveData taskListLiveData = new ViewModelProvider(taskFinishedWithRecommendListActivity2, taskViewModelFactory).get(EasterViewModel.class).getLiveData();
                                TaskListLoadCallback loadCallback = new TaskListLoadCallback(taskFinishedWithRecommendListActivity2, stringExtra);
                                taskListLiveData.observe(taskFinishedWithRecommendListActivity2, new ObserverWrapper(loadCallback));
                            }
                        }
                    } else {
                        taskFinishedWithRecommendListActivity2.hideRecommendRows();
                    }
                }
                // Module tasks force slotCount 3 and UGC tasks force 0. Otherwise the current
                // value is kept. Each later fallback runs only while slotCount is still 0, so a
                // module task skips them all.
                if (z3) {
                    taskFinishedWithRecommendListActivity2.slotCount = 3;
                } else if (z4) {
                    taskFinishedWithRecommendListActivity2.slotCount = 0;
                }
                // First fallback: the achievement label of the library entry whose key equals the
                // task list key. A missing resource, data, match or label leaves slotCount
                // unchanged.
                if (taskFinishedWithRecommendListActivity2.slotCount == 0 && taskListKey != null) {
                    Resource e = (Resource) libraryTaskListViewModel.getTitleLiveData().getValue();
                    String str2;
                    if (e != null) {
                        Iterable data = (List) e.data;
                        if (data != null) {
                            Iterator it2 = data.iterator();
                            Object obj2;
                            // Linear search. obj2 ends as null when no entry matches.
                            do {
                                if (!it2.hasNext()) {
                                    obj2 = null;
                                    break;
                                }
                                obj2 = it2.next();
                            } while (!Intrinsics.areEqual(((LibraryTaskData) obj2).getKey(), taskListKey));
                            LibraryTaskData libraryTaskData = (LibraryTaskData) obj2;
                            if (libraryTaskData != null) {
                                str2 = libraryTaskData.getAchievement();
                            } else {
                                str2 = null;
                            }
                        } else {
                            str2 = null;
                        }
                    } else {
                        str2 = null;
                    }
                    if (str2 != null) {
                        Achievement byAchievementLabel = Achievement.Companion.getByAchievementLabel(str2);
                        if (byAchievementLabel != null) {
                            taskFinishedWithRecommendListActivity2.slotCount = byAchievementLabel.getAchievementId();
                        }
                    }
                }
                // Second fallback: an achievement chosen by the daily tag. With no task info the
                // tag is 0.
                if (taskFinishedWithRecommendListActivity2.slotCount == 0) {
                    Achievement byDailyTag = Achievement.Companion.getByDailyTag(i2);
                    if (byDailyTag != null) {
                        taskFinishedWithRecommendListActivity2.slotCount = byDailyTag.getAchievementId();
                    }
                }
                // Last fallback: find a loaded list containing this task, then map that list's key
                // to an achievement the same way as the first fallback.
                if (taskFinishedWithRecommendListActivity2.slotCount == 0) {
                    PaintingTaskManager.STORE.getClass();
                    ResourceStatus2 loadStateSuccess = ResourceStatus2.SUCCESS;
                    Intrinsics.checkNotNullParameter(taskId2, "taskId");
                    String achievementLabel = null;
                    // Looks up the key of the first loaded task list that contains the task.
                    Iterator it3 = PaintingTaskManager.taskListSources.entrySet().iterator();
                    // Sources are searched in order: task list view models, then daily caches,
                    // then module caches, then module event caches. Entries whose resource is
                    // missing, not SUCCESS or without data are skipped.
                    sourceLoop:
                    while (true) {
                        String listKey;
                        if (!it3.hasNext()) {
                            Iterator it4 = PaintingTaskManager.taskListCaches.entrySet().iterator();
                            cacheLoop:
                            while (true) {
                                // Daily caches are exhausted at this point. A match in the module
                                // or event caches sets listKey and jumps out to the key check
                                // below.
                                if (!it4.hasNext()) {
                                    moduleLoop:
                                    for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.moduleCaches.entrySet()) {
                                        ModuleTaskListViewModel moduleTaskListViewModel = (ModuleTaskListViewModel) entry.getValue();
                                        Resource moduleResource = moduleTaskListViewModel.quickFetchLiveData.getValue();
                                        if (moduleResource != null && moduleResource.status == loadStateSuccess) {
                                            AbstractCollection moduleBriefs = (PagedList) moduleResource.data;
                                            if (moduleBriefs != null) {
                                                Iterator it5 = moduleBriefs.iterator();
                                                do {
                                                    if (!it5.hasNext()) {
                                                        continue moduleLoop;
                                                    }
                                                } while (!Intrinsics.areEqual(((PaintingTaskBrief) it5.next()).getId(), taskId2));
                                                // break cacheLoop sends control, together with the
                                                // module key, past the daily loop to the label
                                                // lookup.
                                                listKey = moduleTaskListViewModel.moduleKey;
                                                break cacheLoop;
                                            }
                                        }
                                    }
                                    for (Map.Entry entry : (Set<Map.Entry>) PaintingTaskManager.moduleEventCaches.entrySet()) {
                                        ModuleEventCache moduleEventViewModel = (ModuleEventCache) entry.getValue();
                                        Resource eventResource = moduleEventViewModel.liveData.getValue();
                                        if (eventResource == null || eventResource.status != loadStateSuccess) {
                                            continue;
                                        }
                                        ModuleEvent moduleEvent = (ModuleEvent) eventResource.data;
                                        if (moduleEvent == null) {
                                            break;
                                        }
                                        groupLoop:
                                        for (Group group : moduleEvent.getGroupList()) {
                                            List<PaintingTaskBrief> coloringList = group.getColoringList();
                                            if (coloringList != null) {
                                                Iterator<PaintingTaskBrief> it6 = coloringList.iterator();
                                                do {
                                                    if (!it6.hasNext()) {
                                                        continue groupLoop;
                                                    }
                                                } while (!Intrinsics.areEqual(it6.next().getId(), taskId2));
                                                listKey = moduleEventViewModel.moduleKey;
                                                break cacheLoop;
                                            }
                                        }
                                    }
                                    // No source contains the task, so listKey is null and
                                    // slotCount stays 0.
                                    listKey = null;
                                    break;
                                }
                                DailyTaskListRepository dailyTaskListRepository = (DailyTaskListRepository) ((Map.Entry) it4.next()).getValue();
                                Resource dailyResource = dailyTaskListRepository.quickFetchLiveData.getValue();
                                if (dailyResource != null && dailyResource.status == loadStateSuccess) {
                                    PaintingTaskBriefList briefList = (PaintingTaskBriefList) dailyResource.data;
                                    if (briefList != null) {
                                        // Daily lists are searched through their full list of
                                        // briefs.
                                        Iterator<PaintingTaskBrief> it7 = briefList.getFullList().iterator();
                                        do {
                                            if (!it7.hasNext()) {
                                                continue cacheLoop;
                                            }
                                        } while (!Intrinsics.areEqual(it7.next().getId(), taskId2));
                                        listKey = dailyTaskListRepository.taskListKey;
                                        // Exits cacheLoop with the daily list's key.
                                        break;
                                    }
                                }
                            }
                        } else {
                            PaintingTaskListViewModel paintingTaskListViewModel = (PaintingTaskListViewModel) ((Map.Entry) it3.next()).getValue();
                            Resource listResource = paintingTaskListViewModel.stateLiveData.getValue();
                            if (listResource == null || listResource.status != loadStateSuccess) {
                                continue;
                            }
                            Iterable listBriefs = (PagedList) listResource.data;
                            if (listBriefs == null) {
                                continue;
                            }
                            Iterator it8 = listBriefs.iterator();
                            do {
                                if (!it8.hasNext()) {
                                    continue sourceLoop;
                                }
                            } while (!Intrinsics.areEqual(((PaintingTaskBrief) it8.next()).getId(), taskId2));
                            // Falls through to the label lookup with the first task list key that
                            // contains the task.
                            listKey = paintingTaskListViewModel.taskListKey;
                        }
                        // Same lookup as the first fallback. For example, if the task is in list
                        // "k" and the library entry for "k" has label L, slotCount becomes the
                        // achievement id for L, when that label is known.
                        if (listKey != null) {
                            Resource e6 = (Resource) libraryTaskListViewModel.getTitleLiveData().getValue();
                            if (e6 != null) {
                                Iterable data5 = (List) e6.data;
                                if (data5 != null) {
                                    Iterator it9 = data5.iterator();
                                    Object obj3;
                                    do {
                                        if (!it9.hasNext()) {
                                            obj3 = null;
                                            break;
                                        }
                                        obj3 = it9.next();
                                    } while (!Intrinsics.areEqual(((LibraryTaskData) obj3).getKey(), listKey));
                                    LibraryTaskData libraryTaskData2 = (LibraryTaskData) obj3;
                                    if (libraryTaskData2 != null) {
                                        achievementLabel = libraryTaskData2.getAchievement();
                                    }
                                }
                            }
                            if (achievementLabel != null) {
                                Achievement byAchievementLabel = Achievement.Companion.getByAchievementLabel(achievementLabel);
                                if (byAchievementLabel != null) {
                                    taskFinishedWithRecommendListActivity2.slotCount = byAchievementLabel.getAchievementId();
                                }
                            }
                        }
                        // The search always ends after one outcome, whether a key was found or
                        // not.
                        break;
                    }
                }
                LinkedHashMap linkedHashMap = AppCache.cache;
                return;
            }
        }
    }
}
