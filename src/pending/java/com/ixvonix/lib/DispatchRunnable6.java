package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.DailyGuideDialogFragment;
import com.norsalix.art.activity.fragment.GreetDialogFactory;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.service.SavedGamesJobService;
import com.norsalix.art.view.ItemLoadingHideListener2;
import com.norsalix.art.view.ItemLoadingHideOnReadyListener;
import com.norsalix.art.view.ItemLoadingView;
import com.norsalix.art.view.ModuleThemeAdapter;
import com.norsalix.art.view.TaskBriefAdapter;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.util.ActivityManager;

import io.bidmachine.media3.common.AdPlaybackState;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;
import io.bidmachine.media3.exoplayer.offline.DownloadService;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.Reference;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Runs one of several posted actions, chosen by kind, on the two captured arguments.
public final class DispatchRunnable6 implements Runnable {
    /**
     * Selects the case in run(); any value above 27 falls through to the default case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable6(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            boolean z = false;
            switch (this.kind) {
                case 0:
                    PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.first;
                    String str = (String) this.second;
                    String str2 = PaintingTaskActivity.TAG;
                    Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                    Intrinsics.checkNotNullParameter(str, "$taskId");
                    // A task with no progress saves exit state 0, and any other progress saves 1,
                    // before the activity finishes.
                    if (paintingTaskActivity.getProgress(str) == 0) {
                        paintingTaskActivity.saveExitState(str, 0);
                    } else {
                        paintingTaskActivity.saveExitState(str, 1);
                    }
                    paintingTaskActivity.finish();
                    return;
                case 1:
                    DailyGuideEntryView entryView = (DailyGuideEntryView) this.first;
                    PaintingTaskListActivity paintingTaskListActivity = (PaintingTaskListActivity) this.second;
                    Intrinsics.checkNotNullParameter(paintingTaskListActivity, "this$0");
                    // The dialog's start margin is the entry view's horizontal centre on screen,
                    // for example x 100 plus half of width 80 gives 140.
                    int[] iArr = new int[2];
                    entryView.getLocationOnScreen(iArr);
                    int i = iArr[0];
                    int width = entryView.getWidth() / 2;
                    int i2 = DailyGuideDialogFragment.DEFAULT_ARG;
                    DailyGuideHelper.GuideListener aVar = new DailyGuideHelper.GuideListener(paintingTaskListActivity);
                    DailyGuideDialogFragment dailyGuideDialogFragment = new DailyGuideDialogFragment();
                    dailyGuideDialogFragment.listener = aVar;
                    // The guide can't be dismissed by back or outside touch, so it stays until its
                    // listener acts.
                    dailyGuideDialogFragment.setCancelable(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("marginStart", i + width);
                    dailyGuideDialogFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = paintingTaskListActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    dailyGuideDialogFragment.show(supportFragmentManager, "daily_guide");
                    return;
                case 2:
                    TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = (TaskFinishedWithRecommendListActivity) this.first;
                    String str3 = (String) this.second;
                    boolean z2 = TaskFinishedWithRecommendListActivity.isActive;
                    Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                    Intrinsics.checkNotNullParameter(str3, "$taskId");
                    taskFinishedWithRecommendListActivity.startTask(str3, TaskLaunchSource.RECOMMEND_LIST);
                    return;
                case 3:
                    TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity2 = (TaskFinishedWithRecommendListActivity) this.first;
                    PaintingTask paintingTask = (PaintingTask) this.second;
                    int i3 = TaskFinishedWithRecommendListActivity.RecommendListAdapter.VIEW_TYPE_ITEM;
                    Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity2, "this$0");
                    boolean z3 = TaskFinishedWithRecommendListActivity.isActive;
                    taskFinishedWithRecommendListActivity2.refreshTaskViews();
                    TaskFinishedWithRecommendListActivity.loadTask(taskFinishedWithRecommendListActivity2, paintingTask.getId());
                    // The preview bitmap is reachable only through a reference, so it's shown only
                    // while the reference and its target are both non-null.
                    Reference<Bitmap> reference = taskFinishedWithRecommendListActivity2.previewBitmapRef;
                    if (reference != null) {
                        Bitmap bitmap = reference.get();
                        if (bitmap != null) {
                            AppCompatImageView appCompatImageView = taskFinishedWithRecommendListActivity2.previewImageView;
                            if (appCompatImageView != null) {
                                appCompatImageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                    // The online-only view is made visible when the network is available and is
                    // otherwise left as it is.
                    if (NetworkUtils.isNetworkAvailable()) {
                        View view = taskFinishedWithRecommendListActivity2.onlineOnlyView;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                    }
                    BillingViewModel billingViewModel = taskFinishedWithRecommendListActivity2.billingViewModel;
                    if (billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                        throw null;
                    } else if (billingViewModel.isPurchased() || taskFinishedWithRecommendListActivity2.adsRemoved) {
                        View view2 = taskFinishedWithRecommendListActivity2.purchaseEntryView;
                        if (view2 != null) {
                            view2.setVisibility(8);
                        }
                    } else {
                        View view3 = taskFinishedWithRecommendListActivity2.purchaseEntryView;
                        if (view3 != null) {
                            view3.setVisibility(0);
                        }
                    }
                    ShimmerFrameLayout shimmerFrameLayout = taskFinishedWithRecommendListActivity2.shimmerLayout;
                    // z ends up true only when the shimmer layout exists and its animator is
                    // absent or not started, so a running shimmer is never restarted.
                    if (shimmerFrameLayout != null) {
                        ValueAnimator valueAnimator = shimmerFrameLayout.c.e;
                        if (valueAnimator != null && valueAnimator.isStarted()) {
                            z = true;
                        }
                        z = !z;
                    }
                    if (z) {
                        ShimmerFrameLayout shimmerFrameLayout2 = taskFinishedWithRecommendListActivity2.shimmerLayout;
                        if (shimmerFrameLayout2 != null) {
                            shimmerFrameLayout2.c();
                        }
                    }
                    return;
                case 4:
                    GreetDialogFactory greetDialogFactory = (GreetDialogFactory) this.first;
                    FragmentActivity fragmentActivity = (FragmentActivity) this.second;
                    int i4 = GreetDialogFactory.DIALOG_TYPE;
                    Intrinsics.checkNotNullParameter(greetDialogFactory, "this$0");
                    Intrinsics.checkNotNullParameter(fragmentActivity, "$parentActivity");
                    View view4 = greetDialogFactory.cardView;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cardView");
                        throw null;
                    }
                    // The card is rendered to an ARG_8888 bitmap the size of the view; a view not
                    // yet laid out has zero width or height, which createBitmap rejects.
                    Bitmap createBitmap = Bitmap.createBitmap(view4.getWidth(), view4.getHeight(), Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(view.width,\u2026 Bitmap.Config.ARGB_8888)");
                    Canvas canvas = new Canvas(createBitmap);
                    view4.draw(canvas);
                    File cacheDir = fragmentActivity.getCacheDir();
                    File file = new File(cacheDir, "Greet.jpg");
                    // The stream is opened here on the posting thread and handed to the background
                    // task, which receives the bitmap, the stream and the file.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(greetDialogFactory), CoroutineDispatchers.BACKGROUND, CoroutineStart.DEFAULT, new GreetDialogFactory.GreetingSaveTask(createBitmap, fileOutputStream, greetDialogFactory, file, null));
                    return;
                case 5:
                    Bitmap bitmap2 = (Bitmap) this.first;
                    TaskDetailDialog taskDetailDialog = (TaskDetailDialog) this.second;
                    int i5 = PreviewAnimation.Defaults.FRAME_DELAY;
                    Intrinsics.checkNotNullParameter(taskDetailDialog, "this$0");
                    // A null or recycled bitmap is skipped quietly, because drawing a recycled
                    // bitmap throws.
                    if (bitmap2 != null && !bitmap2.isRecycled()) {
                        AppCompatImageView appCompatImageView2 = taskDetailDialog.ivPreviewAnimation;
                        if (appCompatImageView2 != null) {
                            appCompatImageView2.setImageBitmap(bitmap2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
                            throw null;
                        }
                    } else {
                        return;
                    }
                case 6:
                    JobParameters jobParameters = (JobParameters) this.first;
                    SavedGamesJobService savedGamesJobService = (SavedGamesJobService) this.second;
                    int i6 = SavedGamesJobService.JOB_ID;
                    Intrinsics.checkNotNullParameter(jobParameters, "$params");
                    Intrinsics.checkNotNullParameter(savedGamesJobService, "this$0");
                    // The extra_type string must be present; checkNotNull throws before any login
                    // work starts if it is missing.
                    String string = jobParameters.getExtras().getString("extra_type");
                    Context applicationContext = savedGamesJobService.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    SavedGamesSync savedGamesSync = new SavedGamesSync(applicationContext);
                    Context applicationContext2 = savedGamesJobService.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                    Intrinsics.checkNotNull(string);
                    SilentLoginListener silentLoginListener = new SilentLoginListener(applicationContext2, string, savedGamesSync);
                    // Saved-games sync runs only through the silent-login listener, after the
                    // login check.
                    LoginHelper.checkSilentLogIn(applicationContext2, silentLoginListener);
                    return;
                case 7:
                    EventAdapter.EventViewHolder eventViewHolder = (EventAdapter.EventViewHolder) this.first;
                    String str4 = (String) this.second;
                    int i7 = EventAdapter.EventViewHolder.viewType;
                    Intrinsics.checkNotNullParameter(eventViewHolder, "this$0");
                    Intrinsics.checkNotNullParameter(str4, "$url");
                    // Loads are skipped when the view's activity is no longer alive, which avoids
                    // starting Glide against a destroyed activity.
                    if (ActivityUtils.isActivityAlive(eventViewHolder.imageView.getContext())) {
                        RequestBuilder requestBuilder = (RequestBuilder) GlideHelper.request(eventViewHolder.imageView, str4).override(eventViewHolder.imageView.getWidth(), eventViewHolder.imageView.getHeight());
                        requestBuilder.into(eventViewHolder.imageView);
                        return;
                    }
                    return;
                case 8:
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.first;
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) this.second;
                    int i8 = ModuleThemeAdapter.VIEW_TYPE;
                    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Intrinsics.checkNotNullParameter(paintingTaskBrief, "$item");
                    ModuleThemeAdapter.BaseViewHolder2 baseViewHolder2 = (ModuleThemeAdapter.BaseViewHolder2) viewHolder;
                    String preview = paintingTaskBrief.getPreview(false, true);
                    Intrinsics.checkNotNullParameter(preview, "uri");
                    // Without the diamond count view nothing is loaded and the loading view stays
                    // as it is.
                    if (baseViewHolder2.diamondCountView != null) {
                        ItemLoadingView itemLoadingView = baseViewHolder2.loadingView;
                        if (itemLoadingView != null) {
                            itemLoadingView.setVisibility(0);
                        }
                    } else {
                        return;
                    }
                    if (ActivityUtils.isActivityAlive(baseViewHolder2.diamondCountView.getContext())) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(baseViewHolder2.diamondCountView.getContext()).load(preview).centerCrop()).addListener(new ItemLoadingHideListener2(baseViewHolder2))).into(baseViewHolder2.diamondCountView);
                        return;
                    }
                    return;
                case 9:
                    TaskBriefAdapter.TaskBriefHolder taskBriefHolder = (TaskBriefAdapter.TaskBriefHolder) this.first;
                    String str5 = (String) this.second;
                    int i9 = TaskBriefAdapter.TaskBriefHolder.defaultKind;
                    Intrinsics.checkNotNullParameter(taskBriefHolder, "this$0");
                    Intrinsics.checkNotNullParameter(str5, "$previewPath");
                    if (ActivityUtils.isActivityAlive(taskBriefHolder.previewView.getContext())) {
                        // Memory and disk caching are both turned off, so every bind decodes the
                        // preview file again and picks up a changed file.
                        RequestBuilder requestBuilder2 = (RequestBuilder) ((RequestBuilder) GlideHelper.request(taskBriefHolder.previewView, str5).transform(new TaskPreviewTransformation())).addListener(new ItemLoadingHideOnReadyListener(taskBriefHolder)).skipMemoryCache(true);
                        BaseRequestOptions diskCacheStrategy = requestBuilder2.diskCacheStrategy(DiskCacheStrategy.NONE);
                        Intrinsics.checkNotNullExpressionValue(diskCacheStrategy, "fun setPreviewFromFile(p…\n            }\n\n        }");
                        RequestBuilder requestBuilder3 = (RequestBuilder) diskCacheStrategy;
                        // The size is overridden only after layout, capped at 512 pixels on a
                        // square side; a 1080-pixel-wide view loads at 512 by 512.
                        if (taskBriefHolder.previewView.getWidth() > 0) {
                            int min = Math.min(taskBriefHolder.previewView.getWidth(), 512);
                            BaseRequestOptions override = requestBuilder3.override(min, min);
                            Intrinsics.checkNotNullExpressionValue(override, "request.override(width, width)");
                            requestBuilder3 = (RequestBuilder) override;
                        }
                        requestBuilder3.into(taskBriefHolder.previewView);
                        return;
                    }
                    return;
                case 10:
                    SmaatoSdkRepository.e((Consumer) this.first, (AdResponse) this.second);
                    return;
                case 11:
                    EventListenerNotifications.l((EventListenerNotifications) this.first, (InterstitialRequestError) this.second);
                    return;
                case 12:
                    RendererHelper.a((View) this.first, (RichMediaAdContentView) this.second);
                    return;
                case 13:
                    VastElementView.g((VastElementView) this.first, (String) this.second);
                    return;
                case 14:
                    DownloadInfo downloadInfo = (DownloadInfo) this.first;
                    DownloadDispatcher downloadDispatcher = (DownloadDispatcher) this.second;
                    Intrinsics.checkNotNullParameter(downloadInfo, "$it");
                    Intrinsics.checkNotNullParameter(downloadDispatcher, "$listener");
                    // The status ordinal picks the callback to call; ordinals 0 and 2, and any
                    // above 9, call nothing.
                    int ordinal = downloadInfo.l.ordinal();
                    if (ordinal == 1) {
                        downloadDispatcher.onQueued(downloadInfo, false);
                        return;
                    } else if (ordinal == 3) {
                        downloadDispatcher.onPaused(downloadInfo);
                        return;
                    } else if (ordinal == 4) {
                        downloadDispatcher.onCompleted(downloadInfo);
                        return;
                    } else if (ordinal == 5) {
                        downloadDispatcher.onCancelled(downloadInfo);
                        return;
                    } else if (ordinal == 6) {
                        // The error callback gets the download's stored error and no throwable.
                        downloadDispatcher.onError(downloadInfo, downloadInfo.m, null);
                        return;
                    } else if (ordinal == 7) {
                        downloadDispatcher.onRemoved(downloadInfo);
                        return;
                    } else if (ordinal == 8) {
                        downloadDispatcher.onDeleted(downloadInfo);
                        return;
                    } else if (ordinal == 9) {
                        downloadDispatcher.onAdded(downloadInfo);
                        return;
                    } else {
                        return;
                    }
                case 15:
                    TpatSender.b((TpatSender) this.first, (String) this.second);
                    return;
                case 16:
                    AndroidPlatform.b((AndroidPlatform) this.first, (androidx.core.util.Consumer) this.second);
                    return;
                case 17:
                    VungleWebClient.b((VungleWebClient) this.first, (WebView) this.second);
                    return;
                case 18:
                    ActivityManager.a((Context) this.first, (ActivityManager) this.second);
                    return;
                case 19:
                    AdmobAdHolder.LoadCallback.notifyLoadFailed((AdmobAdHolder.LoadCallback) this.first, (LoadAdError) this.second);
                    return;
                case 20:
                    AdmobRevenueTracker.PaidListener.notifyPaid((AdmobRevenueTracker.PaidListener) this.first, (AdValue) this.second);
                    return;
                case 21:
                    AdmobAdRequester.LoadCallback.notifyLoadFailed((AdmobAdRequester.LoadCallback) this.first, (LoadAdError) this.second);
                    return;
                case 22:
                    AdmobRevenueReporter.PaidListener.notifyPaid((AdmobRevenueReporter.PaidListener) this.first, (AdValue) this.second);
                    return;
                case 23:
                    AdmobAdFetcher.LoadCallback.notifyLoadFailed((AdmobAdFetcher.LoadCallback) this.first, (LoadAdError) this.second);
                    return;
                case 24:
                    io.bidmachine.media3.exoplayer.a.t((io.bidmachine.media3.exoplayer.a) this.first, (ExoPlayerImplInternal.PlaybackInfoUpdate) this.second);
                    return;
                case 25:
                    MediaSourceList.a.f((MediaSourceList.a) this.first, (Pair) this.second);
                    return;
                case 26:
                    DefaultHlsPlaylistTracker.c.a((DefaultHlsPlaylistTracker.c) this.first, (Uri) this.second);
                    return;
                case 27:
                    DownloadService.b.a((DownloadService.b) this.first, (DownloadService) this.second);
                    return;
                default:
                    AdsMediaSource.c.a((AdsMediaSource.c) this.first, (AdPlaybackState) this.second);
                    return;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
