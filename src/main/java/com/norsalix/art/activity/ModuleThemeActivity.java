/*
 * Shows a module's painting briefs in a RecyclerView and routes each tap by module type. Type 8
 * opens an app transfer dialog, type 10 opens the event detail screen, and any other type opens
 * the module detail screen. For the two navigation cases a loaded interstitial is shown first when
 * allowed, and EventDetailAdTask or ModuleDetailAdTask finishes the navigation. onCreate reads the
 * extras written by ModuleThemeIntents.newIntent, picks the grid shape from the module type and
 * wires the view models whose LiveData feed the screen. The lifecycle methods keep isResumed, the
 * ad timer and the open dialog in step, so a dialog appears only while the activity is resumed and
 * is dismissed on pause.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvonix.lib.AdConfig;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.AppTransferDialog;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.GridSpacingItemDecoration;
import com.ixvonix.lib.LiveDataObserver2;
import com.ixvonix.lib.LiveDataObserver3;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.StateObserver2;
import com.ixvonix.lib.StatusViewModel;
import com.ixvonix.lib.ThemeActivityCallback;
import com.ixvonix.lib.ViewModelFactoryImpl;
import com.norsalix.art.activity.fragment.ReceiveNotificationDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.Module;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.ModuleThemeAdapter;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleThemeActivity extends BaseActivity {
    /** Read by compiled callers only to load this class; no meaning beyond that. */
    public static final int DEFAULT_STATE = 0;


    @NotNull
    public final LinkedHashSet pendingTasks = new LinkedHashSet();
    /**
     * Interstitial taken from the theme ad space at construction. onStart loads it, brief taps
     * show it, onResume and onPause toggle its timer, and onDestroy cancels that timer.
     */
    @NotNull
    public final AdLoader interstitialAd;
    public ModuleThemeAdapter moduleThemeListAdapter;
    public RecyclerView rvTaskList;
    public SwipeRefreshLayout swipeLayout;
    public LoadingView loadingView;
    public View emptyView;
    /**
     * True between onResume and onPause; while it is false, showTaskDialog does nothing.
     */
    public boolean isResumed;
    public boolean isBusy;
    public boolean needsReload;
    public boolean isSwipeEnabled;
    public StatusViewModel model;
    /**
     * Set from the extra_module_type extra in onCreate. The value -1 means the extra was missing,
     * which gives one column and the module detail branch.
     */
    public int moduleType = -1;
    @Nullable
    public AppTransferDialog currentDialog;
    @NotNull
    public final ModuleThemeAdapter.Listener itemClickListener;
    public static final int REQUEST_CODE = 0;

    public ModuleThemeActivity() {
        this.interstitialAd = (AdLoader) AdSpaceRegistry.themeSpace.getValue();

        // Built in the constructor as an inner class so that row taps can reach this activity's
        // fields and launch intent.
        this.itemClickListener = new ModuleThemeAdapter.Listener() {
            @Override
            public final void onSubscribeClicked() {
                FragmentManager supportFragmentManager = ModuleThemeActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // Made non-cancelable, so back presses and outside taps do not close the
                // notification dialog.
                ReceiveNotificationDialogFragment dialog = new ReceiveNotificationDialogFragment();
                dialog.setCancelable(false);
                dialog.show(supportFragmentManager, "receive_notification");
            }

            @Override
            public final void onBriefClicked(@NotNull PaintingTaskBrief brief) {
                ModuleThemeActivity activity1 = ModuleThemeActivity.this;
                String s = null;
                int moduleType = ModuleThemeActivity.this.moduleType;
                // Type 8 only shows a dialog and needs no module key; type 10 and every other type
                // resolve the key and then navigate.
                if (moduleType == 8) {
                    activity1 = ModuleThemeActivity.this;
                    String title = brief.getTitle();
                    int downloadNum = brief.getDownloadNum();
                    // showTaskDialog discards this request when gpUrl or bannerImg is empty or the
                    // activity is not resumed.
                    activity1.showTaskDialog(title, brief.getGpUrl(), brief.getBannerImg(), brief.getBrief(), brief.getDescription(), downloadNum);
                } else if (moduleType == 10) {
                    // A missing key extra becomes the literal string "Null", so the intent built
                    // in this branch never carries a null key.
                    String keyExtra = activity1.getIntent().getStringExtra("extra_module_key");
                    if (keyExtra != null) {
                        s = keyExtra;
                    } else {
                        s = "Null";
                    }

                    // Show a ready interstitial first; the task opens the detail screen afterwards.
                    AdConfig.instance.getClass();
                    // All three checks must pass: the debug switch, a loaded ad and canShow(true).
                    // If any fails, navigation happens at once and no ad is shown.
                    if (DebugConfig.enabled && ModuleThemeActivity.this.interstitialAd.isLoaded() && ModuleThemeActivity.this.interstitialAd.canShow(true)) {
                        activity1 = ModuleThemeActivity.this;
                        // The task keeps the key and brief so that it can build the same intent
                        // once the ad completes.
                        EventDetailAdTask eventDetailAdTask = new EventDetailAdTask(activity1, s, brief);
                        AdLoader adLoader = activity1.interstitialAd;
                        adLoader.show(activity1, eventDetailAdTask);
                    } else {
                        activity1 = ModuleThemeActivity.this;
                        Intent intent = ModuleEventDetailActivity.IntentFactory.createIntent(activity1, brief, s);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity1, intent);
                    }
                } else {
                    // Uses the same "Null" fallback as the event branch.
                    String keyExtra = activity1.getIntent().getStringExtra("extra_module_key");
                    if (keyExtra != null) {
                        s = keyExtra;
                    } else {
                        s = "Null";
                    }

                    AdConfig.instance.getClass();
                    if (DebugConfig.enabled && ModuleThemeActivity.this.interstitialAd.isLoaded() && ModuleThemeActivity.this.interstitialAd.canShow(true)) {
                        activity1 = ModuleThemeActivity.this;
                        // ModuleDetailAdTask reads extra_module_type again after the ad, just as
                        // the direct path below does.
                        ModuleDetailAdTask moduleDetailAdTask = new ModuleDetailAdTask(activity1, s, brief);
                        AdLoader adLoader = activity1.interstitialAd;
                        adLoader.show(activity1, moduleDetailAdTask);
                    } else {
                        activity1 = ModuleThemeActivity.this;
                        Intent intent = ModuleDetailActivity.Launcher.createTaskIntent(activity1, activity1.getIntent().getIntExtra("extra_module_type", -1), s, brief);
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity1, intent);
                    }
                }

                // The event is logged in every branch, the dialog case included, with the brief id
                // stored under themeName.
                Bundle bundle = new Bundle();
                bundle.putString("themeName", brief.getId());
                EventLogger.logEvent(bundle, "Explorer_Theme_onClick");
            }

            // Drops a null intent; otherwise passes it to BrandSafetyUtils.detectAdClick and then
            // starts it from the given context.
            public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                BrandSafetyUtils.detectAdClick(intent, "bolts");
                context.startActivity(intent);
            }
        };
    }

    /**
     * Replaces any open transfer dialog with a new one, but only while the activity is resumed and
     * both gpUrl and bannerImg are non-empty. For example, gpUrl "" sets isVariableBlank to true,
     * and the method returns with the old dialog still open.
     */
    public final void showTaskDialog(String title, String gpUrl, String bannerImg, String brief, String description, int downloadNum) {
        if (isResumed) {
            boolean isVariableBlank;
            if (gpUrl != null && gpUrl.length() != 0) {
                isVariableBlank = false;
            } else {
                isVariableBlank = true;
            }

            if (!(isVariableBlank)) {
                boolean isVariableBlank2;
                if (!(bannerImg == null || bannerImg.length() == 0)) {
                    isVariableBlank2 = false;
                } else {
                    isVariableBlank2 = true;
                }

                if (!(isVariableBlank2)) {
                    // The previous dialog is dismissed first so that two transfer dialogs are not
                    // stacked on screen.
                    AppTransferDialog previousDialog = this.currentDialog;
                    if (previousDialog != null) {
                        previousDialog.dismiss();
                    }

                    AppTransferDialog appTransferDialog = new AppTransferDialog(this, title, downloadNum, gpUrl, bannerImg, brief, description, "module");
                    // A ThemeActivityCallback bound to this activity becomes the dialog's listener
                    // before the dialog is shown.
                    appTransferDialog.listener = new ThemeActivityCallback(this);
                    Dialog dialog = appTransferDialog.dialog;
                    // The inner Dialog may be null. In that case nothing appears, but the object
                    // is still stored as currentDialog.
                    if (dialog != null) {
                        dialog.show();
                    }

                    this.currentDialog = appTransferDialog;
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The -1 default marks a missing type. It leads to the one-column layout and, on tap, to
        // the module detail branch.
        this.moduleType = this.getIntent().getIntExtra("extra_module_type", -1);
        String moduleKey = this.getIntent().getStringExtra("extra_module_key");
        // Uses the same "Null" fallback as the click handler, so the view model factory below
        // never receives a null key.
        if (moduleKey == null) {
            moduleKey = "Null";
        }

        String moduleName = this.getIntent().getStringExtra("extra_module_title");
        // Null when newIntent was called without a target theme; the value is passed on to the
        // status observer.
        String targetThemeKey = this.getIntent().getStringExtra("extra_theme_key");
        this.setContentView(R.layout.activity_module_theme);
        View view = this.findViewById(R.id.cl_container);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.cl_container)");
        ConstraintLayout cl_container = (ConstraintLayout) view;
        view = this.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_title)");
        ((AppCompatTextView) view).setText(moduleName);
        view = this.findViewById(R.id.task_list);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.task_list)");
        this.rvTaskList = (RecyclerView) view;
        // The adapter receives the module type, and the click listener is attached through its
        // listener field before the adapter is set on the list.
        this.moduleThemeListAdapter = new ModuleThemeAdapter(this, this.moduleType);
        ModuleThemeAdapter listAdapter = this.moduleThemeListAdapter;
        ModuleThemeAdapter.Listener listener = this.itemClickListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        listAdapter.listener = listener;
        int type = this.moduleType;
        int numColumns;
        // Types 1, 6, 8, 9 and 10000 use a two-column grid, and every other type, -1 included,
        // gets one column. For example, type 10 gives numColumns 1 and also receives the spacing
        // decoration below.
        if (type == 1 || type == 6 || type == 10000 || type == 8 || type == 9) {
            numColumns = 2;
        } else {
            numColumns = 1;
        }

        LinearLayoutManager layoutManager = new GridLayoutManager(this, numColumns);
        // 1 is the vertical orientation constant, so the list scrolls top to bottom.
        layoutManager.setOrientation(1);
        RecyclerView taskList = this.rvTaskList;
        if (taskList == null) {
            // throwUninitializedPropertyAccessException throws by itself, so the throw null after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }

        taskList.setLayoutManager(layoutManager);
        type = this.moduleType;
        // The single-column types 2 and 10 get spacing between items, taken from the
        // module_theme_item_vertical_margin dimension.
        if (type == 2 || type == 10) {
            RecyclerView decoratedList = this.rvTaskList;
            if (decoratedList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                throw null;
            }

            int spacing = this.getResources().getDimensionPixelSize(R.dimen.module_theme_item_vertical_margin);
            RecyclerView.ItemDecoration decoration = new GridSpacingItemDecoration(1, spacing, 0);
            decoratedList.addItemDecoration(decoration);
        }

        taskList = this.rvTaskList;
        if (taskList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }

        ModuleThemeAdapter themeAdapter = this.moduleThemeListAdapter;
        if (themeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moduleThemeListAdapter");
            throw null;
        }

        RecyclerView.Adapter adapter = themeAdapter;
        taskList.setAdapter(adapter);
        Application application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        // The factory receives the application, module key and type, so the StatusViewModel it
        // creates is tied to this module. ViewModelProvider keeps that instance across
        // configuration changes of this activity.
        ViewModelFactoryImpl viewModelFactory = new ViewModelFactoryImpl(application, moduleKey, this.moduleType);
        ViewModelStore viewModelStore = this.getViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, viewModelFactory);
        this.model = provider.get(StatusViewModel.class);
        // Status updates go to LiveDataObserver2 along with the target theme key and module key.
        // Observing with this activity as owner delivers updates only while the activity is
        // started.
        this.model.getStatus().observe(this, new LiveDataObserver2(this, targetThemeKey, moduleKey, 0));
        // PuzzleDetailViewModel and BillingViewModel come from the default factory scoped to this
        // activity, and their LiveData are observed for the activity's lifetime.
        PuzzleDetailViewModel model = new ViewModelProvider(this).get(PuzzleDetailViewModel.class);
        model.getProcessingIds().observe(this, new LiveDataObserver3(this, 2));
        BillingViewModel billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        billingViewModel.purchaseResult.observe(this, new StateObserver2(this, 5));
        view = this.findViewById(R.id.iv_back);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_back)");
        ((AppCompatImageView) view).setOnClickListener(new ClickRouter(this, 14));
        view = this.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loading)");
        this.loadingView = (LoadingView) view;
        view = this.findViewById(R.id.empty);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.empty)");
        this.emptyView = view;
        view = this.findViewById(R.id.refresh_layout);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.refresh_layout)");
        this.swipeLayout = (SwipeRefreshLayout) view;
        SwipeRefreshLayout refreshLayout = this.swipeLayout;

        // Pull-to-refresh is handled by ModuleThemeRefreshListener, which holds this activity.
        refreshLayout.setOnRefreshListener(new ModuleThemeRefreshListener(this));
        refreshLayout = this.swipeLayout;
        if (refreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }

        refreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.colorAccent));
    }

    @Override
    public final void onDestroy() {
        // Cancels the interstitial timer when the activity is destroyed, whereas onPause only
        // pauses it through timerRunning.
        super.onDestroy();
        AdLoader adLoader = this.interstitialAd;
        adLoader.cancelTimer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdLoader adLoader = this.interstitialAd;
        // Pausing clears timerRunning and isResumed and dismisses any transfer dialog. onResume
        // sets both flags again but does not reopen the dialog.
        adLoader.timerRunning = false;
        this.isResumed = false;
        AppTransferDialog dialog = this.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.currentDialog = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLoader adLoader = this.interstitialAd;
        adLoader.timerRunning = true;
        this.isResumed = true;
        // The flag is not cleared here, so while needsReload stays set, every resume asks the
        // status model to reload.
        if (this.needsReload) {
            StatusViewModel statusModel = this.model;
            if (statusModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }

            statusModel.reload(false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Loads the interstitial before any brief is tapped so the click handler's isLoaded check
        // can pass. Nothing is loaded when DebugConfig.enabled is false or an ad is already
        // loaded.
        AdConfig.instance.getClass();
        if (DebugConfig.enabled) {
            if (!this.interstitialAd.isLoaded()) {
                AdLoader adLoader = this.interstitialAd;
                adLoader.load(this, null);
            }
        }

    }

    /**
     * Builds this activity's launch intent. Its extra names must match the names read in onCreate
     * and in the click handler.
     */
    public static final class ModuleThemeIntents {
        @NotNull
        public static Intent newIntent(@NotNull FragmentActivity context, @NotNull Module module, @Nullable String targetThemeKey) {
            Intrinsics.checkNotNullParameter(context, "context");

            Intent intent = new Intent(context, ModuleThemeActivity.class);
            intent.putExtra("extra_module_type", module.getModuleType());
            intent.putExtra("extra_module_key", module.getId());
            intent.putExtra("extra_module_title", module.getTitle());
            intent.putExtra("extra_module_image", module.getModuleImage());
            // The theme key is written only when given; otherwise getStringExtra in onCreate
            // returns null.
            if (targetThemeKey != null) {
                intent.putExtra("extra_theme_key", targetThemeKey);
            }

            return intent;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is reported to DetectTouchUtils.activityOnTouch before normal dispatch, and
        // the result of normal dispatch is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", ev);
        return super.dispatchTouchEvent(ev);
    }
}
