/*
 * Shows a finish screen for a module event. It reads the module id, subtitle and diamond count
 * from the intent that Launcher builds, fills the title, subtitle and description, and creates two
 * view models scoped to this activity. The gift, light and diamond images start collapsed. One
 * AnimatorSet, built in onCreate, runs three animators whose update listeners drive those images:
 * a blink, a half-second 0-to-1 pass, and an endless 2.5-second loop. onStart starts that set and
 * onStop cancels it, so onCreate must have run first. A touch that no view consumes either
 * finishes the screen at once or first starts a background action.
 */
package com.norsalix.art.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ActionDispatcher;
import com.ixvonix.lib.ActivityFinishObserver;
import com.ixvonix.lib.AnimatorUpdateDispatcher;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.BlinkAnimatorListener;
import com.ixvonix.lib.BlinkListener;
import com.ixvonix.lib.DiamondViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.ixvonix.lib.ModuleModel;
import com.ixvonix.lib.ModuleViewModelFactory;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import com.ixvonix.lib.UiTaskRunnable;
import com.ixvonix.lib.UpdateListenerDispatcher;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleEventFinishActivity extends BaseActivity {
    /** Read by compiled callers only to load this class; no meaning beyond that. */
    public static final int DEFAULT_INDEX = 0;
    /** The intent factory under the name the module screens call it by. */
    public static final Launcher Companion = new Launcher();

    /**
     * Built in onCreate, started in onStart and cancelled in onStop. Its last animator repeats
     * forever, so the set only stops when it is cancelled.
     */
    public AnimatorSet animatorSet;
    /**
     * While false, a touch runs a background action instead of calling finish; onTouchEvent only
     * reads it.
     */
    public boolean canFinish;
    public DiamondViewModel balanceModel;
    /**
     * Count used in the description text. It is 30 until onCreate reads the intent extra, which
     * also falls back to 30 when the extra is missing.
     */
    public int diamondCount;
    public AppCompatImageView ivAnimationDiamond;
    public AppCompatImageView ivAnimationGift;
    public AppCompatImageView ivAnimationLight;
    public ModuleModel model;
    public String moduleId;
    public AppCompatTextView tvDescription;
    public AppCompatTextView tvSubtitle;
    public AppCompatTextView tvTitle;
    /**
     * Subtitle from the intent, with null turned into the empty string. An empty value hides the
     * subtitle view.
     */
    public String subtitleText;

    public ModuleEventFinishActivity() {
        diamondCount = 30;
    }

    /**
     * Reads the extras, binds the views, fills the texts, creates both view models and prepares
     * the animation. It starts nothing; that is left to onStart. A missing extra_module_theme_id
     * becomes the empty string, and that empty id is still passed to the module view model
     * factory.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView().setSystemUiVisibility(2053);
        String stringExtra = getIntent().getStringExtra("extra_module_theme_id");
        this.moduleId = stringExtra == null ? "" : stringExtra;
        this.diamondCount = getIntent().getIntExtra("extra_diamond_count", 30);
        getIntent().getStringExtra("extra_group_name");
        setContentView(R.layout.activity_module_event_finish);
        // Each findViewById result is checked for null and then cast. A missing id or a view of
        // another type throws here, before any text is set.
        View titleView = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.tv_title)");
        this.tvTitle = (AppCompatTextView) titleView;
        View subtitleView = findViewById(R.id.tv_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(R.id.tv_subtitle)");
        this.tvSubtitle = (AppCompatTextView) subtitleView;
        View giftView = findViewById(R.id.iv_animation_gift);
        Intrinsics.checkNotNullExpressionValue(giftView, "findViewById(R.id.iv_animation_gift)");
        this.ivAnimationGift = (AppCompatImageView) giftView;
        View lightView = findViewById(R.id.iv_animation_light);
        Intrinsics.checkNotNullExpressionValue(lightView, "findViewById(R.id.iv_animation_light)");
        this.ivAnimationLight = (AppCompatImageView) lightView;
        View diamondView = findViewById(R.id.iv_animation_diamond);
        Intrinsics.checkNotNullExpressionValue(diamondView, "findViewById(R.id.iv_animation_diamond)");
        this.ivAnimationDiamond = (AppCompatImageView) diamondView;
        View descriptionView = findViewById(R.id.tv_description);
        Intrinsics.checkNotNullExpressionValue(descriptionView, "findViewById(R.id.tv_description)");
        this.tvDescription = (AppCompatTextView) descriptionView;
        View claimView = findViewById(R.id.tv_claim);
        Intrinsics.checkNotNullExpressionValue(claimView, "findViewById(R.id.tv_claim)");
        AppCompatTextView tvClaim = (AppCompatTextView) claimView;
        View closeView = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(R.id.iv_close)");
        AppCompatImageView ivClose = (AppCompatImageView) closeView;
        AppCompatTextView title = this.tvTitle;
        if (title != null) {
            // Posted to the title view, so the task runs later on the main thread rather than
            // inside onCreate.
            title.post(new UiTaskRunnable(this, 11));
            String subtitleExtra = getIntent().getStringExtra("extra_subtitle");
            if (subtitleExtra == null) {
                subtitleExtra = "";
            }
            this.subtitleText = subtitleExtra;
            // An empty subtitle sets GONE (8), so the view takes no space. Any other value sets
            // VISIBLE (0) and the text.
            if (subtitleExtra.length() == 0) {
                AppCompatTextView subtitle = this.tvSubtitle;
                if (subtitle != null) {
                    subtitle.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                    throw null;
                }
            } else {
                AppCompatTextView subtitle = this.tvSubtitle;
                if (subtitle != null) {
                    subtitle.setVisibility(0);
                    AppCompatTextView subtitleLabel = this.tvSubtitle;
                    if (subtitleLabel != null) {
                        String text = this.subtitleText;
                        if (text != null) {
                            subtitleLabel.setText(text);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("subtitleText");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                    throw null;
                }
            }
            AppCompatTextView description = this.tvDescription;
            if (description == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                throw null;
            }
            // The count fills the format argument of the description string. When the extra is
            // absent, 30 is formatted in.
            description.setText(getString(R.string.module_event_finish_description, new Object[]{Integer.valueOf(this.diamondCount)}));
            Application application = getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            String currentModuleId = this.moduleId;
            if (currentModuleId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moduleId");
                throw null;
            }
            // Both view models come from this activity's ViewModelProvider. When the activity is
            // recreated, the existing instances are returned and the factories, including the
            // module id given here, are not used again.
            this.model = (ModuleModel) new ViewModelProvider(this, new ModuleViewModelFactory(application, currentModuleId)).get(ModuleModel.class);
            Application application2 = getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "application");
            this.balanceModel = (DiamondViewModel) new ViewModelProvider(this, new DiamondViewModelFactory(application2)).get(DiamondViewModel.class);
            AppCompatImageView giftToShow = this.ivAnimationGift;
            if (giftToShow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAnimationGift");
                throw null;
            }
            // Starting state for the animation. The gift is visible, unshifted and squashed to 90%
            // height. The description, light and diamond are scaled to 0 on both axes, so they
            // cover no visible area at first.
            giftToShow.setVisibility(0);
            AppCompatImageView giftToMove = this.ivAnimationGift;
            if (giftToMove == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAnimationGift");
                throw null;
            }
            giftToMove.setTranslationY(0.0f);
            AppCompatImageView giftToScale = this.ivAnimationGift;
            if (giftToScale == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAnimationGift");
                throw null;
            }
            giftToScale.setScaleY(0.9f);
            AppCompatTextView descriptionToScaleX = this.tvDescription;
            if (descriptionToScaleX == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                throw null;
            }
            descriptionToScaleX.setScaleX(0.0f);
            AppCompatTextView descriptionToScaleY = this.tvDescription;
            if (descriptionToScaleY == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDescription");
                throw null;
            }
            descriptionToScaleY.setScaleY(0.0f);
            AppCompatImageView lightToScaleX = this.ivAnimationLight;
            if (lightToScaleX == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAnimationLight");
                throw null;
            }
            lightToScaleX.setScaleX(0.0f);
            AppCompatImageView lightToScaleY = this.ivAnimationLight;
            if (lightToScaleY == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAnimationLight");
                throw null;
            }
            lightToScaleY.setScaleY(0.0f);
            AppCompatImageView diamondToScaleX = this.ivAnimationDiamond;
            if (diamondToScaleX == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAnimationDiamond");
                throw null;
            }
            diamondToScaleX.setScaleX(0.0f);
            AppCompatImageView diamondToScaleY = this.ivAnimationDiamond;
            if (diamondToScaleY == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAnimationDiamond");
                throw null;
            }
            diamondToScaleY.setScaleY(0.0f);
            // The value runs 0, 1, 0, 1, 0 within 1000 ms, which gives two rise-and-fall pulses.
            // BlinkAnimatorListener gets this animator's start and end events.
            ValueAnimator animator4FullBlink = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
            animator4FullBlink.addUpdateListener(new BlinkListener(this, 1));
            animator4FullBlink.addListener(new BlinkAnimatorListener(this));
            animator4FullBlink.setDuration(1000L);
            ValueAnimator animator4LightVisible = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator4LightVisible.addUpdateListener(new AnimatorUpdateDispatcher(this, 2));
            animator4LightVisible.setDuration(500L);
            // Linear interpolation and a repeat count of -1 (ValueAnimator.INFINITE) make the
            // value sweep from 0 to 1 at constant speed every 2500 ms, without end.
            ValueAnimator animator4LightRotate = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator4LightRotate.addUpdateListener(new UpdateListenerDispatcher(this, 3));
            animator4LightRotate.setDuration(2500L);
            animator4LightRotate.setInterpolator(new LinearInterpolator());
            animator4LightRotate.setRepeatCount(-1);
            AnimatorSet animatorSet = new AnimatorSet();
            this.animatorSet = animatorSet;
            // Played one after another: the blink over 0–1000 ms, the 500 ms pass over 1000–1500
            // ms, then the endless loop from 1500 ms on. Because the last animator never ends, the
            // set never ends on its own and runs until it is cancelled.
            animatorSet.playSequentially(animator4FullBlink, animator4LightVisible, animator4LightRotate);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
        throw null;
    }

    /**
     * Starts the set prepared in onCreate. Starting again after a cancel begins from the first
     * animator, so coming back to the screen replays the blink.
     */
    @Override
    public final void onStart() {
        super.onStart();
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
            throw null;
        }
    }

    /**
     * Cancelling the set also halts the endlessly repeating loop while the activity is not
     * visible.
     */
    @Override
    public final void onStop() {
        super.onStop();
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("animatorSet");
            throw null;
        }
    }

    /**
     * Handles touches that no view consumed, after turning the transition animations off with zero
     * enter and exit values. With canFinish true the activity finishes at once. Otherwise the
     * action runs on the io scheduler and its completion is delivered on the main thread to
     * ActivityFinishObserver. Every event returns true, so each event of a gesture (down, moves,
     * up) goes through this path.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouchEvent(@Nullable MotionEvent motionEvent) {
        overridePendingTransition(0, 0);
        if (this.canFinish) {
            finish();
        } else {
            new CompletableObserveOn(new CompletableFromAction(new ActionDispatcher(this, 12)).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()).subscribe(new ActivityFinishObserver(this));
        }
        return true;
    }

    /**
     * Reports each event to DetectTouchUtils, then dispatches it normally and returns that result
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.activityOnTouch("bolts", ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the intent that opens this screen. The extra keys here must match the ones onCreate
     * reads.
     */
    public static final class Launcher {

        @NotNull
        public static Intent createIntent(@NotNull Context context, @NotNull String moduleId, @NotNull String subtitle, int diamondCount, @NotNull String groupName) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(moduleId, "moduleId");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            Intrinsics.checkNotNullParameter(groupName, "groupName");
            Intent addFlags = new Intent(context, ModuleEventFinishActivity.class).putExtra("extra_module_theme_id", moduleId).putExtra("extra_subtitle", subtitle).putExtra("extra_diamond_count", diamondCount).putExtra("extra_group_name", groupName).addFlags(65536);
            Intrinsics.checkNotNullExpressionValue(addFlags, "Intent(context, ModuleEv\u2026AG_ACTIVITY_NO_ANIMATION)");
            return addFlags;
        }
    }
}
