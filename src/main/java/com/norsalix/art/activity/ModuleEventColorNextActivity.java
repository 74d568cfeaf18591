/*
 * Shows a screen that leads to the next task of a group, driven by intent extras: a module key,
 * the next task id, and the group's finished and total task counts. onCreate binds the views and
 * sets light or dark text colors. It fills the subtitle with the counts, observes the next task's
 * brief through a view model, preloads the unlock ad and logs an event. gotoDetail opens that
 * task, through a coroutine in jigsaw mode; otherwise it reports a task event, starts the login
 * flow or the painting screen, and then finishes. Every touch is reported to a brand-safety
 * helper.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.CloudSyncManager;
import kotlinx.coroutines.Dispatchers;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PaintingTaskViewModel;
import com.ixvonix.lib.PaintingTaskViewModelFactory;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.TaskBriefCallback;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashSet;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ModuleEventColorNextActivity extends BaseActivity {

   /**
    * The four view fields are bound in onCreate only when both required extras exist, and stay
    * null otherwise.
    */
   public AppCompatTextView colorNextView;

   public AppCompatImageView previewView;

   public AppCompatTextView subtitleView;

   public AppCompatTextView titleView;

   /**
    * Stays null until something assigns it; while it is null, gotoDetail builds a brief holding
    * only the task id.
    */
   @Nullable
   public PaintingTaskBrief paintingTask;
   public static final int DEFAULT_INDEX = 0;

   // Remembers that the enter ad was shown for this task and syncs the preference.
   public static final void onCreate$remember(ModuleEventColorNextActivity $this, String taskId) {
      // Does nothing unless sync is on. Adding an id that is already in the set changes nothing,
      // and the set is written back before the cloud sync call, so the preference already holds
      // the id when that call runs.
      if (BooleanConstants.SYNC_ENABLED) {
         HashSet hashSet = PreferenceUtils.getStringSet($this, "prefTaskIdSetShownEnterAd");
         hashSet.add(taskId);
         PreferenceUtils.putStringSet($this, "prefTaskIdSetShownEnterAd", hashSet);
         CloudSyncManager.uploadDataOrShowDialog($this, "type_shared_preference");
      }
   }

   public static String onCreate$getAdPlacement() {
      // A remote-config flag picks the name: true gives "ad_unlock_inter" and false gives
      // "ad_special_card", read fresh on every call.
      return FirebaseRemoteConfigManager.Companion.getInstance().isUnlockAdAbtestInter() ? "ad_unlock_inter" : "ad_special_card";
   }

   /** The placement name the ad callbacks use; same as onCreate$getAdPlacement. */
   public static String getAdPlacement() {
      return onCreate$getAdPlacement();
   }

   /** The name the ad callbacks use for onCreate$remember. */
   public static void rememberShownTaskId(ModuleEventColorNextActivity activity, String taskId) {
      onCreate$remember(activity, taskId);
   }

   /**
    * The jigsaw branch only launches the coroutine and leaves this activity open; each other
    * branch finishes it after starting the next screen.
    */
   public final void gotoDetail(String taskId) {
      if (FeatureFlags.isJigsawMode()) {
        // The lookup runs on the IO dispatcher in this activity's lifecycle scope, so it is
        // cancelled if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ModuleEventColorNextActivity$GotoDetailCoroutine(taskId, this, null));
      } else {
         PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
         String moduleKeyCopy = getIntent().getStringExtra("extra_module_key");
         if (moduleKeyCopy == null) {
            // A missing module key is reported as an empty string.
            moduleKeyCopy = "";
         }
         store.getClass();
         // The event is sent before any navigation, so it goes out on both the login path and the
         // painting-screen path.
         PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(taskId, moduleKeyCopy, true, 0, false);
         if (this.paintingTask != null) {
            // With the redirect flag on, login gets only the id and the "module" source; any
            // loaded brief is not passed on.
            if (FeatureFlags.isDetailRedirectEnabled()) {
               LoginHelper.startLogin(this, taskId, "module");
               // The screen finishes after starting the login flow, as on the other branches.
               finish();
            } else {
               PaintingTaskBrief brief = this.paintingTask;
               Intent intent = PaintingTaskActivity.Companion.createIntent(this, brief, "module");
               startActivityWithAdCheck(this, intent);
               finish();
            }
         } else {
            if (FeatureFlags.isDetailRedirectEnabled()) {
               LoginHelper.startLogin(this, taskId, "module");
               finish();
            } else {
               // With no loaded brief, a new brief carrying only the id is built, so the painting
               // screen can still be opened.
               PaintingTaskBrief taskBrief = new PaintingTaskBrief();
               taskBrief.setId(taskId);
               Intent bIntent = PaintingTaskActivity.Companion.createIntent(this, taskBrief, "module");
               startActivityWithAdCheck(this, bIntent);
               finish();
            }
         }
      }
   }

   @Override
   public final void onCreate(@Nullable Bundle savedInstanceState) {
      Bundle bundle = savedInstanceState;
      super.onCreate(bundle);
      String moduleKeyCopy = getIntent().getStringExtra("extra_module_key");
      String taskIdCopy = getIntent().getStringExtra("extra_next_task_id");
      // Both extras are required; if either is missing, the activity closes before any layout is
      // set.
      if (moduleKeyCopy == null || taskIdCopy == null) {
         finish();
      } else {
         setContentView(R.layout.activity_module_event_color_next);
         View view = findViewById(R.id.tv_title);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_title)");
         this.titleView = (AppCompatTextView)view;
         View view2 = findViewById(R.id.tv_subtitle);
         Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.tv_subtitle)");
         this.subtitleView = (AppCompatTextView)view2;
         View view3 = findViewById(R.id.iv_preview);
         Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.iv_preview)");
         this.previewView = (AppCompatImageView)view3;
         View view4 = findViewById(R.id.tv_color_next);
         Intrinsics.checkNotNullExpressionValue(view4, "findViewById(R.id.tv_color_next)");
         this.colorNextView = (AppCompatTextView)view4;
         View view5 = findViewById(R.id.loading);
         Intrinsics.checkNotNullExpressionValue(view5, "findViewById(R.id.loading)");
         LoadingView loadingView = (LoadingView)view5;
         if (FeatureFlags.isJigsawMode()) {
            AppCompatTextView colorNext = this.colorNextView;
            if (colorNext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvColorNext");
            }
            colorNext.setText(getResources().getText(R.string.jigsaw_choose_template_dialog_button));
         }
         // Dark theme gives an opaque white title (-1) and a 60%-alpha white subtitle; light theme
         // gives opaque black (-16777216) and 60%-alpha black.
         if (ThemeDetailActivity.isDarkTheme) {
            AppCompatTextView title = this.titleView;
            if (title == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            }
            title.setTextColor(-1);
            AppCompatTextView subTitle = this.subtitleView;
            if (subTitle == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
            }
            subTitle.setTextColor(Color.parseColor("#99FFFFFF"));
         } else {
            AppCompatTextView title2 = this.titleView;
            if (title2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            }
            title2.setTextColor(-16777216);
            AppCompatTextView subTitle2 = this.subtitleView;
            if (subTitle2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
            }
            subTitle2.setTextColor(Color.parseColor("#99000000"));
         }
         AppCompatTextView colorNext2 = this.colorNextView;
         if (colorNext2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvColorNext");
         }
         colorNext2.setOnClickListener(new GreetingCardClickListener(this, 13));
         View closeView = findViewById(R.id.iv_close);
         // The close view is optional: it is null-checked rather than asserted, and without it no
         // close handler is set.
         if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener(this, 10));
         }
         getIntent().getStringExtra("extra_group_name");
         // Missing counts default to 1 and 6; for example, an intent with only a finish count of 3
         // formats the subtitle with 3 and 6.
         int groupFinishCount = getIntent().getIntExtra("extra_group_finish_count", 1);
         int groupTaskCount = getIntent().getIntExtra("extra_group_task_count", 6);
         AppCompatTextView subTitle3 = this.subtitleView;
         if (subTitle3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
         }
         subTitle3.setVisibility(0);
         AppCompatTextView subTitle4 = this.subtitleView;
         if (subTitle4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
         }
         Object[] arrayOfAnyT = new Object[2];
         arrayOfAnyT[0] = Integer.valueOf(groupFinishCount);
         arrayOfAnyT[1] = Integer.valueOf(groupTaskCount);
         subTitle4.setText(getString(R.string.module_event_color_next_subtitle, arrayOfAnyT));
         String nextTaskId = getIntent().getStringExtra("extra_next_task_id");
         if (nextTaskId != null) {
            Application application = getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            PaintingTaskViewModelFactory factory = new PaintingTaskViewModelFactory(application, nextTaskId);
            // ViewModelProvider keeps one view model per activity across configuration changes, so
            // a recreated activity observes the same brief LiveData.
            PaintingTaskViewModel paintingTaskViewModel = new ViewModelProvider(this, factory).get(PaintingTaskViewModel.class);
            LiveData brief = paintingTaskViewModel.brief;
            TaskBriefCallback briefCallback = new TaskBriefCallback(this, nextTaskId);
            // Delivery is tied to this activity's lifecycle, and each new brief value reaches
            // TaskBriefCallback, which holds this activity and the task id.
            brief.observe(this, new ModuleEventColorNextActivity$FunctionObserver(briefCallback));
         }
         AdManager adManagerCompanion = AdManager.INSTANCE;
         // Under Max mediation the "unlock" rewarded ad is loaded directly; otherwise an ad chain
         // is started over the task list fragment's unlock locations.
         if (AdManager.isMaxMediation("unlock")) {
            RewardedAdManager.load(this, "unlock", false, 12);
         } else {
            AdManager.startAdChain(adManagerCompanion, this, "unlock", PaintingTaskListFragment.unlockAdLocations);
         }
         String cardNameCopy = taskIdCopy;
         // The event carries the module key as themeKey and the next task id as cardName.
         Bundle bundle2 = new Bundle();
         bundle2.putString("themeKey", moduleKeyCopy);
         bundle2.putString("cardName", cardNameCopy);
         EventLogger.logEvent(bundle2, "Theme_Guide_onCreate");
      }
   }

   /**
    * gotoDetail opens the painting screen through this method. A null intent returns without
    * starting anything; any other intent passes through brand-safety click detection before
    * startActivity on the given context.
    */
   public static void startActivityWithAdCheck(Context activity, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      if (intent == null) {
         return;
      }
      BrandSafetyUtils.detectAdClick(intent, "bolts");
      activity.startActivity(intent);
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // Each touch goes to the touch detector first, and the method returns whatever the normal
      // dispatch returns.
      DetectTouchUtils.activityOnTouch("bolts", ev);
      return super.dispatchTouchEvent(ev);
   }

}
