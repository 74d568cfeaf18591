/*
 * Runs one of several UI follow-up actions on a stored target object, chosen by an integer kind
 * that run() switches on. Kinds 10 through 20 and 22 through 24 have cases, and each case expects
 * the target's runtime type to match its cast, or run() throws ClassCastException. Most cases
 * first null-check the target with a Kotlin intrinsic and then read view or binding fields that
 * may still be null, throwing an uninitialized-property error when they are. The actions refresh
 * views, attach a listener to a messaging Task, paint gradient titles, show a hint, select tabs,
 * shrink a button or refresh an adapter.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.TaskFinishGreetActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.CollectAnimationFragment;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.DailyRewardDialog;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.ModuleAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Picks the action in run(); only the values that appear as switch cases have any effect.
     */
    public final int kind;
    /**
     * The object the chosen action works on; for example, kind 15 needs a ThemeDetailActivity
     * here.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second; both are final, so an instance performs the same
     * action on the same object each time it runs.
     */
    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts target to the type its kind expects; a kind without a case does
        // nothing.
        switch (this.kind) {
            case 10:
                CoinBonusActivity coinBonusActivity = (CoinBonusActivity) this.target;
                String coinBonusTag = CoinBonusActivity.TAG;
                // A null target throws here, before refreshCoinViews is reached.
                Intrinsics.checkNotNullParameter(coinBonusActivity, "this$0");
                coinBonusActivity.refreshCoinViews();
                return;
            case 11:
                DeveloperActivity developerActivity = (DeveloperActivity) this.target;
                boolean testModeEnabled = DeveloperActivity.testModeEnabled;
                Intrinsics.checkNotNullParameter(developerActivity, "this$0");
                try {
                    FirebaseMessaging messaging;
                    // Gets the messaging instance for the default FirebaseApp while holding the
                    // FirebaseMessaging class lock.
                    synchronized (FirebaseMessaging.class) {
                        messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                    }
                    Task task = messaging.c();
                    CopyToClipboardFunction tokenHandler = new CopyToClipboardFunction(developerActivity);
                    // The listener wrapping the activity is only attached here; it runs later, and
                    // only if the Task succeeds.
                    task.addOnSuccessListener(tokenHandler::invoke);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                HalloweenPromotionStoreActivity promotionActivity = (HalloweenPromotionStoreActivity) this.target;
                int promotionMode = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(promotionActivity, "this$0");
                TextView titleView = promotionActivity.tvTopTitle;
                if (titleView != null) {
                    // The gradient runs from y=0 to the title's current height, so the view must
                    // already be laid out; for example, a 60 px title shades from the start color
                    // at its top to the end color at 60 px, and CLAMP extends the edge colors
                    // beyond that.
                    float promotionTitleHeight = titleView.getHeight();
                    LinearGradient promotionGradient = new LinearGradient(0.0f, 0.0f, 0.0f, promotionTitleHeight, new int[]{ContextCompat.getColor(promotionActivity, R.color.promotion_title_text_color_start), ContextCompat.getColor(promotionActivity, R.color.promotion_title_text_color_end)}, (float[]) null, Shader.TileMode.CLAMP);
                    // tvTopTitle is read again before each use, and a null at any read throws the
                    // uninitialized-property error instead of a NullPointerException.
                    TextView shadedTitleView = promotionActivity.tvTopTitle;
                    if (shadedTitleView != null) {
                        shadedTitleView.getPaint().setShader(promotionGradient);
                        TextView redrawnTitleView = promotionActivity.tvTopTitle;
                        if (redrawnTitleView != null) {
                            // Setting a shader does not redraw the text by itself; invalidate
                            // makes the new gradient show.
                            redrawnTitleView.invalidate();
                            return;
                        } else {
                            Intrinsics.throwUninitializedProperty("tvTopTitle");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedProperty("tvTopTitle");
                    throw null;
                }
                Intrinsics.throwUninitializedProperty("tvTopTitle");
                throw null;
            case 13:
                TaskFinishGreetActivity greetActivity = (TaskFinishGreetActivity) this.target;
                int greetFlag = TaskFinishGreetActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(greetActivity, "this$0");
                greetActivity.finish();
                return;
            case 14:
                TaskFinishedWithRecommendListActivity recommendActivity = (TaskFinishedWithRecommendListActivity) this.target;
                Intrinsics.checkNotNullParameter(recommendActivity, "this$0");
                boolean recommendListShown = TaskFinishedWithRecommendListActivity.suppressPopups;
                recommendActivity.showRecommendList();
                return;
            case 15:
                ThemeDetailActivity themeActivity = (ThemeDetailActivity) this.target;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                RecyclerView recyclerView = themeActivity.rvTaskList;
                if (recyclerView != null) {
                    // Animates the list back to its first item; a still-null list field throws
                    // below.
                    recyclerView.smoothScrollToPosition(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedProperty("rvTaskList");
                    throw null;
                }
            case 16:
                Activity activity = (Activity) this.target;
                // The target is cast only to Activity and is not null-checked; the helper gets the
                // download-complete string and a duration argument of 0.
                ToastHelper.Companion.makeText(activity, R.string.toast_message_download_complete, 0).show();
                return;
            case 17:
                CollectAnimationFragment collectFragment = (CollectAnimationFragment) this.target;
                String collectTag = CollectAnimationFragment.TAG;
                Intrinsics.checkNotNullParameter(collectFragment, "this$0");
                ConstraintLayout longPressHint = collectFragment.clLongPressHint;
                if (longPressHint != null) {
                    int[] hintPosition = collectFragment.location;
                    // Positions the hint from the x at index 0 and the y at index 1 of the
                    // fragment's location array, and only then makes it visible.
                    collectFragment.positionHint(hintPosition[0], hintPosition[1], longPressHint);
                    View view = collectFragment.clLongPressHint;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedProperty("clLongPressHint");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedProperty("clLongPressHint");
                throw null;
            case 18:
                AppCompatTextView rewardTitle = (AppCompatTextView) this.target;
                int rewardState = DailyRewardDialog.DEFAULT_STATE;
                // Here the target is the title view itself, with no null checks. It gets the same
                // top-to-bottom gradient as kind 12, but with the fixed colors #FFEAEA at the top
                // and #FF6D5D at its height.
                float rewardTitleHeight = rewardTitle.getHeight();
                LinearGradient rewardGradient = new LinearGradient(0.0f, 0.0f, 0.0f, rewardTitleHeight, new int[]{Color.parseColor("#FFEAEA"), Color.parseColor("#FF6D5D")}, (float[]) null, Shader.TileMode.CLAMP);
                rewardTitle.getPaint().setShader(rewardGradient);
                rewardTitle.invalidate();
                return;
            case 19:
                DailyBadgeFragment badgeFragment = (DailyBadgeFragment) this.target;
                String badgeTag = DailyBadgeFragment.TAG;
                Intrinsics.checkNotNullParameter(badgeFragment, "this$0");
                ListScreenBinding listScreenBinding = badgeFragment.binding;
                if (listScreenBinding != null) {
                    // 8 is View.GONE; the rule tip and its close icon are hidden, and a missing
                    // binding throws.
                    listScreenBinding.ivTopEnd.setVisibility(View.GONE);
                    ListScreenBinding coinBinding = badgeFragment.binding;
                    if (coinBinding != null) {
                        coinBinding.ivLeft.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 20:
                PaintingTaskListContainerFragment containerFragment = (PaintingTaskListContainerFragment) this.target;
                String containerTag = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(containerFragment, "this$0");
                // When widgets are supported and the arguments carry a non-zero widget_id, the
                // shared static tab position is forced to 1; missing arguments or a missing key
                // count as 0. For example, widget_id 7 selects tab 1, while no arguments keep the
                // last stored position.
                if (FeatureFlags.isWidgetSupported()) {
                    BaseBundle arguments = containerFragment.getArguments();
                    if ((arguments != null ? arguments.getInt("widget_id", 0) : 0) != 0) {
                        PaintingTaskListContainerFragment.currentTabPosition = 1;
                    }
                }
                containerFragment.selectTab(PaintingTaskListContainerFragment.currentTabPosition);
                // The ready flag is set after the tab is selected and before updateTabIcons runs.
                containerFragment.isTabIconsReady = true;
                containerFragment.updateTabIcons();
                return;
            case 22:
                RewardLoadingDialog loadingDialog = (RewardLoadingDialog) this.target;
                String loadingTag = RewardLoadingDialog.TAG;
                Intrinsics.checkNotNullParameter(loadingDialog, "this$0");
                // A missing button or missing layout params end this case with nothing changed.
                View buttonView = loadingDialog.watchAdButton;
                if (buttonView == null) {
                    return;
                }
                ViewGroup.LayoutParams currentParams = buttonView.getLayoutParams();
                if (currentParams == null) {
                    return;
                }
                int buttonHeight = currentParams.height;
                View resizedView = loadingDialog.watchAdButton;
                ViewGroup.LayoutParams layoutParams = resizedView == null ? null : resizedView.getLayoutParams();
                if (layoutParams != null) {
                    // The new height is the old one minus roundToInt(dpToPx(10f)); if that term
                    // comes to 30, a 150 px button becomes 120 px.
                    layoutParams.height = buttonHeight - CoroutineHelper.roundToInt(DensityUtils.dpToPx(10.0f));
                }
                View relaidView = loadingDialog.watchAdButton;
                if (relaidView != null) {
                    // Changed layout params take effect only once requestLayout asks for a new
                    // layout pass.
                    relaidView.requestLayout();
                    return;
                }
                return;
            case 23:
                ModuleAdapter.ModuleViewHolder viewHolder = (ModuleAdapter.ModuleViewHolder) this.target;
                int holderDefault = ModuleAdapter.ModuleViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                viewHolder.refreshVideoPreview();
                return;
            case 24:
                RecyclerView parent = (RecyclerView) this.target;
                Intrinsics.checkNotNullParameter(parent, "$parent");
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter != null) {
                    // Rebinds every item of the parent list; a list without an adapter is left
                    // alone.
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
