/*
 * Bundles several deferred jobs into one Runnable whose branch is fixed by kind. Kinds 0 and 1
 * pass a flag and an ad listener to com.applovin.impl.fc, and kind 2 configures the Firebase
 * Messaging notification delegate. Kind 3 finishes setting up a task-finished screen, and any
 * other kind loads a painting task preview through Glide. Each branch casts target and extra to
 * its own types, so the arguments must match the kind.
 */
package com.ixvonix.lib;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCaseRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    /**
     * This constructor always yields kind 2, with the context as target and the completion source
     * as extra.
     */
    public MultiCaseRunnable(Context context, boolean enabled, TaskCompletionSource completion) {
        this.kind = 2;
        this.target = context;
        this.flag = enabled;
        this.extra = completion;
    }

    public MultiCaseRunnable(boolean flag, String extra, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }

    public MultiCaseRunnable(int kind, Object target, Object extra, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.fc.m(this.flag, (MaxAdRequestListener) this.target, (String) this.extra);
                return;
            case 1:
                com.applovin.impl.fc.i(this.flag, (MaxNativeAdListener) this.target, (MaxAd) this.extra);
                return;
            case 2: {
                Context context = (Context) this.target;
                boolean enabled = this.flag;
                TaskCompletionSource completion = (TaskCompletionSource) this.extra;

                try {
                    // Binder.getCallingUid returns this process's own uid outside an incoming
                    // binder call, so this check only rejects work done on behalf of another app.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    } else {
                        // Records that setup ran before the delegate is changed; apply() writes
                        // asynchronously.
                        SharedPreferences.Editor editor = FirebaseMessagingPrefs.getPrefs(context).edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager manager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        if (enabled) {
                            NotificationDelegateEnabler.enable(manager);
                        } else if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                            NotificationDelegateResetter.reset(manager);
                        }
                    }
                } finally {
                    // Runs even if a step above throws, so waiters on the completion's task are
                    // never left pending.
                    completion.trySetResult(null);
                }
                return;
            }
            case 3: {
                TaskFinishedWithRecommendListActivity activity = (TaskFinishedWithRecommendListActivity) this.target;
                String taskId = (String) this.extra;
                boolean postponed = this.flag;
                boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(taskId, "$taskId");
                activity.setPreviewImage(taskId, UnitSupplier.INSTANCE);
                int pageType = activity.pageType;
                // Page types 0 and 2 choose between a postponed transition and an animation
                // followed by the reward; every other page type shows the reward at once.
                if (pageType != 0 && pageType != 2) {
                    activity.showDailyQuestReward(null);
                } else if (postponed) {
                    activity.supportStartPostponedEnterTransition();
                } else {
                    activity.playEntranceAnimation();
                    activity.showDailyQuestReward(null);
                }

                activity.handleEasterAndUnlock();
                return;
            }
            default: {
                PaintingTaskListAdapter.PaintingTaskViewHolder holder = (PaintingTaskListAdapter.PaintingTaskViewHolder) this.target;
                String previewPath = (String) this.extra;
                boolean skipCache = this.flag;
                int viewType = PaintingTaskListAdapter.PaintingTaskViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(previewPath, "$previewPath");
                // The load is skipped entirely unless ContextUtils.isActivityAlive accepts the
                // view's context.
                if (ContextUtils.isActivityAlive(holder.previewView.getContext())) {
                    int width;
                    // Width is capped at 512 pixels, and a view with width 0 falls back to 512;
                    // for example, 300 stays 300 and 800 becomes 512.
                    if (holder.previewView.getWidth() > 0) {
                        width = Math.min(holder.previewView.getWidth(), 512);
                    } else {
                        width = 512;
                    }

                    float ratio;
                    // Item type 1 gets a tall preview: width 300 gives (int)(300 × 1.7777778) =
                    // 533, and width 512 gives 910. Other types stay square.
                    if (holder.itemType == 1) {
                        ratio = 1.7777778F;
                    } else {
                        ratio = 1.0F;
                    }

                    int height = (int) ((float) width * ratio);
                    // When skipCache is set, both the memory cache and disk caching are off;
                    // otherwise Glide chooses its automatic disk strategy. override fixes the
                    // decoded size to the computed width and height.
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) GlideLoader.load(holder.previewView, previewPath).transform(new TaskPreviewTransformation())).addListener(new PreviewLoadListener(holder)).skipMemoryCache(skipCache)).diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)).override(width, height);
                    request.into(holder.previewView);
                }
            }
        }
    }
}
