/*
 * Lists past events in a single-column RecyclerView through EventHistoryAdapter and opens the one
 * the user taps. The "is_puzzle" argument, set by the nested factory, fixes the adapter mode, the
 * analytics type and which EventListViewModel list onResume observes. A tap logs an analytics
 * event. If DebugConfig.enabled is set and the shared ad loader can show, the tap shows the
 * loading view and starts an ad with an EventHandler; otherwise it calls showEventDetail directly.
 * showEventDetail first checks four special Event values, each opening its own dialog fragment,
 * and then launches an activity chosen by the item's numeric type. The ad loader's timer flag
 * follows onPause and onResume, and the timer is cancelled when the view is destroyed.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.BackKeyDismissListener;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.EventHandler;
import com.ixvonix.lib.EventListViewModel;
import com.ixvonix.lib.EventListViewModelFactory;
import com.ixvonix.lib.StateObserver;
import com.ixvonix.lib.StateObserver2;
import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.activity.BadgeEventActivity.Companion;
import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Event;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class EventHistoryDialog extends BaseDialogFragment {

  /**
   * Assigned in onViewCreated; any guarded read before that, or after an early return there,
   * throws UninitializedPropertyAccessException.
   */
  public RecyclerView recyclerView;

  public LoadingView loadingView;

  public EventHistoryAdapter adapter;

  /**
   * Read from the "is_puzzle" argument; false means card mode.
   */
  public boolean isPuzzle;

  /**
   * Resolved once, when the dialog object is constructed, from the shared event ad space.
   */
  @NotNull
  public AdLoader adManager = (AdLoader) AdSpaceRegistry.eventSpace.getValue();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle is called before applyDialogStyle, and both run in onCreate so they take effect
    // before the dialog itself is built.
    setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
    applyDialogStyle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because DialogFragment attaches the returned view to its dialog
    // itself.
    return inflater.inflate(R.layout.fragment_card_event_history, container, false);
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    FragmentActivity activity = getActivity();
    // Without an activity the views stay unassigned and no adapter or key listener is set.
    if (null == activity) {
      return;
    }

    // Reset first so a missing bundle or missing key falls back to card mode.
    isPuzzle = false;
    Bundle args = getArguments();
    if (null != args) {
      isPuzzle = args.getBoolean("is_puzzle", false);
    }

    View rvCardEventListView = view.findViewById(R.id.rv_card_event_list);
    Intrinsics.checkNotNullExpressionValue(rvCardEventListView,
        "view.findViewById(R.id.rv_card_event_list)");
    recyclerView = (RecyclerView) rvCardEventListView;

    View loadingView2 = view.findViewById(R.id.loading);
    Intrinsics.checkNotNullExpressionValue(loadingView2, "view.findViewById(R.id.loading)");
    loadingView = (LoadingView) loadingView2;

    EventHistoryAdapter eventHistoryAdapter = new EventHistoryAdapter(activity, isPuzzle);
    // Every item click logs an analytics event, even when the activity is gone and nothing is
    // opened.
    eventHistoryAdapter.clickListener = new EventHistoryAdapter.EventClickListener() {
      @Override
      public void onItemClick(@NotNull EventItem item) {
        FragmentActivity tempActivity1 = getActivity();
        if (null != tempActivity1) {
          // The ad path needs both the debug flag and canShow(true); every other case opens the
          // detail directly with source "event".
          if (DebugConfig.enabled) {
            if (adManager.canShow(true)) {
              if (null == loadingView) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
              }
              // The loading view is made visible before the ad starts; hideLoading is the public
              // method that hides it again.
              loadingView.setVisibility(View.VISIBLE);
              adManager.show(tempActivity1,
                  new EventHandler(EventHistoryDialog.this, tempActivity1, item));
            } else {
              showEventDetail(item, "event");
            }
          } else {
            showEventDetail(item, "event");
          }
        }
        Bundle params = new Bundle();
        params.putString("eventKey", item.getId());
        params.putString("type", !isPuzzle ? "card" : "puzzle");
        params.putString("from", "more");
        EventLogger.logEvent(params, "EventPage_Event_onClick");
      }

      @Override
      public void onHeaderClick() {
        // dismissAllowingStateLoss closes the dialog without throwing if the fragment state was
        // already saved.
        dismissAllowingStateLoss();
      }
    };
    adapter = eventHistoryAdapter;
    if (null == recyclerView) {
      Intrinsics.throwUninitializedPropertyAccessException("rvCardEventList");
      throw null;
    }
    recyclerView.setAdapter(eventHistoryAdapter);

    // Span count 1 with orientation 1, which is the vertical constant, gives a single-column
    // vertical list.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 1);
    gridLayoutManager.setOrientation(1);
    if (null == recyclerView) {
      Intrinsics.throwUninitializedPropertyAccessException("rvCardEventList");
      throw null;
    }
    recyclerView.setLayoutManager(gridLayoutManager);

    Dialog dialog = getDialog();
    if (null != dialog) {
      // The factory makes the dialog non-cancelable, which turns off the default back-key cancel,
      // so key events are routed to this listener instead.
      dialog.setOnKeyListener(new BackKeyDismissListener(this));
    }
  }

  /**
   * Throws if called before onViewCreated has assigned the loading view.
   */
  public void hideLoading() {
    if (null == loadingView) {
      Intrinsics.throwUninitializedPropertyAccessException("loadingView");
      throw null;
    }
    loadingView.setVisibility(View.GONE);
  }

  /**
   * The special events are checked first, each returning after its fragment is shown; any other
   * item is routed by type, and a type matching none of the three opens nothing. A null activity
   * returns before anything opens.
   */
  public void showEventDetail(EventItem item, String from) {
    FragmentActivity parentActivity = getActivity();
    if (null == parentActivity) {
      return;
    }

    // Intrinsics.areEqual is null-safe, so an item whose event is null falls through to the type
    // checks below.
    if (Intrinsics.areEqual(item.getEvent(), Event.Companion.getPRINCESS_EVENT())) {
      FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager,
          "parentActivity.supportFragmentManager");
      String str = PrincessEventFragment.TAG;
      PrincessEventFragment newInstance = PrincessEventFragment.Factory.newInstance(item, from);
      newInstance.show(fragmentManager, "princess_event");
      return;
    }

    if (Intrinsics.areEqual(item.getEvent(), Event.Companion.getFURIOUS_RACING_EVENT())) {
      FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager,
          "parentActivity.supportFragmentManager");
      String str = FuriousRacingEventFragment.TAG;
      FuriousRacingEventFragment newInstance = FuriousRacingEventFragment.Factory.newInstance(item,
          from);
      newInstance.show(fragmentManager, "furious_racing_event");
      return;
    }

    // Unlike the other special events, this fragment is built here: it is non-cancelable and
    // carries only the from argument.
    if (Intrinsics.areEqual(item.getEvent(), Event.Companion.getSWIM_EVENT())) {
      String str = BikiniEventFragment.TAG;
      Intrinsics.checkNotNullParameter(from, "from");
      BikiniEventFragment bikiniEventFragment = new BikiniEventFragment();
      bikiniEventFragment.setCancelable(false);
      Bundle bundle = new Bundle();
      bundle.putString("from", from);
      bikiniEventFragment.setArguments(bundle);
      FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager,
          "parentActivity.supportFragmentManager");
      bikiniEventFragment.show(fragmentManager, "swim_event");
      return;
    }

    if (Intrinsics.areEqual(item.getEvent(), Event.Companion.getCONSTELLATIONS_2023())) {
      FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager,
          "parentActivity.supportFragmentManager");
      String str = ConstellationsFragment.TAG;
      ConstellationsFragment constellationsFragment = ConstellationsFragment.Factory.newInstance(item,
          from);
      constellationsFragment.show(fragmentManager, "constellations");
      return;
    }

    // The activity intents always pass the literal "event" as their source, whatever from holds.
    int type = item.getType();
    if (type == EventType.CARD.getType()) {
      Intent intent = CardEventActivity.IntentFactory.createIntent(parentActivity, item, "event");
      safeStartActivity(this, intent);
    } else if (type == EventType.PUZZLE.getType()) {
      Intent intent2 = PuzzleEventActivity.IntentFactory.createIntent(parentActivity, item, "event");
      safeStartActivity(this, intent2);
    } else if (type == EventType.BADGE.getType()) {
      Intent intent3 = Companion.createIntent(parentActivity, item, "event");
      safeStartActivity(this, intent3);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The ad loader's timer flag is cleared while the dialog is paused and set again in onResume.
    adManager.timerRunning = false;
  }

  @Override
  public void onResume() {
    super.onResume();
    adManager.timerRunning = true;
    // The ViewModel is scoped to this dialog, so each resume gets the same instance. Puzzle mode
    // observes the event item list, and card mode observes all events. The dialog is the lifecycle
    // owner, so updates stop once it is destroyed.
    if (isPuzzle) {
      FragmentActivity parentActivity = getActivity();
      if (null != parentActivity) {
        Application application = parentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
        ViewModelProvider.Factory factory = new EventListViewModelFactory(application);
        EventListViewModel eventListViewModel =
            (EventListViewModel) new ViewModelProvider(this, factory).get(EventListViewModel.class);
        eventListViewModel.getEventItemList().observe(this, new StateObserver(this, 6));
      }
    } else {
      FragmentActivity parentActivity = getActivity();
      if (null != parentActivity) {
        Application application = parentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
        ViewModelProvider.Factory factory = new EventListViewModelFactory(application);
        EventListViewModel eventListViewModel =
            (EventListViewModel) new ViewModelProvider(this, factory).get(EventListViewModel.class);
        eventListViewModel.getAllEvents().observe(this, new StateObserver2(this, 7));
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The loader lives as long as the dialog object, so its timer is cancelled here when the view
    // goes away.
    this.adManager.cancelTimer();
  }

  // Starts the activity after SafeDK's ad-click check; a null intent is ignored.
  public static void safeStartActivity(Fragment fragment, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "bolts");
    fragment.startActivity(intent);
  }

  public static final class EventHistoryDialogFactory {

    /**
     * Dialogs are always created non-cancelable, with the puzzle flag in their arguments;
     * onViewCreated reads it back from there.
     */
    @NotNull
    public static EventHistoryDialog newInstance(boolean isPuzzle) {
      EventHistoryDialog eventHistoryDialog = new EventHistoryDialog();
      eventHistoryDialog.setCancelable(false);
      Bundle bundle = new Bundle();
      String key = "is_puzzle";
      bundle.putBoolean(key, isPuzzle);
      eventHistoryDialog.setArguments(bundle);
      return eventHistoryDialog;
    }
  }

  /**
   * Simple class name, usable as the fragment tag when showing this dialog.
   */
  public static final String TAG = EventHistoryDialog.class.getSimpleName();
}
