/*
 * Shows the daily painting page: a grid of task briefs fed by a paged LiveData from the lazily
 * created BannerThemes view model, with header views, calendar and guide dialogs switched on by
 * FeatureFlags. onCreate wires several view models whose LiveData update the adapter, the
 * subscription flag and the set of processing task ids. onViewCreated builds the grid with
 * placeholder rows and then observes the paged daily data with the view's lifecycle. Taps reach
 * openTask, which shows TaskDetailDialog or starts the jigsaw, login or painting screen, but
 * refuses ids that are still processing. Two rewarded-ad unlock paths either show an ad at once or
 * poll for up to seven seconds, and open the task only after a reward was granted.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import android.text.TextUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvonix.lib.ActionDispatcher;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BannerThemes;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.CalendarFragment;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.ClickUtils;
import com.ixvonix.lib.JigsawLauncher;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.CommonUtils;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DailyTaskAdapter;
import com.ixvonix.lib.DateParts;
import com.ixvonix.lib.DialogCallback;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.EventListener2;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.GridSpacingItemDecoration;
import com.ixvonix.lib.PaintingSpanSizeLookup;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.ImageLoadRunnable;
import com.ixvonix.lib.IntentUtils;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.NativeAdManager;
import com.ixvonix.lib.PagedListObserver;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.LambdaObserver;
import com.ixvonix.lib.SerializableBoolean;
import com.ixvonix.lib.StringBuilders;
import com.ixvonix.lib.TaskListScrollListener;
import kotlin.text.StringsKt;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PaintingTaskFragment extends BaseFragment {
  /**
   * Static, so one value is shared by every instance and outlives this fragment's view;
   * getAllTasks puts it ahead of the paged items when it is non-null.
   */
  @Nullable
  public static PaintingTaskBrief selectedTask;

  @Nullable
  public static String selectedTaskId;

  /**
   * Log tag written when a tap is ignored because its task id is still in processingTaskIds.
   */
  public static final String TAG = PaintingTaskFragment.class.getSimpleName();
  /** The daily picture shown in the page's header, kept for the header's click handlers. */
  public static PaintingTaskBrief dailyBrief;
  /** Where the painting screen was last opened from ("daily update", "push" ...). */
  public static String enterFrom;
  /** How the daily page was launched ("push" when from a notification). */
  public static String launchSource;
  /** Where a daily tile opened the painting screen from ("daily update"). */
  public static String sourceTag;

  /**
   * Assigned in onViewCreated. scrollToTop and scrollToDate check it for null, but the calendar
   * date listener uses it directly, so a date must not be picked before the view exists.
   */
  public RecyclerView taskList;

  /**
   * Found in onViewCreated. setLoadingAdVisible uses it without a null check, so both ad unlock
   * paths need the view to be created first.
   */
  public LoadingView loadingAdView;

  /**
   * This and the next few header views are looked up by name only when the daily list flag is on,
   * and the lookup may find nothing. They can stay null, so every use checks for null.
   */
  @Nullable
  public AppCompatImageView previewImage;

  @Nullable
  public AppCompatImageView lockIcon;

  @Nullable
  public AppCompatTextView progressText;

  @Nullable
  public AppCompatImageView progressIcon;

  /**
   * loadPreviewImage makes this visible before the image load is posted.
   */
  @Nullable
  public AppCompatImageView animationView;

  /**
   * Found only under one of the two daily page flags. scrollToTop expands it, and the calendar
   * listener expands or collapses it.
   */
  @Nullable
  public AppBarLayout appBarLayout;

  /**
   * Pull-to-refresh container. Its listener is an ActionDispatcher built with kind 14, and
   * reloadTasks stops its spinner.
   */
  @Nullable
  public SwipeRefreshLayout refreshLayout;

  /**
   * Created in onViewCreated. The observers registered in onCreate write into it, and LiveData
   * delivers to them only once the fragment is started, which comes after onViewCreated.
   */
  public DailyTaskAdapter paintingTaskAdapter;

  /**
   * Its subscriptionState LiveData drives isSubscribed and the adapter's subscribed flag.
   */
  public BillingViewModel subscriptionViewModel;
  /**
   * Supplies the unlock task info list that is copied into unlockTaskInfos and handed to the
   * adapter.
   */
  public PuzzleViewModel taskListViewModel;
  @Nullable
  public DiamondViewModel unlockViewModel;
  public AdTicketViewModel adViewModel;
  /**
   * Task waiting for the result of request 104. onActivityResult clears this field before opening
   * the task, so a repeated result cannot open it twice.
   */
  @Nullable
  public PaintingTaskBrief pendingTask;
  /**
   * Replaced on each showCalendar call. The date listener dismisses whichever instance this field
   * holds when a match is found.
   */
  @Nullable
  public CalendarFragment calendarDialog;
  /**
   * Mirrors the latest value from the subscription LiveData. The same value is also pushed to the
   * adapter.
   */
  public boolean isSubscribed;
  public boolean isUnlockPending;
  @Nullable
  public Function0<Unit> pendingCallback;
  /**
   * Lazy holder for the BannerThemes view model. It is read only through getDailyViewModel, and
   * the first read creates the model.
   */
  @NotNull
  public final ViewModelLazy viewModel;
  /**
   * Starts empty. Each list the unlock LiveData sends replaces it rather than being merged into
   * it.
   */
  @NotNull
  public List<UnlockTaskInfo> unlockTaskInfos;

  /**
   * Ids of tasks still processing, replaced wholesale from PuzzleDetailViewModel.
   * showTaskDetailDialog and openTask refuse taps on these ids. The LinkedHashSet keeps insertion
   * order and holds each id once.
   */
  @NotNull
  public final LinkedHashSet processingTaskIds;
  /**
   * Set to true in the constructor and final. It lets openTask take the detail-dialog route
   * whenever that feature flag is on.
   */
  public final boolean canOpenDetail;
  /**
   * Handed to the adapter as its task click listener in onViewCreated.
   */
  @NotNull
  public final DailyTaskClickListener itemClickListener;

  public PaintingTaskFragment() {
    FragmentProvider ownerProducer = new FragmentProvider(this);
    // Only the lazy holder is created here. The BannerThemes model is built on the first getValue,
    // with its store supplied through the FragmentProvider wrapper around this fragment. The null
    // argument leaves the default factory in use.
    viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(BannerThemes.class),
        new ViewModelStoreProvider(ownerProducer), null);
    unlockTaskInfos = new ArrayList<>();
    processingTaskIds = new LinkedHashSet<>();
    canOpenDetail = true;
    itemClickListener = new DailyTaskClickListener(this);
  }

  /**
   * Returns the placement recorded after a reward. Animated tasks always use ad_unlock_anim. Other
   * tasks use ad_unlock_inter when the remote A/B switch is on, and ad_special_card otherwise. The
   * fragment argument is not read.
   */
  public static final String getUnlockAdPlacement(PaintingTaskFragment fragment,
      PaintingTaskBrief task) {
    String placement;
    if (task.isAnimTask()) {
      placement = "ad_unlock_anim";
    } else {
      placement = FirebaseRemoteConfigManager.Companion.getInstance().isUnlockAdAbtestInter()
          ? "ad_unlock_inter" : "ad_special_card";
    }
    return placement;
  }

  /**
   * Reports false when no activity is attached. When the unlock slot is mediated, it asks
   * RewardedAdManager about that slot. Otherwise it asks whether any of the shared reward tasks
   * has an ad ready.
   */
  public static final boolean isUnlockAdReady(PaintingTaskFragment fragment) {
    FragmentActivity activity = fragment.getActivity();
    boolean ready;
    if (activity == null) {
      ready = false;
    } else {
      ready = AdManager.isMaxMediation("unlock") ? RewardedAdManager.isReady("unlock")
          : AdManager.isAnyAdReady(activity, PaintingTaskListFragment.rewardTasks);
    }
    return ready;
  }

  /**
   * Logs and returns when the id is still processing. Otherwise it shows a non-cancelable
   * TaskDetailDialog, tagged task_detail_dialog, on the activity's manager. Without an activity
   * nothing is shown.
   */
  public static final void showTaskDetailDialog(PaintingTaskFragment fragment, String taskId) {
    if (fragment.processingTaskIds.contains(taskId)) {
      LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG);
    } else {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
        TaskDetailDialog dialog = TaskDetailDialog.Companion.newInstance(taskId, null);
        dialog.setCancelable(false);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        dialog.show(supportFragmentManager, "task_detail_dialog");
      }
    }
  }

  /**
   * Takes one of two routes. With the detail flag on, canOpenDetail true and the task not
   * Processing, it shows the detail dialog, and returns silently when there is no activity.
   * Otherwise it records the start through uploadTaskEvent and launches one screen: the jigsaw for
   * jigsaw tasks, login when the alternate route flag is on, or else PaintingTaskActivity with the
   * task's date as daily_date. Every launch uses source module_detail. A Processing task always
   * lands in the second route, where processingTaskIds can still block it.
   */
  public static void openTask(PaintingTaskFragment fragment, PaintingTaskBrief task) {
    if (FeatureFlags.isDetailRouteEnabled() && fragment.canOpenDetail
        && task.getExecuteStatus() != ExecuteStatus.Processing) {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
        activity.getSupportFragmentManager();
        showTaskDetailDialog(fragment, task.getId());
        return;
      }
    } else {
      FragmentActivity activity = fragment.getActivity();
      if (activity != null) {
        String taskId = task.getId();
        if (fragment.processingTaskIds.contains(taskId)) {
          LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG);
        } else {
          // The call forces the lazy view model into existence before BannerThemes' static task
          // key is read. Its return value is not kept.
          fragment.getDailyViewModel();
          String briefId = task.getId();
          String taskKey = BannerThemes.Companion.getTaskKey();
          PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(briefId, taskKey, true, 0, false);
          if (task.isJigsaw()) {
            String jigsawId = task.getId();
            // The landscape flag is read, but the result is not passed on. JigsawLauncher gets
            // only the activity, the id and the source.
            task.getJigsawIsLandscape();
            JigsawLauncher.start(activity, jigsawId, "module_detail");
            return;
          }
          if (FeatureFlags.isAltRouteEnabled()) {
            LoginHelper.startLogin(activity, task.getId(), "module_detail");
            return;
          }
          Intent intent = PaintingTaskActivity.createIntent(activity, task, "module_detail");
          intent.putExtra("daily_date", task.getDate());
          // Goes through startFragmentActivity, so a null intent starts nothing.
          startFragmentActivity(fragment, intent);
        }
      }
    }
  }

  /**
   * Expands the app bar when present and jumps to the first row without animation. It does nothing
   * before the list view exists.
   */
  @Override
  public final void scrollToTop() {
    if (this.taskList == null) {
      return;
    }
    AppBarLayout appBar = this.appBarLayout;
    if (appBar != null) {
      appBar.setExpanded(true);
    }
    this.taskList.scrollToPosition(0);
  }

  @NotNull
  public final ArrayList getAllTasks() {
    ArrayList list = new ArrayList<>();
    PaintingTaskBrief brief = selectedTask;
    if (brief != null) {
      list.add(brief);
    }
    Resource resource = (Resource) getDailyViewModel().getDailyLiveData().getValue();
    if (resource != null) {
      PagedList pagedList = (PagedList) resource.data;
      if (pagedList != null) {
        list.addAll(pagedList.snapshot());
      }
    }
    return list;
  }

  /**
   * Every call goes through the lazy holder, so callers that discard the result still force the
   * model to be created.
   */
  public final BannerThemes getDailyViewModel() {
    return (BannerThemes) this.viewModel.getValue();
  }

  /**
   * Returns true only when the enter-ad feature is on or ignoreRemote is set, an activity is
   * attached, and the id is in the stored set of tasks that already showed the enter ad. For
   * example, with the feature off and ignoreRemote false, it returns false without reading
   * preferences.
   */
  public final boolean isEnterAdShown(@NotNull String taskId, boolean ignoreRemote) {
    if (!BooleanConstants.enterAdEnabled && !ignoreRemote) {
      return false;
    }
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return false;
    }
    return PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains(taskId);
  }

  /**
   * Asks the task store to cache the task by id, using the application object. It is a no-op when
   * no activity is attached.
   */
  public final void preloadTaskAd(@NotNull String taskId) {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    getDailyViewModel();
    PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
    Application application = activity.getApplication();
    PaintingTaskManager.PaintingTaskStore.cacheTaskById(application, taskId);
  }

  /**
   * Clears the preview to transparent and shows the animation view right away. The actual load is
   * posted to the preview's queue as an ImageLoadRunnable, so it runs later on the UI thread. The
   * load is skipped when there is no preview view or the activity is no longer alive.
   */
  public final void loadPreviewImage(@NotNull Activity activity, boolean unlocked, @NotNull String uri) {
    AppCompatImageView preview = this.previewImage;
    if (preview != null) {
      preview.setImageResource(android.R.color.transparent);
    }
    View animation = this.animationView;
    if (animation != null) {
      animation.setVisibility(View.VISIBLE);
    }
    if (this.previewImage == null) {
      return;
    }
    if (!ContextUtils.isActivityAlive(activity)) {
      return;
    }
    View target = this.previewImage;
    if (target != null) {
      target.post(new ImageLoadRunnable(activity, this, uri, unlocked));
    }
  }

  /**
   * A pull on the list asked for a reload (ActionDispatcher kind 14 then refreshes the daily
   * module): the pull indicator is put away, the list keeps showing until the new one arrives.
   */
  public final void reloadTasks() {
    if (this.refreshLayout != null) {
      this.refreshLayout.setRefreshing(false);
    }
  }

  /** Set once the "open_today_task" argument opened today's picture, so a reload does not open it again. */
  public boolean todayTaskOpened;

  /**
   * Scrolls the list to the first picture of the given date (a blank id is a title row and is
   * skipped), as a date picked in the calendar does. A null date or no match does nothing.
   */
  public final void scrollToDate(@Nullable String date) {
    if (date == null || this.paintingTaskAdapter == null || this.taskList == null) {
      return;
    }
    // Items are scanned in adapter order, so when several rows share a date, the earliest
    // non-title row wins.
    PagedList<PaintingTaskBrief> currentList = this.paintingTaskAdapter.getCurrentList();
    if (currentList == null) {
      return;
    }
    for (int i = 0; i < currentList.size(); i++) {
      PaintingTaskBrief brief = currentList.get(i);
      if (brief != null && date.equals(brief.getDate()) && !TextUtils.isEmpty(brief.getId())) {
        this.taskList.scrollToPosition(i);
        return;
      }
    }
  }

  /**
   * GONE rather than INVISIBLE, so the hidden loader takes up no layout space.
   */
  public final void setLoadingAdVisible(boolean isShown) {
    this.loadingAdView.setVisibility(isShown ? View.VISIBLE : View.GONE);
  }

  /**
   * Each call builds a fresh CalendarFragment and sets the static shown flag. Under the daily page
   * flags, the calendar starts at the first listed task's date. A date listener is attached, a
   * non-blank defaultDateStr preselects that date, and the dialog is shown on the child manager
   * only while the fragment is added. The guide and the calendar icon pass an empty string, which
   * leaves the selection to the dialog.
   */
  public final void showCalendar(String defaultDateStr) {
    CalendarFragment.shown = true;
    this.calendarDialog = new CalendarFragment();
    if (FeatureFlags.isDailyPageEnabled() || FeatureFlags.isNewDailyPageEnabled()) {
      CalendarFragment dialog = this.calendarDialog;
      if (dialog != null) {
        PagedList currentList = this.paintingTaskAdapter != null
            ? this.paintingTaskAdapter.getCurrentList() : null;
        PaintingTaskBrief firstBrief;
        String firstDate;
        if (currentList != null
            && (firstBrief = (PaintingTaskBrief) CollectionsKt.firstOrNull(currentList.snapshot())) != null) {
          firstDate = firstBrief.getDate();
        } else {
          firstDate = null;
        }
        // Starts the calendar at the date of the first listed task
        if (firstDate != null && !StringsKt.isBlank(firstDate)) {
          Date date = null;
          try {
            // Parses with the default locale. An unparsable date leaves date null, which gives a
            // timestamp of 0 and keeps the dialog's own start date. The stored form yyyy.M.d drops
            // the zero padding that yyyy-MM-dd had.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(firstDate);
          } catch (Exception ignored) {
          }
          long timestamp;
          if (date != null) {
            timestamp = date.getTime();
          } else {
            timestamp = 0L;
          }
          // A parsed date at or before the epoch also gives a timestamp that is not positive, so
          // it is ignored too.
          if (timestamp > 0L) {
            dialog.startDate = CommonUtils.formatDate(timestamp, "yyyy.M.d");
          }
        }
      }
    }

    CalendarFragment calendar = this.calendarDialog;
    if (calendar != null) {
      calendar.dateListener = new EventListener2() {
        @Override
        public final void onEvent(@NotNull DateParts dateParts) {
          PagedList currentList = PaintingTaskFragment.this.paintingTaskAdapter.getCurrentList();
          if (currentList == null) {
            return;
          }
          Iterator iterator = currentList.iterator();
          int selectedIndex = 0;
          int borderIndex = -1;
          while (true) {
            if (!iterator.hasNext()) {
              selectedIndex = -1;
              break;
            }
            PaintingTaskBrief brief = (PaintingTaskBrief) iterator.next();
            if (Intrinsics.areEqual(brief.getDate(), dateParts.toDateString())
                && !StringsKt.isBlank(brief.getId())) {
              break;
            }
            selectedIndex++;
          }
          if (selectedIndex != -1) {
            // Without the daily page flags, the list just animates to the match. With them, a Done
            // task opens its detail dialog on the child manager, expanding the app bar only for
            // index 0 and collapsing it otherwise. Any other status scrolls to the match and moves
            // the highlight border.
            if (!FeatureFlags.isDailyPageEnabled() && !FeatureFlags.isNewDailyPageEnabled()) {
              PaintingTaskFragment.this.taskList.smoothScrollToPosition(selectedIndex);
            } else {
              PaintingTaskBrief selected = (PaintingTaskBrief) currentList.get(selectedIndex);
              if ((selected != null ? selected.getExecuteStatus() : null) == ExecuteStatus.Done) {
                AppBarLayout appBar = PaintingTaskFragment.this.appBarLayout;
                if (appBar != null) {
                  appBar.setExpanded(selectedIndex == 0);
                }
                if (PaintingTaskFragment.this.isAdded()) {
                  Object item = currentList.get(selectedIndex);
                  Intrinsics.checkNotNull(item);
                  TaskDetailDialog detailDialog = TaskDetailDialog.Companion.newInstance(
                      ((PaintingTaskBrief) item).getId(), (PaintingTaskBrief) currentList.get(selectedIndex));
                  detailDialog.setCancelable(false);
                  FragmentManager childFragmentManager = PaintingTaskFragment.this.getChildFragmentManager();
                  detailDialog.show(childFragmentManager, "task_detail_dialog");
                }
              } else {
                PaintingTaskFragment.this.taskList.scrollToPosition(selectedIndex);
                DailyTaskAdapter adapter = PaintingTaskFragment.this.paintingTaskAdapter;
                // Moves the highlight border to the selected task
                if (selectedIndex > 0) {
                  List items = adapter.getCurrentList();
                  if (items != null) {
                    int taskIndex = 0;
                    for (PaintingTaskBrief brief : (List<PaintingTaskBrief>) items) {
                      if (brief.getShowBorder()) {
                        borderIndex = taskIndex;
                        break;
                      }
                      taskIndex++;
                    }
                  }
                  // borderIndex > 0 means an old border at index 0 is never cleared, and nothing
                  // is cleared when the border already sits on the selection. Example: border at
                  // 3, pick 5. Item 3 loses its border and is redrawn, then item 5 gains it. A
                  // pick at index 0 skips the whole border step.
                  if (borderIndex > 0 && borderIndex != selectedIndex) {
                    PagedList<PaintingTaskBrief> briefs = adapter.getCurrentList();
                    PaintingTaskBrief previousBriefWithBorder;
                    if (briefs != null) {
                      previousBriefWithBorder = (PaintingTaskBrief) CollectionsKt.getOrNull(briefs, borderIndex);
                    } else {
                      previousBriefWithBorder = null;
                    }
                    if (previousBriefWithBorder != null) {
                      previousBriefWithBorder.setShowBorder(false);
                    }
                    adapter.notifyItemChanged(borderIndex);
                  }
                  PagedList<PaintingTaskBrief> taskBriefs = adapter.getCurrentList();
                  PaintingTaskBrief selectedBrief = null;
                  if (taskBriefs != null) {
                    selectedBrief = (PaintingTaskBrief) CollectionsKt.getOrNull(taskBriefs, selectedIndex);
                  }
                  if (selectedBrief != null) {
                    selectedBrief.setShowBorder(true);
                  }
                  adapter.notifyItemChanged(selectedIndex);
                }
              }
            }
            // Reached only after a match. Allowing state loss lets the dismiss go through even
            // after the fragment's state was saved.
            CalendarFragment shownCalendar = PaintingTaskFragment.this.calendarDialog;
            if (shownCalendar != null) {
              shownCalendar.dismissAllowingStateLoss();
            }
          }
        }
      };
    }

    if (defaultDateStr != null && !StringsKt.isBlank(defaultDateStr)) {
      CalendarFragment dateCalendar = this.calendarDialog;
      if (dateCalendar != null) {
        dateCalendar.selectedDate = defaultDateStr;
      }
    }

    if (this.isAdded()) {
      DialogFragment calendarToShow = this.calendarDialog;
      if (calendarToShow != null) {
        calendarToShow.show(this.getChildFragmentManager(), "calendar");
      }
    }
  }

  /**
   * Adds the id to the stored enter-ad set, writes the set back, and asks for a cloud sync of
   * preferences or a login prompt. It is skipped without an activity. When the enter-ad feature is
   * off and ignoreRemote is false, it still records the id if the remote continue-ad switch is on.
   * A duplicate id leaves the set unchanged, but the write and sync still happen.
   */
  public final void markEnterAdShown(@NotNull String taskId, boolean ignoreRemote) {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    if (!BooleanConstants.enterAdEnabled && !ignoreRemote) {
      if (!FirebaseRemoteConfigManager.Companion.getInstance(activity).isContinueAdEnabled()) {
        return;
      }
    }
    HashSet set = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");
    set.add(taskId);
    PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", set);
    CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference");
  }

  /**
   * Unlock path through RewardedAdManager's unlock slot. onRewarded sets rewardFlag and onAdClosed
   * reads it, so the task opens only when the ad closes after granting a reward. Closing without a
   * reward only hides the loader and shows the unlock dialog. The activity must be a
   * FragmentActivity, or the cast fails.
   */
  public final void unlockWithRewardedAd(@NotNull Activity activity, @NotNull PaintingTaskBrief task) {
    SerializableBoolean rewardFlag = new SerializableBoolean();
    FragmentActivity parentActivity = (FragmentActivity) activity;
    NativeAdManager.AdCallback callback = new NativeAdManager.AdCallback() {
      @Override
      public final void onAdClosed() {
        PaintingTaskFragment.this.setLoadingAdVisible(false);
        DialogHelper.showDialog(parentActivity, "unlock", false, 12);
        if (rewardFlag.value) {
          openTask(PaintingTaskFragment.this, task);
        }
      }

      @Override
      public final void onRewarded(int amount, @Nullable String type) {
        rewardFlag.value = true;
        // Recording the enter ad here means a later isEnterAdShown for this id can return true.
        PaintingTaskFragment.this.markEnterAdShown(task.getId(), false);
        AdConfig2.recordAdShown(getUnlockAdPlacement(PaintingTaskFragment.this, task));
      }

      @Override
      public final void onAdShown() {
        EventLogger.logEvent("theme_pic");
      }
    };
    // When the ad is ready it is shown at once. Otherwise a dialog and the loading view appear
    // while a timer polls with the same listener.
    if (RewardedAdManager.isReady("unlock")) {
      RewardedAdManager.setListener(callback, "unlock");
      RewardedAdManager.show("unlock");
      EventLogger.logEvent("RewardVideo_SpecialCard_show");
    } else {
      DialogHelper.showDialog(activity, "unlock", false, 12);
      RewardedAdManager.setListener(callback, "unlock");
      // Waits up to seven seconds for the ad to become ready
      new CountDownTimer(7000L, 700L) {
        @Override
        public final void onFinish() {
          // If the fragment is no longer resumed when the wait ends, only the loading view is
          // hidden and nothing is shown.
          PaintingTaskFragment.this.setLoadingAdVisible(false);
          if (!PaintingTaskFragment.this.isResumed()) {
            return;
          }
          if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
          } else {
            ToastHelper.Companion.makeText(parentActivity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
          }
          cancel();
        }

        @Override
        public final void onTick(long millisUntilFinished) {
          // Skip this tick while the fragment is not resumed; polling continues.
          if (!PaintingTaskFragment.this.isResumed()) {
            return;
          }
          if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            PaintingTaskFragment.this.setLoadingAdVisible(false);
            // cancel stops any later ticks and onFinish, so a ready ad is shown only once.
            cancel();
          }
        }
      }.start();
      // Ticks are delivered later through the timer's handler, so this line shows the loader
      // before any tick can hide it again.
      setLoadingAdVisible(true);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result code of -1 equals Activity.RESULT_OK. Any other result leaves pendingTask in place.
    if (resultCode == -1 && requestCode == 104) {
      PaintingTaskBrief task = this.pendingTask;
      if (task == null) {
        return;
      }
      this.pendingTask = null;
      openTask(this, task);
    }
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Activity parentActivity = getActivity();
    if (parentActivity == null) {
      // Written as throw so the compiler treats this path as ending here. sneakyThrow itself
      // always throws.
      throw sneakyThrow(new Exception("Invalid activity"));
    }
    LiveData subscribedData = (subscriptionViewModel = new ViewModelProvider(this).get(BillingViewModel.class)).subscriptionState;
    final class SubscriptionChangedHandler extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object value) {
        Boolean subscribed = (Boolean) value;
        PaintingTaskFragment.this.isSubscribed = subscribed;
        PaintingTaskFragment.this.paintingTaskAdapter.subscribed = subscribed;
        // The whole list is redrawn, because the subscribed flag is not tied to any one row.
        PaintingTaskFragment.this.paintingTaskAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
      }

      public SubscriptionChangedHandler() {
        super(1);
      }
    }
    subscribedData.observe(this, new LambdaObserver(new SubscriptionChangedHandler()));

    Application application = parentActivity.getApplication();
    ViewModelProvider.AndroidViewModelFactory taskListFactory = new ViewModelProvider.AndroidViewModelFactory(application);
    LiveData unlockTasks = (taskListViewModel = new ViewModelProvider(this, taskListFactory).get(PuzzleViewModel.class)).getUnlockTaskInfoLiveData();
    final class UnlockTasksChangedHandler extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object value) {
        List list = (List) value;
        // The same list reference goes to both the field and the adapter setter.
        PaintingTaskFragment.this.unlockTaskInfos = list;
        PaintingTaskFragment.this.paintingTaskAdapter.setUnlockTaskInfos(PaintingTaskFragment.this.unlockTaskInfos);
        return Unit.INSTANCE;
      }

      public UnlockTasksChangedHandler() {
        super(1);
      }
    }
    unlockTasks.observe(this, new LambdaObserver(new UnlockTasksChangedHandler()));

    Application unlockApplication = parentActivity.getApplication();
    ViewModelProvider.AndroidViewModelFactory unlockFactory = new ViewModelProvider.AndroidViewModelFactory(unlockApplication);
    unlockViewModel = new ViewModelProvider(this, unlockFactory).get(DiamondViewModel.class);

    Application adApplication = parentActivity.getApplication();
    AdTicketViewModelFactory adFactory = new AdTicketViewModelFactory(adApplication);
    adViewModel = new ViewModelProvider(this, adFactory).get(AdTicketViewModel.class);

    LiveData processingIds = new ViewModelProvider(this).get(PuzzleDetailViewModel.class).getProcessingIds();
    final class ProcessingIdsChangedHandler extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object value) {
        Set set = (Set) value;
        // Clearing before adding makes the set an exact copy of the latest value, so ids that
        // finished processing drop out.
        PaintingTaskFragment.this.processingTaskIds.clear();
        PaintingTaskFragment.this.processingTaskIds.addAll(set);
        return Unit.INSTANCE;
      }

      public ProcessingIdsChangedHandler() {
        super(1);
      }
    }
    processingIds.observe(this, new LambdaObserver(new ProcessingIdsChangedHandler()));

    Application hintApplication = parentActivity.getApplication();
    ViewModelProvider.AndroidViewModelFactory hintFactory = new ViewModelProvider.AndroidViewModelFactory(hintApplication);
    LiveData hintState = new ViewModelProvider(this, hintFactory).get(HintRewardViewModel.class).hintState;
    final class HintStateChangedHandler extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object value) {
        Boolean state = (Boolean) value;
        // Only stored on the adapter, with no redraw requested, so visible rows pick it up when
        // they are next bound.
        PaintingTaskFragment.this.paintingTaskAdapter.hintRewardState = state;
        return Unit.INSTANCE;
      }

      public HintStateChangedHandler() {
        super(1);
      }
    }
    hintState.observe(this, new LambdaObserver(new HintStateChangedHandler()));
  }

  @Override
  @Nullable
  public final View onCreateView(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_paint_color_daily, container, false);
  }

  @Override
  public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (FeatureFlags.isColorizeDailyEnabled()) {
      EventLogger.logEvent("ColorizeDaily_onCreate");
    } else {
      EventLogger.logEvent("Daily_Page_onCreate");
    }
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    // The calendar guide shows while its stored flag is unset. Confirming it opens the calendar
    // with no preselected date, and cancel or dismiss do nothing.
    if (FeatureFlags.isCalendarGuideEnabled()
        && !PreferenceUtils.getBoolean(activity, "prefAlreadyShowCalendarGuideDialog", false)) {
      CalendarGuideDialog guideDialog = new CalendarGuideDialog();
      Bundle guideArguments = new Bundle();
      guideArguments.putInt("marginStart", 0);
      guideDialog.setArguments(guideArguments);
      guideDialog.dismissListener = new DialogCallback() {
        @Override
        public final void onConfirm() {
          PaintingTaskFragment.this.showCalendar("");
        }

        @Override
        public final void onCancel() {
        }

        @Override
        public final void onDismiss() {
        }
      };
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      guideDialog.show(supportFragmentManager, "calendar_guide");
    }

    // The daily guide is not cancelable and is given an EmptyCallback as its listener.
    if (FeatureFlags.isDailyPageEnabled() && !PreferenceUtils.getBoolean(activity, "prefAlreadyShowDailyGuide", false)) {
      EmptyCallback guideCallback = new EmptyCallback();
      DailyGuideDialogFragment dailyGuide = new DailyGuideDialogFragment();
      dailyGuide.dialogListener = guideCallback;
      dailyGuide.setCancelable(false);
      Bundle guideArguments = new Bundle();
      guideArguments.putInt("marginStart", 0);
      dailyGuide.setArguments(guideArguments);
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      dailyGuide.show(supportFragmentManager, "daily_guide");
    }

    if (FeatureFlags.isCalendarEntryEnabled()) {
      Bundle arguments = getArguments();
      // An open_calendar_dialog argument opens the calendar right away, preselecting today.
      if (arguments != null && arguments.getBoolean("open_calendar_dialog", false)) {
        showCalendar(CommonUtils.getTodayString());
      }
      // Each lookup by name may return null, in which case its click binding or animation is
      // skipped.
      View calendarEntry = StringBuilders.findViewByName(activity, getResources(), "calendar_entry", "id", view);
      if (calendarEntry != null) {
        final class CalendarEntryClickHandler extends Lambda implements Function1 {
          @Override
          public final Object invoke(Object clicked) {
            EventLogger.logEvent("Daily_Calendar_onClick");
            String today = CommonUtils.getTodayString();
            PaintingTaskFragment.this.showCalendar(today);
            return Unit.INSTANCE;
          }

          public CalendarEntryClickHandler() {
            super(1);
          }
        }
        ClickUtils.bindClick(calendarEntry, new CalendarEntryClickHandler());
      }
      View enterButton = StringBuilders.findViewByName(activity, getResources(), "iv_enter", "id", view);
      if (enterButton != null) {
        final class BannerClickHandler extends Lambda implements Function1 {
          @Override
          public final Object invoke(Object clicked) {
            EventLogger.logEvent("Daily_Banner_onClick");
            String today = CommonUtils.getTodayString();
            PaintingTaskFragment.this.showCalendar(today);
            return Unit.INSTANCE;
          }

          public BannerClickHandler() {
            super(1);
          }
        }
        ClickUtils.bindClick(enterButton, new BannerClickHandler());
      }
      View clickButton = StringBuilders.findViewByName(activity, getResources(), "iv_click_button", "id", view);
      if (clickButton != null) {
        // Pulsing scale animation on the click button
        Animation animation = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F,
            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(800L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        clickButton.startAnimation(animation);
      }
    }

    this.taskList = (RecyclerView) view.findViewById(R.id.task_list);
    // The stored rewarded dates replace whatever the new adapter held.
    this.paintingTaskAdapter = new DailyTaskAdapter(activity);
    if (FeatureFlags.isDailyListEnabled()) {
      getDailyViewModel();
      List cachedTasks = BannerThemes.getRewardedDates(activity);
      this.paintingTaskAdapter.rewardedDates.clear();
      this.paintingTaskAdapter.rewardedDates.addAll(cachedTasks);
    }
    this.paintingTaskAdapter.taskClickListener = this.itemClickListener;
    int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin);
    // Spacing comes from the half item margin in resources, with zero for the second value.
    this.taskList.addItemDecoration(new GridSpacingItemDecoration(2, 0, dimensionPixelSize));
    this.taskList.setAdapter(this.paintingTaskAdapter);
    this.taskList.getLayoutManager();
    this.taskList.addOnScrollListener(new TaskListScrollListener(this));
    getDailyViewModel();

    // Placeholder items shown before the daily list is loaded
    ArrayList<PaintingTaskBrief> list = new ArrayList<>();
    Date date = new Date();
    Locale locale = Locale.getDefault();
    String formattedDate = new SimpleDateFormat("yyyy-MM-dd", locale).format(date);
    // Every placeholder carries today's date. With the daily list flag off, one invalid_id tile
    // comes first. Then come one blank-id row, which is a title row that date lookups skip, and
    // ten invalid_id tiles. So flag on gives 11 rows and flag off gives 12.
    if (!FeatureFlags.isDailyListEnabled()) {
      list.add(new PaintingTaskBrief("invalid_id", null, null, null, null, null, null, null, null, null, 0, formattedDate, 0,
          0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, 0L, -2050, 2097151, null));
    }
    list.add(new PaintingTaskBrief("", null, null, null, null, null, null, null, null, null, 0, formattedDate, 0, 0, 0, 0,
        null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L,
        -2050, 2097151, null));
    for (int placeholderIndex = 0; placeholderIndex < 10; placeholderIndex++) {
      list.add(new PaintingTaskBrief("invalid_id", null, null, null, null, null, null, null, null, null, 0, formattedDate, 0,
          0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, 0L, -2050, 2097151, null));
    }
    // Tablets get four columns and phones two. PaintingSpanSizeLookup decides how many columns
    // each row spans. Orientation 1 is RecyclerView's vertical constant.
    int spanCount = IntentUtils.isTablet(getContext()) ? 4 : 2;
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
    layoutManager.setOrientation(1);
    layoutManager.setSpanSizeLookup(new PaintingSpanSizeLookup(this));
    this.taskList.setLayoutManager(layoutManager);
    // Fills the grid before any paged data arrives. The observer below then receives the daily
    // data.
    this.paintingTaskAdapter.setItems(list);

    LiveData dailyData = getDailyViewModel().getDailyLiveData();
    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    PagedListObserver pagedListObserver = new PagedListObserver(this, activity);
    // Observed with the view's lifecycle owner, so the observer is dropped when the view is
    // destroyed and a new one is attached with the next view.
    dailyData.observe(viewLifecycleOwner, new LambdaObserver(pagedListObserver));

    SwipeRefreshLayout layout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
    this.refreshLayout = layout;
    if (layout != null) {
      layout.setOnRefreshListener(new ActionDispatcher(this, 14));
    }
    this.loadingAdView = (LoadingView) view.findViewById(R.id.loading_ad);
    // Written on every view creation, not only the first.
    PreferenceUtils.putBoolean(activity, "prefAlreadyShowDailyPage", true);
    if (FeatureFlags.isDailyListEnabled()) {
      this.previewImage = (AppCompatImageView) StringBuilders.findViewByName(activity, getResources(), "iv_preview", "id", view);
      this.lockIcon = (AppCompatImageView) StringBuilders.findViewByName(activity, getResources(), "iv_lock", "id", view);
      this.animationView = (AppCompatImageView) StringBuilders.findViewByName(activity, getResources(), "animation_view", "id", view);
      this.progressText = (AppCompatTextView) StringBuilders.findViewByName(activity, getResources(), "tv_progress", "id", view);
      this.progressIcon = (AppCompatImageView) StringBuilders.findViewByName(activity, getResources(), "iv_progress", "id", view);
      View preview = this.previewImage;
      if (preview != null) {
        preview.setOnClickListener(new ClickDispatcher4(this, 7));
      }
      View lock = this.lockIcon;
      if (lock != null) {
        lock.setOnClickListener(new HeaderClickListener(this, 10));
      }
    }

    // When neither daily page flag is on, appBarLayout stays null and the calendar icon gets no
    // handler.
    if (FeatureFlags.isDailyPageEnabled() || FeatureFlags.isNewDailyPageEnabled()) {
      this.appBarLayout = (AppBarLayout) StringBuilders.findViewByName(activity, activity.getResources(), "view_app_bar", "id", view);
      AppCompatImageView calendarIcon = (AppCompatImageView) StringBuilders.findViewByName(activity, activity.getResources(),
          "iv_calendar", "id", view);
      if (calendarIcon != null) {
        final class CalendarIconClickHandler extends Lambda implements Function1 {
          @Override
          public final Object invoke(Object clicked) {
            PaintingTaskFragment.this.showCalendar("");
            EventLogger.logEvent("Daily_Calendar_onClick");
            return Unit.INSTANCE;
          }

          public CalendarIconClickHandler() {
            super(1);
          }
        }
        ClickUtils.bindClick(calendarIcon, new CalendarIconClickHandler());
      }
    }

    // These writes come after the guide checks above, so a guide can still show on this visit but
    // not on later ones.
    if (FeatureFlags.isCalendarGuideShownEnabled()) {
      PreferenceUtils.putBoolean(activity, "prefAlreadyShowCalendarGuideDialog", true);
    }

    if (FeatureFlags.isDailyGuideShownEnabled()) {
      PreferenceUtils.putBoolean(activity, "prefAlreadyShowDailyGuide", true);
    }
  }

  /**
   * Same flow as unlockWithRewardedAd, but through AdManager across the shared reward tasks. It
   * shows the ad at once when any is ready, or else starts the ad chain and polls on the same
   * seven-second timer. onAdClosed restarts the ad chain whether or not a reward was earned. Each
   * ad stage logs its own event tagged with an adType.
   */
  public final void unlockTaskWithReward(@NotNull Activity activity, @NotNull PaintingTaskBrief task) {
    SerializableBoolean rewardFlag = new SerializableBoolean();
    FragmentActivity parentActivity = (FragmentActivity) activity;
    NativeAdManager.AdCallback callback = new NativeAdManager.AdCallback() {
      @Override
      public final void onAdClosed() {
        PaintingTaskFragment.this.setLoadingAdVisible(false);
        AdManager.startAdChain(AdManager.INSTANCE, parentActivity, "unlock", PaintingTaskListFragment.rewardTasks);
        // The task opens only when onRewarded ran before the close. Either way, the outcome is
        // logged as a separate event.
        if (rewardFlag.value) {
          openTask(PaintingTaskFragment.this, task);
          Bundle bundle = BundleFactory.bundleOf("adType", "admob");
          EventLogger.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
        } else {
          Bundle bundle = BundleFactory.bundleOf("adType", "admob");
          EventLogger.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded");
        }
      }

      @Override
      public final void onAdFailed(@Nullable String error) {
        Bundle bundle = new Bundle();
        bundle.putString("result", "fail");
        bundle.putString("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
      }

      @Override
      public final void onAdLoaded(@Nullable Object ad) {
        Bundle bundle = new Bundle();
        bundle.putString("result", "success");
        bundle.putString("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
      }

      @Override
      public final void onRewarded(int amount, @Nullable String type) {
        rewardFlag.value = true;
        PaintingTaskFragment.this.markEnterAdShown(task.getId(), false);
        AdConfig2.recordAdShown(getUnlockAdPlacement(PaintingTaskFragment.this, task));
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Finish");
      }

      @Override
      public final void onAdShown() {
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Show");
        EventLogger.logEvent("theme_pic");
      }
    };
    List<RewardTask> rewardTasks = PaintingTaskListFragment.rewardTasks;
    if (AdManager.isAnyAdReady(activity, rewardTasks)) {
      AdManager.showAd(activity, "unlock", ModuleDetailActivity.unlockAdLocations, callback);
      EventLogger.logEvent("RewardVideo_SpecialCard_show");
    } else {
      AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", rewardTasks);
      ((NativeAdManager.LoaderHolder) null).loader.showNativeAd(activity,
          AdManager.getAdId("admob_native_ad_enter_detail_sepcial"), false);
      // Waits up to seven seconds for the ad to become ready
      new CountDownTimer(7000L, 700L) {
        @Override
        public final void onFinish() {
          PaintingTaskFragment.this.setLoadingAdVisible(false);
          if (!PaintingTaskFragment.this.isResumed()) {
            return;
          }
          if (AdManager.isAnyAdReady(parentActivity, PaintingTaskListFragment.rewardTasks)) {
            AdManager.showAd(parentActivity, "unlock", ModuleDetailActivity.unlockAdLocations, callback);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
          } else {
            ToastHelper.Companion.makeText(parentActivity, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
          }
          cancel();
        }

        @Override
        public final void onTick(long millisUntilFinished) {
          // Skip this tick while the fragment is not resumed; polling continues.
          if (!PaintingTaskFragment.this.isResumed()) {
            return;
          }
          if (AdManager.isAnyAdReady(parentActivity, PaintingTaskListFragment.rewardTasks)) {
            // Shown with ModuleDetailActivity's unlock locations and the same callback, so the
            // reward and close rules above apply here too.
            AdManager.showAd(parentActivity, "unlock", ModuleDetailActivity.unlockAdLocations, callback);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            PaintingTaskFragment.this.setLoadingAdVisible(false);
            cancel();
          }
        }
      }.start();
      setLoadingAdVisible(true);
    }
  }

  /**
   * Logs the call, passes the intent to BrandSafetyUtils.detectAdClick, then starts it from the
   * given fragment. A null intent starts nothing, though the log line is still written.
   */
  public static void startFragmentActivity(Fragment fragment, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "bolts");
    fragment.startActivity(intent);
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked because of erasure, so the original Throwable is thrown as-is.
    // The RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
