package com.norsalix.art.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.ActivityClickListener;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.AppViewModelFactory;
import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchRunnable2;
import com.ixvonix.lib.EasterViewModel;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.FileProviderUtils;
import com.ixvonix.lib.LateInitBillingCheck;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.RecommendListObserver;
import com.ixvonix.lib.ShareObserver;
import com.ixvonix.lib.SwitchCallback2;
import com.ixvonix.lib.TaskFinishedLogAction;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.TaskFinishedObserver;
import com.ixvonix.lib.TaskFinishedObserver3;
import com.ixvonix.lib.TaskViewModel;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.ViewFinder;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.LoadingView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The screen shown when a picture is finished: the finished picture (with the watermark where it
 * applies), saving it to the gallery, sharing it, and a list of recommended pictures below it; a
 * recommended picture opens the painting screen.
 */
public final class TaskFinishedWithRecommendListActivity extends BaseActivity {

    public static final String TAG = "TaskFinishedWithRecommendListActivity";

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_THEME_KEY = "extra_theme_key";
    public static final String EXTRA_THEME_NAME = "extra_theme_name";
    public static final String EXTRA_THEME_BRIEF = "extra_theme_brief";
    /** Spelled as the senders spell it. */
    public static final String EXTRA_THEME_PREVIEW = "extra_theme_preivew";
    public static final String EXTRA_MODULE_KEY = "extra_module_key";
    public static final String EXTRA_FROM_GREET = "extra_from_greet";

    /** Page type of a wallpaper picture: a taller header and the wallpaper download menu. */
    public static final int PAGE_TYPE_WALLPAPER = 1;

    /** True while a finish screen is shown, so the list screens hold back their own pop-ups. */
    public static boolean suppressPopups;

    public static final Companion Companion = new Companion();

    public String taskId = "";
    public String sourceTag = "";
    /** The task list the picture came from (its category), for the analytics events. */
    public String sourcePage = "";
    public int pageType;
    /** How the preview is laid out; 1 also puts the picture behind the header. */
    public int layoutMode;
    public String themeKey = "";
    public String themeName = "";
    public String themeBrief = "";
    public String themePreview = "";
    public String moduleKey = "";
    public boolean fromGreet;

    public boolean isPremium;
    public boolean watermarkRemoved;
    public boolean unlockedFlag;
    public boolean isNewCardAdShown;
    /** Set on the first downward scroll of the list, which is logged once. */
    public boolean recommendScrollLogged;
    public boolean isRecommendOnly;
    public boolean hasZen;
    public boolean wallpaperMenuExpanded;
    /** Set once an event's reward dialog was shown here, so a finish shows at most one of each. */
    public boolean hasDialogShown;
    public boolean hasAnimated;

    public PaintingTask paintingTask;
    public WeakReference<Bitmap> previewBitmap;
    /** The watermark drawn over a saved picture while the watermark is shown. */
    public Bitmap maskBitmap;

    public Disposable saveSubscription;
    public Disposable shareSubscription;
    public android.os.CountDownTimer adLoadingTimer;

    public final ArrayList<PaintingTaskBrief> recommendBriefs = new ArrayList<>();
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    public List<UnlockTaskInfo> unlockTaskInfos = new ArrayList<>();
    /** A recommended picture just unlocked; it opens once the sign-in or sync screen returns. */
    public PaintingTaskBrief unlockBrief;

    public DiamondViewModel diamondViewModel;
    public BillingViewModel billingViewModel5;
    public TaskViewModel model;
    public PuzzleViewModel unlockTaskViewModel;

    /** Rewarded ad that unlocks a locked recommended picture, and the picture-unlock space. */
    public final AdLoader unlockAd = AdSpaceRegistry.unlockSpace.getValue();
    public final AdLoader unlockPicAd = AdSpaceRegistry.unlockPicSpace.getValue();
    /** Ad tickets that may open a recommended picture in place of its unlock ad. */
    public com.ixvonix.lib.AdTicketViewModel adTicketViewModel;
    /** Shows the rewarded ad that unlocks a recommended picture. */
    public final RewardAdShower rewardAdHelper = new RewardAdShower();
    /** Set while a recommended picture waits for its unlock ad. */
    public boolean pendingAdUnlock;
    /** Run when the unlock ad for a recommended picture fails to load: asks the user to retry. */
    public final kotlin.jvm.functions.Function0<Unit> unlockFailAction = () -> {
        ToastHelper.makeText(this, R.string.toast_message_unlock_fail_try_again, 0).show();
        return Unit.INSTANCE;
    };

    public RecyclerView rv;
    public ViewFinder viewFinder;
    /** The next picture of the module group the finished one belongs to, and that group (set by StatusObserver). */
    @Nullable
    public PaintingTaskBrief nextTask;
    @Nullable
    public Group nextTaskGroup;
    public PaintingTaskListAdapter recommendAdapter;
    public RecommendListCallbacks recommendListCallbacks;
    public LoadingView loadingView;
    public View wholeScreenMask;
    public View floatingContinueText;
    public View floatingContinueImage;
    public LottieAnimationView collectAnimation;
    public View badgeQuestGuide;
    public View guideTips;
    public TextView diamondCountText;

    /** Views of the list header, bound once it is inflated. */
    public View recommendHeaderLayout;
    public ImageView previewView;
    public View previewBackground;
    public ImageView watermarkImage;
    public View downloadText;
    public View shareText;
    public View continueText;
    public TextView tvZenHint;
    /** Animated preview of an animated picture, and the scroll-down hint that hides once shown. */
    public View previewLottie;
    public View animatedView;
    /** Play/replay control of the finished picture's replay, and whether the replay is running. */
    public ImageView ivPlayControl;
    public boolean isPlaying;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The finish screen of one task. type is the page type (1 wallpaper); fromGreet is set when
         * it follows the greeting page.
         */
        public static Intent createIntent(Context context, String taskId, String from, int type, String themeKey,
                                          String themeName, String themeBrief, String themePreview, String moduleKey,
                                          boolean fromGreet) {
            Intent intent = new Intent(context, TaskFinishedWithRecommendListActivity.class);
            intent.putExtra(EXTRA_ID, taskId);
            intent.putExtra(EXTRA_FROM, from);
            intent.putExtra(EXTRA_TYPE, type);
            intent.putExtra(EXTRA_THEME_KEY, themeKey);
            intent.putExtra(EXTRA_THEME_NAME, themeName);
            intent.putExtra(EXTRA_THEME_BRIEF, themeBrief);
            intent.putExtra(EXTRA_THEME_PREVIEW, themePreview);
            intent.putExtra(EXTRA_MODULE_KEY, moduleKey);
            intent.putExtra(EXTRA_FROM_GREET, fromGreet);
            return intent;
        }

        public static Intent createIntent(Context context, String taskId, String from) {
            return createIntent(context, taskId, from, 0, "", "", "", "", "", false);
        }
    }

    public final BillingViewModel getBillingViewModel() {
        return getMBillingViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_finished_with_recommend_list);
        // Cleared again in onDestroy. Until then the list screens hold back their pop-ups.
        suppressPopups = true;

        Intent intent = getIntent();
        // A missing extra becomes "", so these fields are never null.
        taskId = stringExtra(intent, EXTRA_ID);
        sourceTag = stringExtra(intent, EXTRA_FROM);
        pageType = intent.getIntExtra(EXTRA_TYPE, 0);
        // The layout mode starts as the page type, so a wallpaper page (1) also puts the picture
        // behind the header.
        layoutMode = pageType;
        themeKey = stringExtra(intent, EXTRA_THEME_KEY);
        themeName = stringExtra(intent, EXTRA_THEME_NAME);
        themeBrief = stringExtra(intent, EXTRA_THEME_BRIEF);
        themePreview = stringExtra(intent, EXTRA_THEME_PREVIEW);
        moduleKey = stringExtra(intent, EXTRA_MODULE_KEY);
        fromGreet = intent.getBooleanExtra(EXTRA_FROM_GREET, false);

        Application application = getApplication();
        diamondViewModel = new ViewModelProvider(this, new DiamondViewModelFactory(application)).get(DiamondViewModel.class);
        adTicketViewModel = new ViewModelProvider(this, new com.ixvonix.lib.AdTicketViewModelFactory(application)).get(com.ixvonix.lib.AdTicketViewModel.class);
        unlockTaskViewModel = new ViewModelProvider(this).get(PuzzleViewModel.class);
        // The task view model is keyed by taskId through its factory, so it loads only this
        // picture.
        model = new ViewModelProvider(this, new AppViewModelFactory(application, taskId)).get(TaskViewModel.class);
        billingViewModel5 = getMBillingViewModel();

        rv = findViewById(R.id.rv_recommend);
        loadingView = findViewById(R.id.loading_view);
        wholeScreenMask = findViewById(R.id.whole_screen_mask);
        floatingContinueText = findViewById(R.id.tv_continue_floating);
        floatingContinueImage = findViewById(R.id.iv_continue_floating);
        collectAnimation = findViewById(R.id.lav_collect);
        badgeQuestGuide = findViewById(R.id.cl_badge_quest_guide);
        guideTips = findViewById(R.id.tv_guide_tips);
        diamondCountText = findViewById(R.id.tv_diamond_count);
        View close = findViewById(R.id.iv_close);
        // The layout may lack these views, so a missing one gets no listener instead of throwing.
        if (close != null) {
            close.setOnClickListener(new ActivityClickListener(this, 0));
        }
        if (floatingContinueText != null) {
            floatingContinueText.setOnClickListener(new ActivityClickListener(this, 1));
        }

        viewFinder = new ViewFinder(this, sourceTag, pageType, true);
        // The same adapter object serves both as the recommend adapter and as the header's finder.
        recommendAdapter = viewFinder;
        // Taps on the recommended pictures go through the list callbacks (unlock, then painting).
        recommendListCallbacks = new RecommendListCallbacks(this);
        viewFinder.taskListener = recommendListCallbacks;
        viewFinder.listener = new ViewFinder.TaskFinishedListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onViewInflated() {
                // The header views exist only from here on, so every use of them is null-checked.
                bindHeader(viewFinder.rootView);
            }
        };
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header, the title, the footer and the banner rows take the whole width.
                int type = viewFinder.getItemViewType(position);
                // Span 2 equals the grid's column count, so these rows fill the width. If the
                // column count in the GridLayoutManager changes, this must change with it.
                return type == 8 || type == 9 || type == 10 || type == 28 ? 2 : 1;
            }
        });
        rv.setLayoutManager(manager);
        rv.setAdapter(viewFinder);
        rv.addOnScrollListener(new RecommendScrollListener(manager, this));

        // Shown until the picture appears (finishPreview) or the task fails to load.
        showLoading(true);
        model.getTaskLiveData().observe(this, this::onTaskResource);
        // The finished picture counts in the running events; this screen always lists recommendations.
        model.getTaskLiveData().observe(this, new TaskFinishedObserver3(this, taskId, true));
        // The recommendations are keyed by the finished task's id; both observers read the same
        // data.
        LiveData<Resource> recommendData = EasterViewModel.getLiveDataForKey(taskId);
        recommendData.observe(this, new TaskFinishedObserver(this, 0));
        recommendData.observe(this, new RecommendListObserver(this, 0));
        diamondViewModel.diamondCount.observe(this, new RecommendListObserver(this, 1));
        unlockTaskViewModel.getUnlockTaskInfoLiveData().observe(this, infos -> {
            // A null answer becomes an empty list, so the adapter is never handed null.
            unlockTaskInfos = infos != null ? infos : new ArrayList<>();
            viewFinder.setUnlockTasks(unlockTaskInfos);
        });

        // The finished picture moves its achievements on.
        com.ixvonix.lib.AchievementRecorder.taskFinished(this, taskId, moduleKey);
        recordBadgeQuest();
    }

    /**
     * A picture of a badge quest begun counts on that badge (off the main thread, as Room writes);
     * the badge-quest guide shows meanwhile.
     */
    private void recordBadgeQuest() {
        LiveData<List<BadgeInfo>> badges = PaintingTaskHelper.observeBadgeInfos();
        badges.observe(this, new Observer<List<BadgeInfo>>() {
            @Override
            public void onChanged(List<BadgeInfo> list) {
                // Removed on the first answer, so the badges are read only once and later changes
                // are ignored.
                badges.removeObserver(this);
                for (BadgeInfo badge : list) {
                    if (badge.getInProgressTaskIds().contains(taskId)) {
                        // The guide shows, and a timer starts, for every badge whose quest holds
                        // this picture.
                        badgeQuestGuide.setVisibility(View.VISIBLE);
                        BadgeQuestGuideTimer timer = new BadgeQuestGuideTimer(badge, taskId, TaskFinishedWithRecommendListActivity.this);
                        // Launched in the lifecycle scope, so the timer's work is cancelled when
                        // the screen is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(TaskFinishedWithRecommendListActivity.this),
                                Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> timer.run(continuation));
                    }
                }
            }
        });
    }

    private static String stringExtra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value != null ? value : "";
    }

    /** Finds the header views and wires their buttons; the header is inflated by the adapter. */
    public final void bindHeader(View header) {
        // Without a header the views stay null and nothing is wired.
        if (header == null) {
            return;
        }
        recommendHeaderLayout = header;
        previewView = header.findViewById(R.id.iv_preview);
        previewBackground = header.findViewById(R.id.cl_preview);
        watermarkImage = header.findViewById(R.id.iv_watermark);
        downloadText = header.findViewById(R.id.tv_download);
        shareText = header.findViewById(R.id.tv_share);
        continueText = header.findViewById(R.id.tv_continue);
        tvZenHint = header.findViewById(R.id.tv_zen_hint);
        ivPlayControl = header.findViewById(R.id.iv_play_control);
        previewLottie = header.findViewById(R.id.lav_preview);
        animatedView = header.findViewById(R.id.iv_scroll_hint);
        if (downloadText != null) {
            downloadText.setOnClickListener(v -> downloadImage());
        }
        if (shareText != null) {
            shareText.setOnClickListener(v -> shareImage());
        }
        if (continueText != null) {
            continueText.setOnClickListener(new ActivityClickListener(this, 1));
        }
        updateWatermark();
        // The picture and the header can arrive in either order. Both paths call setPreviewImage,
        // and it only acts once both exist.
        setPreviewImage();
    }

    private void onTaskResource(Resource<PaintingTask> resource) {
        // Without data the loading view stays while the task is still loading. It goes away only
        // on an error.
        if (resource == null || resource.data == null) {
            if (resource != null && resource.isError()) {
                showLoading(false);
            }
            return;
        }
        paintingTask = resource.data;
        Bitmap finished = paintingTask.getFinishImage(this, 1);
        // Held weakly, so this field alone does not keep the finished bitmap alive.
        previewBitmap = new WeakReference<>(finished);
        setPreviewImage();
    }

    /** Shows the finished picture in the header once both the picture and the header exist. */
    public final void setPreviewImage() {
        // Still waiting for the header or the picture; the other path calls this again.
        if (previewView == null || previewBitmap == null) {
            return;
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new SetPreviewImageCoroutine(this, new TaskFinishedLogAction(this, paintingTask, taskId, sourceTag, false), sourceTag));
    }

    /** Called once the finished picture is shown: the loading view goes away. */
    public final void finishPreview(String eventKey) {
        showLoading(false);
        EventLogger.logEvent(BundleFactory.bundleOf("from", eventKey), "FinishedPage_show");
    }

    /**
     * The watermark shows only where watermark ads are on, for users who neither subscribed nor
     * removed it for this picture (LateInitBillingCheck looks that up).
     */
    public final void updateWatermark() {
        // Read at each call, so a rebind of the header picks up a subscription made meanwhile.
        isPremium = getBillingViewModel().isSubscribed();
        LateInitBillingCheck check = new LateInitBillingCheck(this, taskId);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> check.run(continuation)).invokeOnCompletion(cause -> {
            if (watermarkImage != null) {
                watermarkImage.setVisibility(BooleanConstants.enableWaterMarkAD && !watermarkRemoved ? View.VISIBLE : View.GONE);
            }
            return Unit.INSTANCE;
        });
    }

    public final void showLoading(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void dismissLoading() {
        showLoading(false);
    }

    /**
     * Saves the finished picture to the gallery, an animated picture's GIF to Downloads; the save
     * observers report the outcome.
     */
    public final void downloadImage() {
        if (paintingTask == null) {
            return;
        }
        showLoading(true);
        // An existing animation GIF decides the path: the GIF is copied, otherwise a picture image
        // is generated and saved.
        if (new File(PaintingTask.Companion.getAnimGif(this, taskId)).exists()) {
            Completable.create(new SwitchCallback2(this, 9))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SdCardSaveCompletableObserver(this));
        } else {
            TaskFinishedImageSaver saver = new TaskFinishedImageSaver(this);
            // The save Single succeeds only through the saver's callback. If the callback is never
            // called, the Single never completes.
            Single.<String>create(emitter -> saver.generateShareImage(emitter::onSuccess))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SdCardSaveSingleObserver(this));
        }
        EventLogger.logEvent(BundleFactory.bundleOf("cardName", taskId), "FinishedPage_Download_onClick");
    }

    /** Writes the finished picture to the cache and offers it to the share chooser. */
    public final void shareImage() {
        // Taken into a local, so the background write uses the task as it was at the tap.
        PaintingTask task = paintingTask;
        if (task == null) {
            return;
        }
        showLoading(true);
        // A fixed name in the cache, so each share overwrites the previous file.
        File file = new File(getCacheDir(), "share_image.jpg");
        Completable.fromAction(() -> writeShareImage(task, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> new ShareCompat.IntentBuilder(this)
                        .addStream(FileProvider.getUriForFile(this, FileProviderUtils.getAuthority(this), file))
                        .setType("image/jpeg")
                        .setChooserTitle("Share image...")
                        .startChooser())
                .subscribe(new ShareObserver(this));
        EventLogger.logEvent(BundleFactory.bundleOf("cardName", taskId), "FinishedPage_Share_onClick");
    }

    private void writeShareImage(PaintingTask task, File file) throws IOException {
        Bitmap bitmap = task.getFinishImage(this, 1);
        if (bitmap == null) {
            // A missing picture turns into an error, so the Completable fails and no chooser
            // opens.
            throw new IOException("finished image of " + task.getId() + " is missing");
        }
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /** Share and save become available again once a share ended. */
    public final void resetShareButtons() {
        dismissLoading();
        if (shareText != null) {
            shareText.setEnabled(true);
        }
        if (downloadText != null) {
            downloadText.setEnabled(true);
        }
    }

    /** Prefix of this screen's analytics events. */
    public final String getAnalyticsPrefix() {
        return "FinishedPage";
    }

    /**
     * Offers the diamond store after a finished picture.
     */
    public final void showIabForDiamond(PaintingTask task) {
        // Showing a DialogFragment after the state was saved throws, so the store is skipped then.
        if (task == null || isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        StoreDialogFragment.Factory.newInstance("finish").show(getSupportFragmentManager(), "promotion_store_dialog");
        EventLogger.logEvent(BundleFactory.bundleOf("cardName", task.getId()), "FinishedPage_Store_show");
    }

    /** Opens a recommended picture in the painting screen. */
    public final void openTask(int position, PaintingTaskBrief brief, String source) {
        // With no source given, the opening is reported as "recommend".
        new RecommendTaskClick(this, brief, source != null ? source : "recommend").onProceed();
    }

    /** The recommended list arrived: the first pictures are the next ones offered. */
    public final void updateNextPreviews() {
        // Posted, so it runs after the list's current layout pass.
        rv.post(new DispatchRunnable2(this, 14));
    }

    public final void showRecommendList() {
        if (viewFinder != null) {
            viewFinder.notifyDataSetChanged();
        }
    }

    public final void onRecommendLoadFailed() {
        showLoading(false);
    }

    /** The wallpaper page folds its download menu away while the list scrolls. */
    public final void setWallpaperMenuExpanded(boolean expanded) {
        wallpaperMenuExpanded = expanded;
        if (downloadText != null) {
            downloadText.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }

    public final void handleClose(boolean byUser) {
        if (byUser) {
            EventLogger.logEvent(BundleFactory.bundleOf("button", "close"), "FinishedPage_onClick");
        }
        finish();
    }

    /**
     * Continue: an interstitial first where one is ready, then the first recommended picture opens
     * next; without one the screen closes.
     */
    public final void handleNext() {
        EventLogger.logEvent(BundleFactory.bundleOf("button", "continue"), "FinishedPage_onClick");
        // showAd returns false when no ad is shown. The screen then goes on directly, without
        // waiting for the callback.
        if (!com.norsalix.art.ad.AdManager.showAd(this, "continue",
                AdLocations.getAdsForLocation("ad_location_finish_section"), new TaskFinishedCallback(this))) {
            proceed();
        }
    }

    /**
     * Goes on from the finish screen, directly or once an interstitial shown on the way is over:
     * the first recommended picture opens, or without one the screen closes.
     */
    public final void proceed() {
        if (!recommendBriefs.isEmpty()) {
            // The first recommendation is the next picture, reported with source "next".
            openTask(0, recommendBriefs.get(0), "next");
            return;
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 102 is the sign-in or store screen started while unlocking; the picture that was
        // unlocked meanwhile opens once, when it returns with OK.
        if (requestCode == 102 && resultCode == RESULT_OK && unlockBrief != null) {
            PaintingTaskBrief brief = unlockBrief;
            // Cleared before opening, so a second result cannot open the same picture again.
            unlockBrief = null;
            openTask(0, brief, sourceTag);
        }
    }

    @Override
    protected void onDestroy() {
        suppressPopups = false;
        // Pending save and share work is disposed, so it does not call back into a destroyed
        // screen.
        if (saveSubscription != null) {
            saveSubscription.dispose();
        }
        if (shareSubscription != null) {
            shareSubscription.dispose();
        }
        if (adLoadingTimer != null) {
            adLoadingTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the "unlock" rewarded ad for a recommended picture; the callback hears how it ended
     * (no ad ever fills here, so it is told of the failure).
     */
    public static final class RewardAdShower {
        public final void show(@NotNull android.app.Activity activity, @Nullable com.ixvonix.lib.AdController.Callback callback) {
            com.norsalix.art.ad.AdManager.showAd(activity, "unlock",
                    com.norsalix.art.activity.fragment.PaintingTaskListFragment.unlockAdLocations, callback);
        }
    }
}
