/*
 * Shows one module event's task list, styled and filled from intent extras, and opens tasks after
 * ad, diamond or promotion unlocks. onCreate needs the theme-id extra, builds the
 * EventDetailAdapter from header, footer, gift and colour extras, and binds activity-scoped view
 * models. The diamond count reaches the adapter through FunctionObserver and CountChangeHandler.
 * The adapter is given TaskClickHandler (eventListener) as its listener, and unlock helpers such
 * as AdUnlockCallback call back into openTask, pendingTask and setLoadingAdVisible. Launches that
 * have to wait are parked in fields: pendingTask until request 104 returns OK, and
 * pendingFinishInfo with pendingExtra until the next onResume.
 */
package com.norsalix.art.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.EventDetailAdapter;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.ItemSpacingDecoration;
import com.ixvonix.lib.LiveDataObserver3;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.ModuleModel;
import com.ixvonix.lib.ModuleViewModelFactory;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.StateObserver2;
import kotlin.Triple;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.ItemClickCollectView;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleEventDetailActivity extends BaseActivity {
    /**
     * Assigned in onCreate. AdUnlockCallback reads it when ad tickets are enabled and throws if it
     * is still unset.
     */
    public AdTicketViewModel adTicketViewModel;
    public SwipeRefreshLayout swipeLayout;
    @NotNull
    public final LinkedHashSet processingTaskIds;
    public EventDetailAdapter eventGroupListAdapter;
    /**
     * Passed to ModuleEventFinishActivity along with pendingFinishInfo, then reset to empty by
     * onResume.
     */
    @NotNull
    public String pendingExtra;
    /**
     * resumed is true between onResume and onPause. While needsRefresh is true, each onResume
     * clears the model's events.
     */
    public boolean needsRefresh, hasPendingState, resumed;
    @Nullable
    public ImageView visibleBitmapView;
    public LoadingView loadingView, loadingAdView;
    public View emptyView;
    @Nullable
    public View notHighlightArea;
    @Nullable
    public DiamondViewModel promoViewModel;
    public ModuleModel eventModel;
    public RecyclerView taskRecyclerView;

    @NotNull
    public PaintingTaskCallback taskCallback;
    /**
     * Handed to the adapter in onCreate. PaintingTaskCallback and AdUnlockCallback also use it.
     */
    @NotNull
    public final TaskClickHandler eventListener;
    /**
     * Cancelled in onDestroy if one is set.
     */
    @Nullable
    public CountDownTimer countDownTimer;
    /**
     * Set by AdUnlockCallback before the unlock-all screen starts, and consumed by
     * onActivityResult.
     */
    @Nullable
    public PaintingTaskBrief pendingTask;
    /**
     * Two strings and an int for ModuleEventFinishActivity. The next onResume launches it and
     * clears this field.
     */
    @Nullable
    public Triple<String, String, Integer> pendingFinishInfo;
    public static final int DEFAULT_STATE = 0;

    public ModuleEventDetailActivity() {
        this.processingTaskIds = new LinkedHashSet();
        this.pendingExtra = "";
        this.eventListener = new TaskClickHandler(this);
        this.taskCallback = new PaintingTaskCallback(this);
    }

    /**
     * true maps to 0 (View.VISIBLE) and false to 8 (View.GONE, which also frees the space).
     * Calling this before onCreate binds loadingAdView throws.
     */
    public static final void setLoadingAdVisible(final ModuleEventDetailActivity moduleEventDetailActivity, final boolean b) {
        final View loadingAdView = moduleEventDetailActivity.loadingAdView;
        if (loadingAdView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
            throw null;
        }
        loadingAdView.setVisibility(b ? 0 : 8);
    }

    public final void openTask(@NotNull final PaintingTaskBrief paintingTaskBrief) {
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "taskBrief");
        // A task already in processing is only logged. The model is not told and no screen starts.
        if (this.processingTaskIds.contains(paintingTaskBrief.getId())) {
            AppLog.log("ModuleEventDetailActivity", FileUtils.newStringBuilder("Task ").append(paintingTaskBrief.getId()).append(" is in processing.").toString());
            return;
        }
        final ModuleModel eventModel = this.eventModel;
        if (eventModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        // The model is told the task started before the gate check and the launch.
        ModuleModel.startTask(eventModel, paintingTaskBrief.getId());
        // With the gate flag on, control goes to LoginHelper.unsupportedOperation and then a
        // throw, so PaintingTaskActivity is not started on that path.
        if (FeatureFlags.isGateEnabled()) {
            LoginHelper.unsupportedOperation(this, paintingTaskBrief.getId(), "module_detail");
            throw null;
        }
        safedkStartActivity(this, PaintingTaskActivity.IntentFactory.createSimpleIntent(this, paintingTaskBrief, "module_detail"));
    }

    /**
     * Switches from the loading or empty state to the list: the list is shown, the loading and
     * empty views go away and any refresh spinner stops. enabled decides whether pull-to-refresh
     * stays active. Each view must already be bound by onCreate.
     */
    public final void showTaskList(final boolean enabled) {
        if (this.taskRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        this.taskRecyclerView.setVisibility(0);
        if (this.loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        this.loadingView.setVisibility(8);
        if (this.emptyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
            throw null;
        }
        this.emptyView.setVisibility(8);
        if (this.swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        this.swipeLayout.setRefreshing(false);
        if (this.swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        this.swipeLayout.setEnabled(enabled);
    }

    @Override
    public final void onActivityResult(final int n, final int n2, @Nullable final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // -1 is RESULT_OK and 104 is the request code used by AdUnlockCallback.onUnlockAllClicked.
        // Any other result leaves pendingTask in place.
        if (n2 == -1 && n == 104) {
            final PaintingTaskBrief pendingTask = this.pendingTask;
            if (pendingTask == null) {
                return;
            }
            // Cleared before openTask, so a later result for request 104 cannot reopen the same
            // task.
            this.pendingTask = null;
            this.openTask(pendingTask);
        }
    }

    @Override
    public final void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        // The theme id is required, and it also keys ModuleViewModelFactory. Without it the method
        // returns after super.onCreate, with no content view and no fields bound.
        final String stringExtra = this.getIntent().getStringExtra("extra_module_theme_id");
        if (stringExtra == null) {
            return;
        }
        this.setContentView(R.layout.activity_module_event_detail);
        final View taskListView = this.findViewById(R.id.task_list);
        Intrinsics.checkNotNullExpressionValue(taskListView, "findViewById(R.id.task_list)");
        this.taskRecyclerView = (RecyclerView)taskListView;
        final EventDetailAdapter eventGroupListAdapter = new EventDetailAdapter(this);
        final TaskClickHandler eventListener = this.eventListener;
        Intrinsics.checkNotNullParameter(eventListener, "listener");
        eventGroupListAdapter.listener = eventListener;
        // The header GIF takes priority, and the header image is used only when the GIF extra is
        // missing. With both set, the GIF is shown.
        eventGroupListAdapter.bannerUrl = this.getIntent().getStringExtra("extra_header_gif");
        final EventDetailAdapter eventDetailAdapter = eventGroupListAdapter;
        if (eventDetailAdapter.bannerUrl == null) {
            eventDetailAdapter.bannerUrl = this.getIntent().getStringExtra("extra_header_image");
        }
        final String stringExtra2 = this.getIntent().getStringExtra("extra_part_text_color");
        final String stringExtra3 = this.getIntent().getStringExtra("extra_part_bg_color");
        final String stringExtra4 = this.getIntent().getStringExtra("extra_title_text_color");
        final String stringExtra5 = this.getIntent().getStringExtra("extra_subtitle_text_color");
        // Colour extras go to the adapter as raw strings, and any missing one stays null there.
        eventDetailAdapter.partTextColor = stringExtra2;
        eventDetailAdapter.partBackgroundColor = stringExtra3;
        eventDetailAdapter.titleColor = stringExtra4;
        eventDetailAdapter.descriptionColor = stringExtra5;
        final String stringExtra6 = this.getIntent().getStringExtra("extra_footer_image");
        final String stringExtra7 = this.getIntent().getStringExtra("extra_gift_image");
        eventDetailAdapter.footerImageUrl = stringExtra6;
        eventDetailAdapter.giftImageUrl = stringExtra7;
        this.eventGroupListAdapter = eventGroupListAdapter;
        // A GridLayoutManager with span count 1 and orientation 1 (vertical) gives a single
        // vertical column.
        final LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(1);
        if (this.taskRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        this.taskRecyclerView.setLayoutManager(layoutManager);
        if (this.taskRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        if (this.eventGroupListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventGroupListAdapter");
            throw null;
        }
        this.taskRecyclerView.setAdapter(this.eventGroupListAdapter);
        if (this.taskRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll glow.
        this.taskRecyclerView.setOverScrollMode(2);
        if (this.taskRecyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
            throw null;
        }
        this.taskRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        final Application application2 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "application");
        // ViewModelProvider scopes the model to this activity, so it survives configuration
        // changes. Its events are cleared on every creation, and onResume repeats this while
        // needsRefresh is set.
        this.eventModel = new ViewModelProvider(this, new ModuleViewModelFactory(application2, stringExtra)).get(ModuleModel.class);
        this.eventModel.clearEvents();
        final ModuleModel eventModel = this.eventModel;
        if (eventModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        ((MutableLiveData)eventModel.events.getValue()).observe(this, new LiveDataObserver3(this, 1));
        final Application application3 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application3, "application");
        // The observer is registered only if the count LiveData exists. Each change reaches
        // CountChangeHandler, which redraws the adapter's first item.
        this.promoViewModel = new ViewModelProvider(this, new DiamondViewModelFactory(application3)).get(DiamondViewModel.class);
        final LiveData liveData = this.promoViewModel.diamondCount;
        if (liveData != null) {
            final CountChangeHandler countChangeHandler = new CountChangeHandler(this);
            liveData.observe(this, new FunctionObserver(countChangeHandler));
        }
        final Application application4 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application4, "application");
        // Must be assigned here so AdUnlockCallback.onUseDiamondClicked can spend a ticket when
        // tickets are enabled.
        this.adTicketViewModel = new ViewModelProvider(this, new AdTicketViewModelFactory(application4)).get(AdTicketViewModel.class);
        // PuzzleDetailViewModel comes from the default factory and is scoped to this activity; its
        // processing-ids LiveData is observed for this activity's lifecycle.
        new ViewModelProvider(this).get(PuzzleDetailViewModel.class).getProcessingIds().observe(this, new StateObserver2(this, 4));
        final View viewById = this.findViewById(R.id.iv_back);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(R.id.iv_back)");
        ((AppCompatImageView)viewById).setOnClickListener(new ClickRouter(this, 13));
        final View viewById2 = this.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(R.id.loading)");
        this.loadingView = (LoadingView)viewById2;
        final View viewById3 = this.findViewById(R.id.empty);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(R.id.empty)");
        this.emptyView = viewById3;
        final View viewById4 = this.findViewById(R.id.loading_ad);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(R.id.loading_ad)");
        this.loadingAdView = (LoadingView)viewById4;
        this.visibleBitmapView = (ImageView)this.findViewById(R.id.iv_visible_bitmap);
        this.notHighlightArea = this.findViewById(R.id.not_highlight_area);
        final View viewById5 = this.findViewById(R.id.collect_view);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(R.id.collect_view)");
        final ItemClickCollectView itemClickCollectView = (ItemClickCollectView)viewById5;
        final View viewById6 = this.findViewById(R.id.refresh_layout);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(R.id.refresh_layout)");
        this.swipeLayout = (SwipeRefreshLayout)viewById6;
        // A pull reloads the event model.
        this.swipeLayout.setOnRefreshListener(() -> {
            this.eventModel.refresh();
            EventLogger.logEvent("NoData_Refresh_onCreate");
        });
        if (this.swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        // The refresh spinner takes the accent colour from resources.
        this.swipeLayout.setColorSchemeColors(new int[] { this.getResources().getColor(R.color.colorAccent) });
        final String stringExtra8 = this.getIntent().getStringExtra("extra_background_image");
        // The background image loads only when the extra is present and the activity is still
        // alive, and Glide decodes it as a Bitmap.
        if (stringExtra8 != null) {
            if (ContextUtils.isActivityAlive(this)) {
                Glide.with(this).asBitmap().load(stringExtra8).into(new CustomTarget() {
                    @Override
                    public final void onLoadCleared(@Nullable final Drawable drawable) {
                    }

                    @Override
                    public final void onResourceReady(final Object o, final Transition transition) {
                        final Bitmap bitmap = (Bitmap)o;
                        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                        // The loaded bitmap becomes the swipe layout's background, so it sits
                        // behind the list. swipeLayout was bound earlier in onCreate.
                        final View swipeLayout = ModuleEventDetailActivity.this.swipeLayout;
                        if (swipeLayout != null) {
                            swipeLayout.setBackground(new BitmapDrawable(ModuleEventDetailActivity.this.getResources(), bitmap));
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
                            throw null;
                        }
                    }
                });
            }
        }
        // When the remote-config test flag is on, the "continue" dialog opens with the screen.
        if (FirebaseRemoteConfigManager.getInstanceWithContext(this).isUnlockAdRewardTestEnabled()) {
            DialogHelper.showDialog(this, "continue", false, 12);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it cannot fire after the activity is destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        // needsRefresh is not reset here, so every resume clears the events while it stays true.
        if (this.needsRefresh) {
            final ModuleModel eventModel = this.eventModel;
            if (eventModel != null) {
                eventModel.clearEvents();
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }
        final Triple<String, String, Integer> pendingFinishInfo = this.pendingFinishInfo;
        // Launches a parked finish screen once. For example, ("a", "b", 3) with pendingExtra "x"
        // becomes createIntent(this, "a", "b", 3, "x"). Both fields are then reset so a later
        // resume does not launch it again.
        if (pendingFinishInfo != null) {
            safedkStartActivity(this, ModuleEventFinishActivity.Launcher.createIntent(this, pendingFinishInfo.getFirst(), pendingFinishInfo.getSecond(), ((Number)pendingFinishInfo.getThird()).intValue(), this.pendingExtra));
            this.pendingFinishInfo = null;
            this.pendingExtra = "";
        }
    }

    // Logs the call and reports the intent for ad-click detection before starting it.
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent ends the call after the log line, so nothing is started.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // Each touch is reported to DetectTouchUtils first, and the normal dispatch result is
        // returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Builds the intent that onCreate reads. The task id becomes extra_module_theme_id, without
     * which the screen stays empty.
     */
    public static final class IntentFactory
    {
        @NotNull
        public static Intent createIntent(@NotNull final FragmentActivity fragmentActivity, @NotNull final PaintingTaskBrief paintingTaskBrief, @NotNull final String s) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "context");
            Intrinsics.checkNotNullParameter(s, "moduleKey");
            Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
            final Intent intent = new Intent(fragmentActivity, ModuleEventDetailActivity.class);
            intent.putExtra("extra_module_id", s);
            intent.putExtra("extra_module_title", paintingTaskBrief.getTitle());
            intent.putExtra("extra_module_theme_id", paintingTaskBrief.getId());
            // pic1 is the header image, pic1Gif the header GIF, pic2 the background, pic3 the
            // footer and pic4 the gift. colorNum1 to colorNum4 become the part text, part
            // background, title and subtitle colours, in that order.
            intent.putExtra("extra_header_image", paintingTaskBrief.getPic1());
            intent.putExtra("extra_header_gif", paintingTaskBrief.getPic1Gif());
            intent.putExtra("extra_background_image", paintingTaskBrief.getPic2());
            intent.putExtra("extra_footer_image", paintingTaskBrief.getPic3());
            intent.putExtra("extra_gift_image", paintingTaskBrief.getPic4());
            intent.putExtra("extra_part_text_color", paintingTaskBrief.getColorNum1());
            intent.putExtra("extra_part_bg_color", paintingTaskBrief.getColorNum2());
            intent.putExtra("extra_title_text_color", paintingTaskBrief.getColorNum3());
            intent.putExtra("extra_subtitle_text_color", paintingTaskBrief.getColorNum4());
            return intent;
        }
    }
}
