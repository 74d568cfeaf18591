/*
 * Racing event dialog that chooses one of two layouts depending on whether all event tasks are
 * finished, read once in onCreateView into isAllTasksFinished. onViewCreated then gets an
 * EasterViewModel through a TaskViewModelFactory and observes its task list through
 * PreviewObserver and PreviewLoader. The loader shows a preview only in the finished state. The
 * view also wires the go button to close handling and logs which variant was shown. The flag must
 * be set before the observer is registered, because the loader reads it on every update.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.EasterViewModel;
import com.ixvonix.lib.TaskViewModelFactory;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.FuriousRacingEventInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RacingEventDialogFragment extends BaseDialogFragment {

  public static final int DEFAULT_POSITION = 0;

  /**
   * Written in onCreateView and read by PreviewLoader on each list update.
   */
  public boolean isAllTasksFinished;
  public AppCompatTextView goTextView;

  @Nullable
  public RacingEventCallback callback;

  @Override public final void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyDialogStyle();
  }

  @Nullable @Override
  public final View onCreateView(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The event state is read again each time the view is created, so a recreated dialog can
    // switch layouts.
    isAllTasksFinished =
        FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo().isFinishedAllTasks();
    View inflateView = inflater.inflate(isAllTasksFinished ?
            R.layout.dialog_furious_racing_event_finish_all
            : R.layout.dialog_furious_racing_event_finish,
        container);
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        WindowUtils.setupDialogWindow(0, window, 1);
      }
    }
    return inflateView;
  }

  @Override public final void onViewCreated(@NotNull View view,
      @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    View tvGo = view.findViewById(R.id.tv_go);
    // Throws if the layout lacks tv_go. Both layouts are expected to have it.
    Intrinsics.checkNotNullExpressionValue(tvGo, "view.findViewById(R.id.tv_go)");
    goTextView = (AppCompatTextView) tvGo;

    Activity parentActivity = getActivity();
    if (parentActivity == null) {
      return;
    }
    Application application = parentActivity.getApplication();
    Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
    TaskViewModelFactory taskViewModelFactory =
        new TaskViewModelFactory(application, "4BDahcVw_g");
    ViewModelProvider viewModelProvider =
        new ViewModelProvider(this, taskViewModelFactory);
    EasterViewModel easterViewModel =
        viewModelProvider.get(EasterViewModel.class);
    LiveData resourceOfPagedList = easterViewModel.getTaskListResource();
    PreviewLoader repoTrigger = new PreviewLoader(this, view);
    // The fragment is the lifecycle owner, so updates arrive only while it is at least started,
    // and the observer is removed when it is destroyed.
    resourceOfPagedList.observe(this, new PreviewObserver(repoTrigger));
    goTextView.setOnClickListener(new CloseClickListener(this, 26));

    if (isAllTasksFinished) {
      // The logged event names the variant: gift dialog when all tasks are finished, unlock dialog
      // otherwise.
      EventLogger.logEvent("RacingEvent_GiftDialog_show");
    } else {
      EventLogger.logEvent("RacingEvent_UnlockDialog_show");
    }
  }

  public interface RacingEventCallback {
    void onFinished();
  }
}
