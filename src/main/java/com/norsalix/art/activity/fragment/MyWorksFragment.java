package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ixvonix.lib.AchievementBadgeAdapter;
import com.ixvonix.lib.AchievementsViewModel;
import com.ixvonix.lib.AchievementsViewModelFactory;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.ClickHandler2;
import com.ixvonix.lib.ClickHandler5;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FontUtils;
import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.LoginCallback2;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.MyWorksClickListener;
import com.ixvonix.lib.MyWorksObserverDispatcher;
import com.ixvonix.lib.MyWorksViewModel;
import com.ixvonix.lib.MyWorksViewModelFactory;
import com.ixvonix.lib.PagerTabClickListener;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ProgressState;
import com.ixvonix.lib.StateObserver2;
import com.ixvonix.lib.SwitchClickListener;
import com.ixvonix.lib.SwitchObserver;
import com.ixvonix.lib.StringBuilders;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.CustomViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyWorksFragment extends BaseFragment {
    public static final String TAG = MyWorksFragment.class.getSimpleName();
    @Nullable
    public RecyclerView rvAchievementBadge;
    @Nullable
    public AppCompatImageView ivAccountImage;
    @Nullable
    public View notHighlightArea;
    /**
     * Set in onViewCreated and afterwards used without null checks, like the tab views; these
     * views must exist in every layout variant.
     */
    public ViewPager pager;
    @Nullable
    public CardView cvFloatingAdTicket;
    @Nullable
    public AppCompatTextView tvFloatingAdTicketCount;
    @Nullable
    public AppCompatImageView ivNew;
    @Nullable
    public View notHighlightAreaTab;
    /**
     * Not marked nullable, yet scrollToTop checks it because it is null until onViewCreated binds
     * it.
     */
    public AppCompatImageView ivScrollToTop;
    @Nullable
    public View viewWidget;
    @Nullable
    public ViewGroup clContainer;
    @Nullable
    public AppCompatTextView tvClickToSync;
    @Nullable
    public LinearLayout llNotLogIn;
    @Nullable
    public LinearLayout llLogInSyncing;
    @Nullable
    public AppCompatTextView tvSyncingAccountName;
    @Nullable
    public AppCompatTextView tvSyncingDescription;
    @Nullable
    public ConstraintLayout clLogInSynced;
    @Nullable
    public AppCompatTextView tvSyncedAccountName;
    @Nullable
    public AppCompatTextView tvSyncedFinishedPicturesValue;
    @Nullable
    public AppCompatTextView tvSyncedBadgeCount;
    @Nullable
    public AppCompatTextView tvSyncedBadgeCountValue;
    @Nullable
    public AppCompatTextView tvSyncedLastSyncTime;
    @Nullable
    public AppCompatTextView tvSyncedLastSyncTimeValue;
    @Nullable
    public LinearLayout llLogInLoggingOut;
    @Nullable
    public AppCompatTextView tvLoggingOutAccountName;
    public ConstraintLayout clTabInProgress;
    public AppCompatTextView tvTabInProgressLabel;
    public ConstraintLayout clTabDone;
    public AppCompatTextView tvTabDoneLabel;
    public AppCompatTextView tvTabDoneCount;
    public ConstraintLayout clTabCollection;
    public AppCompatTextView tvTabCollectionLabel;
    public ConstraintLayout clTabUpload;
    public AppCompatTextView tvTabUploadLabel;
    public TaskListPagerAdapter pagerAdapter;
    public View vTopView;
    public View vTopSpace;
    @Nullable
    public AchievementBadgeAdapter achievementAdapter;
    @Nullable
    public ConstraintLayout clAchievementBadgeList;
    public MyWorksViewModel model;
    @Nullable
    public AchievementsViewModel achievementViewModel;
    public AdTicketViewModel adTicketViewModel;
    public boolean isDataLoaded;
    /**
     * Receives the collect state from the pager adapter; null means no one listens.
     */
    @Nullable
    public Function1<? super Boolean, Unit> onScrollLockChanged;

    /**
     * Does nothing once the fragment is detached; uploadLocal is passed on unchanged to the full
     * sync.
     */
    public static final void startCloudSync(MyWorksFragment fragment, boolean uploadLocal) {
        FragmentActivity parentActivity = fragment.getActivity();
        if (parentActivity != null) {
            CloudSyncManager.syncAllData(parentActivity, new LoginCallback2(parentActivity, fragment), uploadLocal);
        }
    }

    /**
     * Despite the name this calls uploadAllDataToOnline, with the same login callback type as
     * startCloudSync; it does nothing when detached.
     */
    public static final void startCloudLogin(MyWorksFragment fragment) {
        FragmentActivity parentActivity = fragment.getActivity();
        if (parentActivity != null) {
            CloudSyncManager.uploadAllDataToOnline(parentActivity, new LoginCallback2(parentActivity, fragment));
        }
    }

    /**
     * Scrolls whichever list type the current page holds back to the first item, then hides the
     * button; it does nothing until both the adapter and the button exist, i.e. before
     * onViewCreated has run.
     */
    @Override
    public final void scrollToTop() {
        TaskListPagerAdapter taskListPagerAdapter = pagerAdapter;
        if (taskListPagerAdapter == null || ivScrollToTop == null) {
            return;
        }
        // The page is looked up twice, once per list type; a page of neither type is not scrolled.
        Fragment fragment = taskListPagerAdapter.getItem(pager.getCurrentItem());
        LocalTaskListFragment localTaskListFragment = fragment instanceof LocalTaskListFragment ? (LocalTaskListFragment) fragment : null;
        if (localTaskListFragment != null && localTaskListFragment.recyclerView != null) {
            localTaskListFragment.recyclerView.scrollToPosition(0);
        }
        fragment = pagerAdapter.getItem(pager.getCurrentItem());
        PaintingTaskListFragment paintingTaskListFragment = fragment instanceof PaintingTaskListFragment ? (PaintingTaskListFragment) fragment : null;
        if (paintingTaskListFragment != null && paintingTaskListFragment.getRecyclerView() != null) {
            paintingTaskListFragment.getRecyclerView().scrollToPosition(0);
        }
        // Hidden even when the current page had no list to scroll.
        ivScrollToTop.setVisibility(View.GONE);
    }

    /** A tap on the tab of the page already showing scrolls that page back to the top. */
    public final void exit() {
        scrollToTop();
    }

    /** The done tab tapped while the done page is showing. */
    public final void onSecondPageReselected() {
        scrollToTop();
    }

    /** The upload tab tapped while the upload page is showing. */
    public final void onGuideFinished() {
        scrollToTop();
    }

    /** Shows the signed-in account's picture before a logged-in panel is shown. */
    public final void updateLogInPresent() {
        loadAccountAvatar();
    }

    /**
     * Positions 0 to 3 map to in-progress, done, collection and upload. Any other value leaves
     * every tab unselected.
     */
    public final void selectTab(int position) {
        clTabInProgress.setSelected(position == 0);
        clTabDone.setSelected(position == 1);
        clTabCollection.setSelected(position == 2);
        clTabUpload.setSelected(position == 3);
        tvTabInProgressLabel.setSelected(position == 0);
        tvTabDoneLabel.setSelected(position == 1);
        tvTabCollectionLabel.setSelected(position == 2);
        tvTabUploadLabel.setSelected(position == 3);
        // The typeface swap is applied only under this flag; without it the selected state relies
        // on the views' own selector styling.
        if ((Boolean) FeatureFlags.tabLabelStyleFlag.getValue()) {
            applyTabTypeface(tvTabInProgressLabel, position == 0);
            applyTabTypeface(tvTabDoneLabel, position == 1);
            applyTabTypeface(tvTabCollectionLabel, position == 2);
            applyTabTypeface(tvTabUploadLabel, position == 3);
        }
    }

    /**
     * Selected: bold typeface, or Roboto-Medium when custom fonts are enabled.
     * Not selected: typeface restored from MineTabDefaultStyle.
     */
    public final void applyTabTypeface(AppCompatTextView tabView, boolean selected) {
        if (selected) {
            Typeface typeface;
            // Either font flag loads Roboto-Medium.ttf through FontUtils instead of the system
            // bold face.
            if (FeatureFlags.isCustomFontEnabled() || FeatureFlags.isFontDownloadEnabled()) {
                typeface = FontUtils.FontLoader.getFont(tabView.getContext(), "Roboto-Medium.ttf");
            } else {
                typeface = Typeface.DEFAULT_BOLD;
            }
            tabView.setTypeface(typeface);
        } else {
            Context context = getContext();
            // A detached fragment leaves the label's typeface unchanged, so a deselected tab can
            // keep its bold face.
            if (context == null) return;
            TypedArray typedArray = context.obtainStyledAttributes(R.style.MineTabDefaultStyle, androidx.appcompat.R.styleable.TextAppearance);
            if (typedArray == null) {
                // Indices 10 and 2 are positions in the TextAppearance styleable array, not
                // attribute ids; reordering that array silently changes which attributes are read
                // here. A missing font family gives a null name, which Typeface.create treats as
                // the default family with the given style.
                return;
            }
            // index 10: font family, index 2: text style
            tabView.setTypeface(Typeface.create(typedArray.getString(10), typedArray.getInt(2, 0)));
            // Recycle only after both reads; reading from a recycled TypedArray throws.
            typedArray.recycle();
        }
    }

    /**
     * Returns early once llNotLogIn is already visible, so repeated calls do not reload the avatar
     * or log the event again. Despite the name, this shows the not-logged-in panel and hides the
     * syncing, synced and logging-out panels.
     */
    public final void showLoginSyncing() {
        if (llNotLogIn != null && llNotLogIn.getVisibility() == View.VISIBLE) {
            return;
        }
        loadAccountAvatar();
        if (tvSyncingAccountName != null) {
            // Both names are cleared so a later syncing or synced panel does not show the previous
            // account.
            tvSyncingAccountName.setText("");
        }
        if (tvSyncedAccountName != null) {
            tvSyncedAccountName.setText("");
        }
        if (tvSyncingDescription != null) {
            // The progress figure starts at 0 each time this panel state is entered.
            tvSyncingDescription.setText(getString(R.string.log_in_syncing, 0));
        }
        if (llNotLogIn != null) {
            llNotLogIn.setVisibility(View.VISIBLE);
        }
        if (llLogInSyncing != null) {
            llLogInSyncing.setVisibility(View.INVISIBLE);
        }
        if (clLogInSynced != null) {
            clLogInSynced.setVisibility(View.INVISIBLE);
        }
        if (llLogInLoggingOut != null) {
            llLogInLoggingOut.setVisibility(View.INVISIBLE);
        }
        if (tvClickToSync != null) {
            tvClickToSync.setVisibility(View.GONE);
        }
        // tvTabDoneCount is not null-checked; it must be bound before this runs.
        tvTabDoneCount.setVisibility(View.VISIBLE);
        // Logged once per transition into the not-logged-in panel, because of the early return
        // above.
        EventLogger.logEvent("Login_MyWorkButton_onCreate");
    }

    /**
     * The last-sync time is written before the early return so it refreshes even when the synced
     * panel is already showing; the avatar, name and panel switch run only on the first transition
     * to synced.
     */
    public final void showSyncedAccount(String lastSyncTime) {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            // When detached, even the last-sync time is left unwritten.
            return;
        }
        if (tvSyncedLastSyncTimeValue != null) {
            tvSyncedLastSyncTimeValue.setText(lastSyncTime);
        }
        if (clLogInSynced != null && clLogInSynced.getVisibility() == View.VISIBLE) {
            return;
        }
        loadAccountAvatar();
        // The display name is read only on the first transition, so a name change while the synced
        // panel shows is not picked up.
        String accountName = LoginHelper.getUserDisplayName(parentActivity);
        if (tvSyncedAccountName != null) {
            tvSyncedAccountName.setText(accountName);
        }
        if (llNotLogIn != null) {
            // INVISIBLE, unlike GONE, keeps each hidden panel's space in the layout.
            llNotLogIn.setVisibility(View.INVISIBLE);
        }
        if (llLogInSyncing != null) {
            llLogInSyncing.setVisibility(View.INVISIBLE);
        }
        if (clLogInSynced != null) {
            clLogInSynced.setVisibility(View.VISIBLE);
        }
        if (llLogInLoggingOut != null) {
            llLogInLoggingOut.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With no signed-in Firebase user the load uses a null model, so Glide shows the img_account
     * fallback instead of an error. The context check avoids starting Glide on an activity that is
     * no longer usable.
     */
    public final void loadAccountAvatar() {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        AppCompatImageView imageView = ivAccountImage;
        if (imageView != null && ContextUtils.isActivityAlive(parentActivity)) {
            RequestManager requestManager = Glide.with(parentActivity);
            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            requestManager.load(firebaseUser != null ? firebaseUser.getPhotoUrl() : null)
                    .circleCrop()
                    .fallback(R.drawable.img_account)
                    .into(imageView);
        }
    }

    /**
     * isFromPageSelected is true when called after a page switch and false from list scrolling.
     * The button shows only when the current page's list is visible and scrolled past the trigger
     * height; otherwise ivNew takes its place.
     */
    public final void updateScrollToTopButton(boolean isFromPageSelected) {
        boolean showScrollTopButton;
        // With the height flag on, the button needs a scroll offset larger than one pager height
        // (e.g. a 1200 px pager needs more than 1200 px of scroll); with it off, any downward
        // scroll above 0 px is enough.
        int scrollTopTriggerHeight = FeatureFlags.isScrollHeightEnabled() ? pager.getHeight() : 0; // px
        Fragment fragment = pagerAdapter.getItem(pager.getCurrentItem());
        LocalTaskListFragment localTaskListFragment = fragment instanceof LocalTaskListFragment ? (LocalTaskListFragment) fragment : null;
        if (localTaskListFragment != null) {
            View rv = localTaskListFragment.recyclerView;
            showScrollTopButton = rv != null && rv.getVisibility() == View.VISIBLE &&
                    localTaskListFragment.recyclerView.computeVerticalScrollOffset() > scrollTopTriggerHeight;
        } else {
            Fragment fragment2 = pagerAdapter.getItem(pager.getCurrentItem());
            PaintingTaskListFragment paintingTaskListFragment = fragment2 instanceof PaintingTaskListFragment ? (PaintingTaskListFragment) fragment2 : null;
            if (paintingTaskListFragment != null) {
                RecyclerView rv = paintingTaskListFragment.getRecyclerView();
                showScrollTopButton = rv != null && rv.getVisibility() == View.VISIBLE &&
                        rv.computeVerticalScrollOffset() > scrollTopTriggerHeight;
            } else {
                // A page that is neither list type keeps the button hidden and ivNew shown.
                showScrollTopButton = false;
            }
        }
        // The button and ivNew never show together: each branch hides one and shows the other,
        // when ivNew exists.
        if (showScrollTopButton) {
            if (ivNew != null) {
                ivNew.setVisibility(View.GONE);
            }
            // Captured before making the button visible so the analytics below can tell a fresh
            // appearance from a repeat scroll event.
            boolean wasVisible = ivScrollToTop.getVisibility() == View.VISIBLE;
            ivScrollToTop.setVisibility(View.VISIBLE);
            // while scrolling, log only when the button has just become visible
            if (!isFromPageSelected && wasVisible) {
                return;
            }
            String sectionName;
            // Page 3 (upload) and any other index log an empty section name.
            switch (pager.getCurrentItem()) {
                case 0:
                    sectionName = "in progress";
                    break;
                case 1:
                    sectionName = "achieve";
                    break;
                case 2:
                    sectionName = "collect";
                    break;
                default:
                    sectionName = "";
            }
            EventLogger.logEvent(BundleFactory.bundleOf("page", sectionName),
                    "ScrollToTop_Button_show");
        } else {
            if (ivNew != null) {
                ivNew.setVisibility(View.VISIBLE);
            }
            ivScrollToTop.setVisibility(View.GONE);
        }
    }

    /**
     * 9000 and 9002 are the request codes for the two login flows started from this fragment; only
     * RESULT_OK proceeds. For 9000 the sync state is set to SYNCING before the device check so the
     * UI reflects it while that check runs.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super runs first so the base class sees every result, including codes ignored below.
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }
        if (requestCode == 9000 && resultCode == Activity.RESULT_OK) {
            if (CloudSyncManager.isLogInEnabled()) {
                CloudSyncManager.setLastSyncState(parentActivity, "SYNCING");
                // Without login enabled, a successful 9000 result is ignored and the sync state is
                // untouched.
                CloudSyncManager.checkDeviceInfo(parentActivity, new DeviceInfoCallback(parentActivity, this));
            }
        } else if (requestCode == 9002 && resultCode == Activity.RESULT_OK) {
            // The sign-in result goes on to the sync flow: a device check, then cloud sync.
            final SyncCallback syncCallback = new SyncCallback(parentActivity, this);
            // data is handed over as received and may be null.
            LoginHelper.handleSignInResult(parentActivity, data, new LoginHelper.SignInCallback() {
                @Override
                public void onLogIn() {
                    syncCallback.onLoginSuccess();
                }

                @Override
                public void onLogInFailed() {
                    syncCallback.onLoginFailed();
                }
            });
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching; the fragment manager adds the returned root.
        return inflater.inflate(R.layout.fragment_local_task_list_container, container, false);
    }

    /**
     * Detaching the adapter before the view is destroyed releases the child page fragments held
     * through the child fragment manager, so a recreated view starts with a fresh
     * TaskListPagerAdapter instead of stale pages.
     */
    @Override
    public final void onDestroyView() {
        pager.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * The widget entry is re-evaluated on every resume because the preference can change while
     * another screen is in front; it hides once the widget page has been opened.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The finished count is read again, as a picture may have been finished meanwhile.
        if (model != null) {
            // Null before the first onViewCreated, or when that returned early without an
            // activity.
            model.refresh();
        }
        FragmentActivity parentActivity = getActivity();
        if (parentActivity != null && viewWidget != null) {
            boolean isOpenWidgetPage = PreferenceUtils.getBoolean(parentActivity, "prefIsOpenWidgetPage", false);
            viewWidget.setVisibility(isOpenWidgetPage ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Logged on every start, including returns from other screens, while achievements are
        // enabled.
        if (BooleanConstants.ENABLE_ACHIEVEMENT) {
            EventLogger.logEvent("MyWorks_Honor_show");
        }
    }

    /**
     * Order matters below: the adapter and its listeners are attached before the pager gets the
     * adapter, tabs are bound before selectTab(0) runs, and the arguments page jump comes last so
     * it overrides the initial page 0.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        clContainer = view.findViewById(R.id.cl_container);

        if (FeatureFlags.isWidgetEnabled()) {
            // The widget view id is looked up by name at runtime because not every layout variant
            // contains it; an id of 0 means the resource is absent.
            int backupWidgetRes = view.getResources().getIdentifier("view_widget", "id", parentActivity.getPackageName());
            if (backupWidgetRes != 0) {
                viewWidget = view.findViewById(backupWidgetRes);
                if (viewWidget != null) {
                    boolean isOpenWidgetPage = PreferenceUtils.getBoolean(parentActivity, "prefIsOpenWidgetPage", false);
                    viewWidget.setVisibility(isOpenWidgetPage ? View.GONE : View.VISIBLE);
                }
            }
        }

        pager = view.findViewById(R.id.pager);
        // Pages live in the child fragment manager, so they follow this fragment's lifecycle
        // rather than the activity's.
        pagerAdapter = new TaskListPagerAdapter(parentActivity, getChildFragmentManager());
        // Runs whenever a page reports its collect state changes. All four effects must stay in
        // step: the scroll-lock callback, both dimming overlays, and the pager swipe lock are
        // driven by the same boolean.
        pagerAdapter.collectChangeListener = isCollect -> {
            // The value is unboxed, so a null collect state would throw here.
            boolean collected = (Boolean) isCollect;
            if (onScrollLockChanged != null) {
                onScrollLockChanged.invoke(collected);
            }
            if (notHighlightArea != null) {
                notHighlightArea.setVisibility(collected ? View.VISIBLE : View.GONE);
            }
            if (notHighlightAreaTab != null) {
                notHighlightAreaTab.setVisibility(collected ? View.VISIBLE : View.GONE);
            }
            // page swiping is locked while the flag is set
            if (pager instanceof CustomViewPager) {
                ((CustomViewPager) pager).setPageScrollEnabled(!collected);
            }
            return Unit.INSTANCE;
        };
        // List scrolling re-checks the button with isFromPageSelected false, so it logs only on a
        // fresh appearance.
        pagerAdapter.taskListListener = new LocalTaskListFragment.ScrollCallback() {
            @Override
            public final void onScrolled() {
                updateScrollToTopButton(false);
            }
        };
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                // The tab row is updated here for every page change, including swipes.
                selectTab(position);
                updateScrollToTopButton(true);
                String pageName;
                switch (position) {
                    case 0:
                        pageName = "_InprogressPage";
                        break;
                    case 1:
                        pageName = "_AchievePage";
                        break;
                    case 2:
                        pageName = "_CollectPage";
                        break;
                    // Page 3 and other indexes give an empty suffix, so they log "MyWorks_show".
                    default:
                        pageName = "";
                        break;
                }

                // The collect page logs its own event name instead of "MyWorks_CollectPage_show".
                if (position == 2) {
                    EventLogger.logEvent("MyWorks_CollectPage_onCreate");
                } else {
                    EventLogger.logEvent("MyWorks" + pageName + "_show");
                }
            }

            @Override
            public final void onPageScrollStateChanged(int state) {}

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });

        clTabInProgress = view.findViewById(R.id.tab_in_progress);
        notHighlightArea = view.findViewById(R.id.not_highlight_area);
        // Looked up by name and may be null when the layout has no such view; every use checks it.
        notHighlightAreaTab = StringBuilders.findViewByName(parentActivity, getResources(), "not_highlight_area_tab", "id", view);
        clTabDone = view.findViewById(R.id.tab_done);
        clTabCollection = view.findViewById(R.id.tab_collection);
        clTabUpload = view.findViewById(R.id.tab_upload);

        clTabInProgress.setOnClickListener(new ClickDispatcher4(this, 4));

        clTabDone.setOnClickListener(new ClickHandler5(this, 1));

        // 如果collection没有开启 设置不显示
        if (!BooleanConstants.ENABLE_COLLECTION) {
            clTabCollection.setVisibility(View.GONE);
        }

        clTabCollection.setOnClickListener(new PagerTabClickListener(this, 1));

        clTabUpload.setOnClickListener(new SwitchClickListener(this, 0));

        tvTabInProgressLabel = view.findViewById(R.id.tab_in_progress_label);
        tvTabDoneLabel = view.findViewById(R.id.tab_done_label);
        tvTabDoneCount = view.findViewById(R.id.tab_done_count);
        tvTabCollectionLabel = view.findViewById(R.id.tab_collection_label);
        tvTabUploadLabel = view.findViewById(R.id.tab_upload_label);
        // The label follows the same ENABLE_COLLECTION switch as its tab above.
        tvTabCollectionLabel.setVisibility(BooleanConstants.ENABLE_COLLECTION ? View.VISIBLE : View.GONE);
        // The done count starts as "0" until something updates it.
        tvTabDoneCount.setText("0");

        // Setting page 0 on a freshly attached adapter does not fire onPageSelected, so the tab
        // state and the in-progress show event are applied by hand here.
        pager.setCurrentItem(0, false);
        selectTab(0);
        EventLogger.logEvent("MyWorks_InprogressPage_show");

        final AppCompatImageView ivSettings = view.findViewById(R.id.iv_settings);
        ivSettings.setOnClickListener(new MyWorksClickListener(parentActivity, 1));

        vTopView = view.findViewById(R.id.top_view);
        vTopSpace = view.findViewById(R.id.top_space);
        // vTopSpace is always hidden here; only vTopView depends on the flags.
        vTopSpace.setVisibility(View.GONE);
        Boolean topViewFlag = (Boolean) FeatureFlags.topViewFlag.getValue();
        // With the flag on, vTopView is GONE if either hide flag is set and otherwise INVISIBLE,
        // keeping its space; with it off, it is shown.
        if (topViewFlag) {
            if (FeatureFlags.isTopViewHidden() || FeatureFlags.isAchievementHidden()) {
                vTopView.setVisibility(View.GONE);
            } else {
                vTopView.setVisibility(View.INVISIBLE);
            }
        } else {
            vTopView.setVisibility(View.VISIBLE);
        }

        // All login and sync views are bound only when login is enabled; otherwise these fields
        // stay null, which is why every use elsewhere null-checks them.
        if (CloudSyncManager.isLogInEnabled()) {
            ivAccountImage = view.findViewById(R.id.iv_account_image);
            if (ivAccountImage != null) {
                // Uses the same MyWorksClickListener arguments as the settings icon.
                ivAccountImage.setOnClickListener(new MyWorksClickListener(parentActivity, 1));
            }

            tvClickToSync = view.findViewById(R.id.tv_click_to_sync);
            llNotLogIn = view.findViewById(R.id.ll_not_log_in);
            AppCompatTextView tvLogInButton = view.findViewById(R.id.tv_log_in_button);
            if (tvLogInButton != null) {
                tvLogInButton.setOnClickListener(new ItemClickListener(5, this, parentActivity));
            }
            AppCompatTextView tvNotLogInDescription = view.findViewById(R.id.tv_not_log_in_description);

            llLogInSyncing = view.findViewById(R.id.ll_log_in_syncing);
            tvSyncingAccountName = view.findViewById(R.id.tv_syncing_account_name);
            tvSyncingDescription = view.findViewById(R.id.tv_syncing_description);
            if (tvSyncingDescription != null) {
                // The syncing text starts at a progress of 0 until the progress observer updates
                // it.
                tvSyncingDescription.setText(getString(R.string.log_in_syncing, 0));
            }

            clLogInSynced = view.findViewById(R.id.cl_log_in_synced);
            tvSyncedAccountName = view.findViewById(R.id.tv_synced_account_name);
            AppCompatTextView tvSyncedFinishedPictures = view.findViewById(R.id.tv_synced_finished_pictures);
            tvSyncedFinishedPicturesValue = view.findViewById(R.id.tv_synced_finished_pictures_value);
            tvSyncedBadgeCount = view.findViewById(R.id.tv_synced_badge_count);
            tvSyncedBadgeCountValue = view.findViewById(R.id.tv_synced_badge_count_value);
            // The badge count is hidden when achievements are off or sync details are hidden; the
            // last-sync row below depends only on the sync-detail flag.
            if (!BooleanConstants.ENABLE_ACHIEVEMENT || FeatureFlags.isSyncDetailHidden()) {
                if (tvSyncedBadgeCount != null) {
                    tvSyncedBadgeCount.setVisibility(View.GONE);
                }
                if (tvSyncedBadgeCountValue != null) {
                    tvSyncedBadgeCountValue.setVisibility(View.GONE);
                }
            }
            tvSyncedLastSyncTime = view.findViewById(R.id.tv_synced_last_sync_time);
            tvSyncedLastSyncTimeValue = view.findViewById(R.id.tv_synced_last_sync_time_value);
            if (FeatureFlags.isSyncDetailHidden()) {
                if (tvSyncedLastSyncTime != null) {
                    tvSyncedLastSyncTime.setVisibility(View.GONE);
                }
                if (tvSyncedLastSyncTimeValue != null) {
                    tvSyncedLastSyncTimeValue.setVisibility(View.GONE);
                }
            }

            llLogInLoggingOut = view.findViewById(R.id.ll_log_in_logging_out);
            tvLoggingOutAccountName = view.findViewById(R.id.tv_logging_out_account_name);

            // Observers are registered on the view lifecycle owner so they are removed with the
            // view and re-added on the next onViewCreated without duplicates. The sync state picks
            // the account panel; the sync progress fills the syncing description.
            CloudSyncManager.syncState.getValue().syncState.observe(getViewLifecycleOwner(), new SwitchObserver(3, parentActivity, this));
            ((ProgressState) CloudSyncManager.progressStateLazy.getValue()).liveData.observe(getViewLifecycleOwner(), new MyWorksObserverDispatcher(this, 1));
        }

        clAchievementBadgeList = view.findViewById(R.id.cl_achievement_badge_list);
        // The badge list stays clickable even when hidden; GONE alone keeps it from receiving
        // taps.
        if (FeatureFlags.isAchievementHidden() ||
                !BooleanConstants.ENABLE_ACHIEVEMENT) {
            if (clAchievementBadgeList != null) {
                clAchievementBadgeList.setVisibility(View.GONE);
            }
        }
        if (clAchievementBadgeList != null) {
            // The click listener is set whether or not the list was hidden above.
            clAchievementBadgeList.setOnClickListener(new ClickDispatcher2(10, this, parentActivity));
        }

        // The adapter is built and wired even when the badge list is absent from the layout.
        achievementAdapter = new AchievementBadgeAdapter(parentActivity);
        final AchievementClickListener achievementClickListener = new AchievementClickListener(parentActivity, this);
        achievementAdapter.setListener(achievementClickListener::onItemClick);

        rvAchievementBadge = view.findViewById(R.id.rv_achievement_badge);
        if (rvAchievementBadge != null) {
            rvAchievementBadge.setAdapter(achievementAdapter);
        }
        if (rvAchievementBadge != null) {
            // A one-row grid with horizontal orientation lays the badges out as a single
            // horizontally scrolling strip.
            LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvAchievementBadge.setLayoutManager(layoutManager);
        }

        AppCompatTextView tvAchievementTitle = view.findViewById(R.id.tv_achievement_title);
        AppCompatImageView ivAchievementMore = view.findViewById(R.id.iv_achievement_more);
        if (ivAchievementMore != null) {
            ivAchievementMore.setOnClickListener(new ClickHandler5(this, 0));
        }

        ivScrollToTop = view.findViewById(R.id.iv_scroll_to_top);
        // ivScrollToTop is not null-checked; the layout must contain iv_scroll_to_top.
        ivScrollToTop.setOnClickListener(new PagerTabClickListener(this, 0));

        tvFloatingAdTicketCount = (AppCompatTextView) StringBuilders.findViewByName(parentActivity, getResources(),
                "tv_floating_ad_ticket_count", "id", view);
        // The card is taken as the count view's direct parent, so the card stays null if the
        // layout nests the text any deeper.
        ViewParent ticketParent = tvFloatingAdTicketCount != null ? tvFloatingAdTicketCount.getParent() : null;
        cvFloatingAdTicket = ticketParent instanceof CardView ? (CardView) ticketParent : null;

        ivNew = view.findViewById(R.id.iv_new);
        if (ivNew != null) {
            ivNew.setOnClickListener(new ClickHandler2(12, this, parentActivity));
        }

        // Scoped to this fragment's own store, so the same model comes back when the view is
        // recreated.
        model = new ViewModelProvider(getViewModelStore(),
                new MyWorksViewModelFactory(parentActivity.getApplication(), 1)).get(MyWorksViewModel.class);
        // Observed with the view's lifecycle owner, so each recreated view adds exactly one
        // observer.
        model.getDataLiveData().observe(getViewLifecycleOwner(), new MyWorksObserverDispatcher(this, 0));

        // The achievements fill the badge row and the synced badge count.
        achievementViewModel = new ViewModelProvider(getViewModelStore(),
                new AchievementsViewModelFactory(parentActivity.getApplication())).get(AchievementsViewModel.class);
        achievementViewModel.achievements.observe(getViewLifecycleOwner(), new StateObserver2(this, 8));

        if (BooleanConstants.ENABLE_AD_TICKET) {
            // Scoped to the activity, not this fragment, so the ticket count is shared with other
            // screens of the same activity and survives this view being recreated.
            adTicketViewModel = new ViewModelProvider(parentActivity, new AdTicketViewModelFactory(parentActivity.getApplication())).get(AdTicketViewModel.class);
            // Visibility depends on both adTicketCount and adTicketAvailable, so each observer
            // reads the other LiveData's current value. The rule is identical in both: shown only
            // when count > 0 and available is not TRUE, e.g. count 3 with available false shows
            // the ticket, count 3 with available true hides it.
            adTicketViewModel.adTicketCount.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(value -> {
                // The count is unboxed in the comparisons below, so a null count would throw.
                Integer nowCount = (Integer) value;
                int adTicketVisibility;
                if (tvFloatingAdTicketCount != null) {
                    tvFloatingAdTicketCount.setText(this.getString(R.string.multiply_n, nowCount));
                }
                if (cvFloatingAdTicket != null) {
                    adTicketVisibility = View.GONE;
                    // A null adTicketAvailable counts as not available, so the ticket shows as
                    // soon as the count is positive.
                    if (nowCount > 0 && !Boolean.TRUE.equals(adTicketViewModel.adTicketAvailable.getValue())) {
                        adTicketVisibility = View.VISIBLE;
                    }
                    cvFloatingAdTicket.setVisibility(adTicketVisibility);
                }
                if (tvFloatingAdTicketCount != null) {
                    adTicketVisibility = View.GONE;
                    if (nowCount > 0 && !Boolean.TRUE.equals(adTicketViewModel.adTicketAvailable.getValue())) {
                        adTicketVisibility = View.VISIBLE;
                    }
                    tvFloatingAdTicketCount.setVisibility(adTicketVisibility);
                }
                return Unit.INSTANCE;
            }));
            // The two observers repeat the same rule in mirrored order; a change to it must be
            // made in both.
            adTicketViewModel.adTicketAvailable.observe(getViewLifecycleOwner(), new LiveDataObserverAdapter(value -> {
                Boolean adTicketAvailable = (Boolean) value;
                int adTicketVisibility;
                if (tvFloatingAdTicketCount != null) {
                    adTicketVisibility = View.GONE;
                    // Unboxing a null adTicketAvailable here would throw, so this observer relies
                    // on the value never being posted as null.
                    if (!adTicketAvailable) {
                        Integer count = (Integer) adTicketViewModel.adTicketCount.getValue();
                        // A count that has not been set yet is treated as 0 and keeps the ticket
                        // hidden.
                        if ((count == null ? 0 : count) > 0) {
                            adTicketVisibility = View.VISIBLE;
                        }
                    }
                    tvFloatingAdTicketCount.setVisibility(adTicketVisibility);
                }
                if (cvFloatingAdTicket != null) {
                    adTicketVisibility = View.GONE;
                    if (!adTicketAvailable) {
                        Integer count = (Integer) adTicketViewModel.adTicketCount.getValue();
                        if ((count == null ? 0 : count) > 0) {
                            adTicketVisibility = View.VISIBLE;
                        }
                    }
                    cvFloatingAdTicket.setVisibility(adTicketVisibility);
                }
                return Unit.INSTANCE;
            }));
        } else {
            // With tickets off, both views are hidden once here and no observer ever shows them.
            if (tvFloatingAdTicketCount != null) {
                tvFloatingAdTicketCount.setVisibility(View.GONE);
            }
            if (cvFloatingAdTicket != null) {
                cvFloatingAdTicket.setVisibility(View.GONE);
            }
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Lets a caller open a specific sub-page; without the key the pager stays on page 0.
            // The jump fires onPageSelected, which updates the tabs and logs the page.
            int flag = arguments.getInt("key_move_to_subpage_int", 0);
            // A value of 0 equals the current page, so no onPageSelected fires and nothing is
            // logged twice.
            pager.setCurrentItem(flag, false);
        }

        // Checked last so it overrides the ENABLE_COLLECTION visibility set earlier, hiding both
        // the collection and upload tabs.
        if (FeatureFlags.isCollectionHidden()) {
            clTabCollection.setVisibility(View.GONE);
            clTabUpload.setVisibility(View.GONE);
        }
    }
}
