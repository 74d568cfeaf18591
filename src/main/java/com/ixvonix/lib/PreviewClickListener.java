/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores a target object and an integer action type. onClick switches on that type, casts target
 * to the class that case expects and runs the matching action. A type with no case does nothing,
 * and a target of the wrong class fails with a ClassCastException at the cast. Most cases notify a
 * listener, dismiss a dialog, log an analytics event or start an activity. Type 13 builds a
 * feedback email and may first grant a one-time reward, and the static helper launches the browser
 * intents for types 12 and 15.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.paintColor.calendarview.weiget.CalendarView;
import com.norsalix.art.activity.BadgeQuestActivity;
import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.CheckInRewardAdapter;
import com.norsalix.art.activity.CheckInViewHolder;
import com.norsalix.art.activity.CoinBonusActivity;
import com.norsalix.art.activity.ChristmasPromotionStoreActivity;
import com.norsalix.art.activity.DialogStylePromotionActivity;
import com.norsalix.art.activity.DialogStylePromotionStoreActivity;
import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.fragment.CalendarGuideDialog;
import com.norsalix.art.activity.fragment.CardEventUseCouponDialogFragment;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.activity.fragment.ClearCacheDialogFragment;
import com.norsalix.art.activity.fragment.ConstellationFinishDialogFragment;
import com.norsalix.art.activity.fragment.CouponListFragment;
import com.norsalix.art.activity.fragment.DailyGuideDialogFragment;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.DoubleBucketDialogFragment;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Both fields are final, so an instance always performs the same action on the same target for
 * every click.
 */
public final class PreviewClickListener implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick; the handled values are 9 to 17 and 19 to 28, and any
     * other value makes a click a no-op.
     */
    public final int actionType;
    /**
     * Declared as Object because each case casts it to a different activity, fragment, dialog,
     * view holder or view.
     */
    public final Object target;

    public PreviewClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager inputMethodManager;
        int type = this.actionType;
        // Serves two cases: in type 9 it marks that the discount-test condition holds, and in type
        // 13 it records that a reward animation was started, so sending the email is delayed.
        boolean flag = false;
        switch (type) {
            case 9:
                ChristmasPromotionStoreActivity christmasStoreActivity = (ChristmasPromotionStoreActivity) this.target;
                // Kotlin runtime null check: if target was null, it throws a NullPointerException
                // naming this$0 instead of letting a later call fail.
                Intrinsics.checkNotNullParameter(christmasStoreActivity, "this$0");
                // Plan precedence: the test plan only when both the discount test flag and
                // newStoreEnabled hold; otherwise the monthly discount plan if that flag is on;
                // otherwise the plain monthly plan.
                if (FeatureFlags.isDiscountTestEnabled() && BaseBillingActivity.newStoreEnabled) {
                    flag = true;
                }
                christmasStoreActivity.selectPlan(flag ? SubscriptionPlan.MONTHLY_DISCOUNT_TEST : FeatureFlags.isMonthlyDiscountEnabled() ? SubscriptionPlan.MONTHLY_DISCOUNT : SubscriptionPlan.MONTHLY);
                return;
            case 10:
                CoinBonusActivity coinBonusActivity = (CoinBonusActivity) this.target;
                String coinBonusTag = CoinBonusActivity.TAG;
                Intrinsics.checkNotNullParameter(coinBonusActivity, "this$0");
                // The store dialog opens only when diamond purchases are available for this
                // activity, but the click event is logged either way.
                if (StoreDialogFragment.Factory.isIabDiamondAvailable(coinBonusActivity)) {
                    FragmentManager supportFragmentManager = coinBonusActivity.getSupportFragmentManager();
                    DialogShowHelper.showStoreDialog(supportFragmentManager, "supportFragmentManager", "finish", supportFragmentManager,
                            "promotion_store_dialog");
                }
                EventLogger.logEvent("Library_DiamondStore_onClick");
                return;
            case 11:
                DialogStylePromotionActivity promotionActivity = (DialogStylePromotionActivity) this.target;
                int promotionDefaultFlag = DialogStylePromotionActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(promotionActivity, "this$0");
                // Closes the promotion screen; nothing is logged for this button.
                promotionActivity.finish();
                return;
            case 12:
                DialogStylePromotionStoreActivity promotionStoreActivity = (DialogStylePromotionStoreActivity) this.target;
                int promotionStoreDefaultFlag = DialogStylePromotionStoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(promotionStoreActivity, "this$0");
                try {
                    // Sends a VIEW intent for the terms page to whatever app handles the URL. If
                    // no app can, startActivity throws ActivityNotFoundException and the
                    // no-browser toast is shown instead.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://terms.example/terms.html"));
                    startActivityWithSafeDk(promotionStoreActivity, intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    ToastHelper.Companion.makeText(promotionStoreActivity, R.string.toast_message_no_browser, 0).show();
                    return;
                }
            case 13:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                String feedbackEmail = FeedbackActivity.feedbackEmail;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // adapter behaves as an uninitialized Kotlin property: null means it was never
                // assigned, and the else branch throws UninitializedPropertyAccessException rather
                // than skipping quietly.
                FeedbackAdapter feedbackAdapter = feedbackActivity.adapter;
                if (feedbackAdapter != null) {
                    // toList copies the adapter's items into a new list, so the loops below work
                    // on a snapshot and not on the live collection.
                    List items = CollectionsKt.toList(feedbackAdapter.items);
                    // Keeps only the items accepted by a FeedbackItemSource built over the
                    // adapter. When nothing passes, the click does nothing at all: no events,
                    // toast, reward or email.
                    List checkedItems = CollectionsKt.filter(items, new FeedbackItemSource(feedbackAdapter));
                    if (!checkedItems.isEmpty()) {
                        for (Object item : checkedItems) {
                            String buttonText;
                            // Maps each checked item's string resource to a fixed English label,
                            // so the logged value stays the same in every device language. An
                            // unrecognised resource logs an empty label.
                            switch (((FeedbackItem) item).stringResId) {
                                case R.string.feedback_ad_not_reward:
                                    buttonText = "No hints/coins after watching ads";
                                    break;
                                case R.string.feedback_crash_anr:
                                    buttonText = "App crash or screen freeze";
                                    break;
                                case R.string.feedback_have_ad_after_subscribe:
                                    buttonText = "Still have ads after subscribing";
                                    break;
                                case R.string.feedback_jigsaw_pieces_missing:
                                    buttonText = "Puzzle pieces missing";
                                    break;
                                case R.string.feedback_no_promotional_pics:
                                    buttonText = "Cannot find the promotional pictures";
                                    break;
                                case R.string.feedback_others:
                                    buttonText = "Others";
                                    break;
                                case R.string.feedback_pics_not_attractive:
                                    buttonText = "Pictures are not attractive";
                                    break;
                                case R.string.feedback_pics_not_enough:
                                    buttonText = "Not enough pictures";
                                    break;
                                case R.string.feedback_progress_cannot_save:
                                    buttonText = "Progress cannot be saved";
                                    break;
                                case R.string.feedback_subscription_price_too_high:
                                    buttonText = "Subscription price is too high";
                                    break;
                                case R.string.feedback_too_many_ads:
                                    buttonText = "Too many ads";
                                    break;
                                default:
                                    buttonText = "";
                                    break;
                            }
                            // Logs one event per checked item: three checked items produce three
                            // Feedback_CheckboxSubmit_onClick events, each with its own btn_text.
                            EventLogger.logEvent(BundleFactory.bundleOf("btn_text", buttonText), "Feedback_CheckboxSubmit_onClick");
                        }
                        // The feedback_submit_toast message appears on every non-empty submission,
                        // before any reward or email step.
                        ToastHelper.Companion.makeText(feedbackActivity, R.string.feedback_submit_toast, 0).show();
                        // The first submission grants a one-time reward; flag records whether its animation was started.
                        boolean notRewardedBefore = !PreferenceUtils.getBoolean(feedbackActivity, "pref_feedback_rewarded", false);
                        if (notRewardedBefore) {
                            // The preference is written before anything is granted, so later
                            // submissions skip the whole reward block, even when the amount below
                            // is zero and nothing was granted.
                            PreferenceUtils.putBoolean(feedbackActivity, "pref_feedback_rewarded", true);
                            // Hints are the reward unless this is the alternate build with
                            // alternate feedback enabled; then diamonds are granted instead. The
                            // same condition chooses the email subject below.
                            if (!FeatureFlags.isAlternateBuild() || !FeatureFlags.isAlternateFeedbackEnabled()) {
                                int hintAmount = HintManager.hintRefillDefault;
                                // A refill amount of zero or less grants nothing and leaves flag
                                // false, so the email is sent with no delay.
                                if (hintAmount > 0) {
                                    Application application = feedbackActivity.getApplication();
                                    Intrinsics.checkNotNullExpressionValue(application, "application");
                                    // Grants the hints through an activity-scoped
                                    // HintRewardViewModel, created by a ViewModelFactory7 that is
                                    // built from the application.
                                    new ViewModelProvider(feedbackActivity, new ViewModelFactory7(application)).get(HintRewardViewModel.class).grantHints(hintAmount);
                                    // rewardNotify is re-read and null-checked before each step; a
                                    // null read throws UninitializedPropertyAccessException naming
                                    // rewardNotifyView. The view is made visible (0 is
                                    // View.VISIBLE), fully opaque, untranslated and at unit scale,
                                    // so the flash animation starts from these values whatever
                                    // state the view was left in.
                                    View visibilityView = feedbackActivity.rewardNotify;
                                    if (visibilityView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                        throw null;
                                    } else {
                                        visibilityView.setVisibility(0);
                                        View alphaView = feedbackActivity.rewardNotify;
                                        if (alphaView != null) {
                                            alphaView.setAlpha(1.0f);
                                            View translationXView = feedbackActivity.rewardNotify;
                                            if (translationXView != null) {
                                                translationXView.setTranslationX(0.0f);
                                                View translationYView = feedbackActivity.rewardNotify;
                                                if (translationYView != null) {
                                                    translationYView.setTranslationY(0.0f);
                                                    View scaleXView = feedbackActivity.rewardNotify;
                                                    if (scaleXView != null) {
                                                        scaleXView.setScaleX(1.0f);
                                                        View scaleYView = feedbackActivity.rewardNotify;
                                                        if (scaleYView != null) {
                                                            scaleYView.setScaleY(1.0f);
                                                            RewardNotifyView countView = feedbackActivity.rewardNotify;
                                                            if (countView != null) {
                                                                // Shows the granted hint count and then plays the
                                                                // flash animation with a TickRunnable bound to the
                                                                // activity. Setting flag to true makes the email
                                                                // step wait.
                                                                countView.setNotifyCount(hintAmount);
                                                                RewardNotifyView animationView = feedbackActivity.rewardNotify;
                                                                if (animationView != null) {
                                                                    animationView.playFlashAnimation(new TickRunnable(feedbackActivity, 9));
                                                                    flag = true;
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
                                            throw null;
                                        }
                                    }
                                } else {
                                    // The diamond branch mirrors the hint branch: a streakAmount
                                    // of zero or less grants nothing and leaves flag false.
                                    int diamondAmount = DiamondCounter.streakAmount;
                                    if (diamondAmount > 0) {
                                        Application diamondApplication = feedbackActivity.getApplication();
                                        Intrinsics.checkNotNullExpressionValue(diamondApplication, "application");
                                        new ViewModelProvider(feedbackActivity, new DiamondViewModelFactory(diamondApplication)).get(DiamondViewModel.class).addDiamonds(diamondAmount);
                                        // tvRewardTotalCoinCount is null-checked on every read,
                                        // like rewardNotify; a null read throws an exception
                                        // naming tvTotalCoinRewardNotifyView. It is made visible
                                        // and reset to unit scale and zero translation before its
                                        // text is set.
                                        View coinVisibilityView = feedbackActivity.tvRewardTotalCoinCount;
                                        if (coinVisibilityView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                            throw null;
                                        } else {
                                            coinVisibilityView.setVisibility(0);
                                            View coinScaleXView = feedbackActivity.tvRewardTotalCoinCount;
                                            if (coinScaleXView != null) {
                                                coinScaleXView.setScaleX(1.0f);
                                                View coinScaleYView = feedbackActivity.tvRewardTotalCoinCount;
                                                if (coinScaleYView != null) {
                                                    coinScaleYView.setScaleY(1.0f);
                                                    View coinTranslationXView = feedbackActivity.tvRewardTotalCoinCount;
                                                    if (coinTranslationXView != null) {
                                                        coinTranslationXView.setTranslationX(0.0f);
                                                        View coinTranslationYView = feedbackActivity.tvRewardTotalCoinCount;
                                                        if (coinTranslationYView != null) {
                                                            coinTranslationYView.setTranslationY(0.0f);
                                                            TextView textView = feedbackActivity.tvRewardTotalCoinCount;
                                                            if (textView != null) {
                                                                // The add_n string resource is formatted with the
                                                                // diamond count as its single argument.
                                                                String addText = feedbackActivity.getString(R.string.add_n, new Object[]{Integer.valueOf(diamondAmount)});
                                                                textView.setText(addText);
                                                                // Runs from 0 to 1 over 500 ms after a 2000 ms start
                                                                // delay and is driven by a ValueUpdateListener on
                                                                // the activity. The animation therefore ends 2500 ms
                                                                // after the click, which matches the email delay
                                                                // below.
                                                                ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                                                                animator.addUpdateListener(new ValueUpdateListener(feedbackActivity, 4));
                                                                animator.setDuration(500);
                                                                animator.setStartDelay(2000);
                                                                animator.start();
                                                                flag = true;
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvTotalCoinRewardNotifyView");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Becomes true as soon as any checked item has selected set. The break
                        // only fires after a match, so it just ends the scan early. With no
                        // selected item no email is built, although the events, toast and reward
                        // above have already happened.
                        boolean anySelected = false;
                        for (Object checkedItem : checkedItems) {
                            if (((FeedbackItem) checkedItem).selected) {
                                anySelected = true;
                                continue;
                            }
                            if (anySelected) {
                                break;
                            }
                        }
                        if (anySelected) {
                            // Body layout: whatever FileUtils.newStringBuilder seeds, then one "-
                            // label" line per checked item, then two note strings from resources,
                            // then a block between "============" lines with brand, model, Android
                            // release and SDK level, app version, device id, dpi and screen size.
                            StringBuilder builder = FileUtils.newStringBuilder("\n\n\n\n\n\n");
                            Iterator iterator = checkedItems.iterator();
                            while (iterator.hasNext()) {
                                FeedbackItem feedbackItem = (FeedbackItem) iterator.next();
                                builder.append("- ");
                                builder.append(feedbackActivity.getString(feedbackItem.stringResId));
                                builder.append("\n");
                            }
                            String versionName = "";
                            try {
                                // If the package lookup fails, the version stays an empty string
                                // instead of aborting the email.
                                versionName = feedbackActivity.getPackageManager().getPackageInfo(feedbackActivity.getPackageName(), 0).versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                            String uuid = CloudSyncManager.getDeviceId(feedbackActivity);
                            // Dpi is density times 160, truncated to an int: density 2.75 gives
                            // 440, and density 1.5 gives 240.
                            float density = feedbackActivity.getResources().getDisplayMetrics().density;
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            // Width and height come from the default display's metrics, written
                            // into a fresh DisplayMetrics.
                            feedbackActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int widthPixels = displayMetrics.widthPixels;
                            int heightPixels = displayMetrics.heightPixels;
                            builder.append("\n* ");
                            builder.append(feedbackActivity.getString(R.string.feedback_mail_provide_order_number));
                            builder.append("\n\n\n\n* ");
                            builder.append(feedbackActivity.getString(R.string.feedback_mail_dont_delete));
                            builder.append("\n============");
                            builder.append("\n");
                            builder.append(Build.BRAND);
                            builder.append(" ");
                            AchievementLoader.appendThreeStrings(builder, Build.MODEL, "\n", "Android ");
                            builder.append(Build.VERSION.RELEASE);
                            builder.append(" (");
                            builder.append(Build.VERSION.SDK_INT);
                            builder.append(")");
                            builder.append("\n");
                            builder.append("App ");
                            LogUtils.appendAll(builder, versionName, "\nuuId ", uuid, "\nDpi ");
                            builder.append((int) (density * 160.0f)).append("\nWidth * height ").append(widthPixels).append(" * ");
                            String body = builder.append(heightPixels).append("\n============").toString();
                            Intrinsics.checkNotNullExpressionValue(body, "sb.toString()");
                            String apkName = ContextUtils.getMetaDataString(feedbackActivity.getApplicationContext(), "apk_name");
                            // Subject: the apk_name metadata value plus " Feedback" in the
                            // alternate build with alternate feedback enabled; otherwise the
                            // current value of the activity's subjectTitle.
                            String subject = (FeatureFlags.isAlternateBuild() && FeatureFlags.isAlternateFeedbackEnabled()) ? apkName + " Feedback" : (String) feedbackActivity.subjectTitle.getValue();
                            // Let the reward animation play before leaving for the mail app.
                            if (flag) {
                                // 2500 ms equals the diamond animation's 2000 ms delay plus its
                                // 500 ms duration. The delayed TaskRunnable receives the activity,
                                // the subject and the body.
                                new Handler().postDelayed(new TaskRunnable(8, feedbackActivity, subject, body), 2500);
                            } else {
                                // With no animation started, sendEmail is called right away with
                                // FeedbackActivity.feedbackEmail, the subject and the body.
                                feedbackActivity.sendEmail(FeedbackActivity.feedbackEmail, subject, body);
                            }
                        }
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 14:
                CheckInViewHolder checkInViewHolder = (CheckInViewHolder) this.target;
                Intrinsics.checkNotNullParameter(checkInViewHolder, "this$0");
                // A disabled view ignores the click. For an enabled view the listener is told
                // first, then the "15_days" claim is saved, then the reward buttons are refreshed,
                // in that order.
                if (view.isEnabled()) {
                    CheckInRewardAdapter.CheckInRewardListener checkInRewardListener = checkInViewHolder.listener;
                    if (checkInRewardListener != null) {
                        checkInRewardListener.onCalendarClosed();
                    }
                    checkInViewHolder.saveRewardClaim("15_days");
                    checkInViewHolder.refreshRewardButtons();
                    return;
                }
                return;
            case 15:
                HintsStoreActivity hintsStoreActivity = (HintsStoreActivity) this.target;
                int hintsStoreNoValue = HintsStoreActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(hintsStoreActivity, "this$0");
                try {
                    // Same terms-page launch and no-browser toast fallback as type 12, here for
                    // the hints store.
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("http://terms.example/terms.html"));
                    startActivityWithSafeDk(hintsStoreActivity, intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    ToastHelper.Companion.makeText(hintsStoreActivity, R.string.toast_message_no_browser, 0).show();
                    return;
                }
            case 16:
                PuzzleEventActivity puzzleEventActivity = (PuzzleEventActivity) this.target;
                Intrinsics.checkNotNullParameter(puzzleEventActivity, "this$0");
                // Delegates fully to the puzzle event activity; nothing is logged here.
                puzzleEventActivity.onColorButtonClick();
                return;
            case 17:
                SearchActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                TextView searchView = searchActivity.etSearchView;
                // Clears the query and requests focus before showing the soft keyboard. A null
                // etSearchView on either read throws UninitializedPropertyAccessException.
                if (searchView != null) {
                    searchView.setText("", TextView.BufferType.NORMAL);
                    searchView.requestFocus();
                    AppCompatEditText appCompatEditText = searchActivity.etSearchView;
                    if (appCompatEditText != null) {
                        // "input_method" is the name behind Context.INPUT_METHOD_SERVICE. The
                        // instanceof check turns a missing or unexpected service into null, and
                        // then the keyboard is simply not shown.
                        Object systemService = searchActivity.getSystemService("input_method");
                        if (systemService instanceof InputMethodManager) {
                            inputMethodManager = (InputMethodManager) systemService;
                        } else {
                            inputMethodManager = null;
                        }
                        if (inputMethodManager != null) {
                            inputMethodManager.showSoftInput(appCompatEditText, 0);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("etSearchView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("etSearchView");
                throw null;
            case 19:
                DailyGuideDialogFragment dailyGuideDialog = (DailyGuideDialogFragment) this.target;
                int dailyGuideDefaultArg = DailyGuideDialogFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(dailyGuideDialog, "this$0");
                // The close event is skipped when event logging is disabled, but the dialog is
                // dismissed either way. dismissAllowingStateLoss dismisses even after the host's
                // state has been saved.
                if (!FeatureFlags.isEventLoggingDisabled()) {
                    EventLogger.logEvent(BundleFactory.bundleOf("Button", "close"), "Daily_GuideDialog_onClick");
                }
                dailyGuideDialog.dismissAllowingStateLoss();
                return;
            case 20:
                // Assigning the target to a ViewPager means CalendarView extends it. The pager
                // steps back one page with smooth scrolling; on page 0 the index would be -1, so
                // nothing moves, though the event is still logged.
                ViewPager calendarPager = (CalendarView) this.target;
                boolean calendarShown = CalendarFragment.shown;
                EventLogger.logEvent(BundleFactory.bundleOf("button", "Page"), "Daily_Calendar_GuideDialog_onClick");
                int previousItem = calendarPager.getCurrentItem() - 1;
                if (previousItem >= 0) {
                    calendarPager.setCurrentItem(previousItem, true);
                    return;
                }
                return;
            case 21:
                CalendarGuideDialog calendarGuideDialog = (CalendarGuideDialog) this.target;
                int calendarGuideDefaultIndex = CalendarGuideDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(calendarGuideDialog, "this$0");
                // The dismiss callback runs before the dialog closes and is skipped if none was
                // set.
                DialogCallback dialogCallback = calendarGuideDialog.dismissListener;
                if (dialogCallback != null) {
                    dialogCallback.onDismiss();
                }
                calendarGuideDialog.dismissAllowingStateLoss();
                return;
            case 22:
                CardEventUseCouponDialogFragment couponDialog = (CardEventUseCouponDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(couponDialog, "this$0");
                couponDialog.dismissAllowingStateLoss();
                // The dialog is dismissed first, then a close button event is logged.
                EventLogger.logEvent(BundleFactory.bundleOf("button", "close"), "CardEvent_UnlockDialog_show");
                return;
            case 23:
                CheckInRewardDialog checkInRewardDialog = (CheckInRewardDialog) this.target;
                int checkInNoReward = CheckInRewardDialog.NO_REWARD;
                Intrinsics.checkNotNullParameter(checkInRewardDialog, "this$0");
                // The listener receives false, then the dialog is dismissed and an event with the
                // dialog's reward type and button "claim" is logged.
                CheckInRewardDialog.RewardListener rewardListener = checkInRewardDialog.rewardListener;
                if (rewardListener != null) {
                    rewardListener.onRewardClaimed(false);
                }
                checkInRewardDialog.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                bundle.putString("type", checkInRewardDialog.getRewardType());
                bundle.putString("button", "claim");
                EventLogger.logEvent(bundle, "CheckinEvent_DailyReward_onClick");
                return;
            case 24:
                ClearCacheDialogFragment clearCacheDialog = (ClearCacheDialogFragment) this.target;
                int clearCacheDefaultType = ClearCacheDialogFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(clearCacheDialog, "this$0");
                // Confirmation runs before dismissal; with no listener set, the dialog just
                // closes.
                ClearCacheDialogFragment.ConfirmListener confirmListener = clearCacheDialog.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                clearCacheDialog.dismissAllowingStateLoss();
                return;
            case 25:
                ConstellationFinishDialogFragment constellationDialog = (ConstellationFinishDialogFragment) this.target;
                int constellationDefaultType = ConstellationFinishDialogFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(constellationDialog, "this$0");
                // This dialog is not dismissed here: only onShare is called and the download
                // button is logged.
                ConstellationFinishDialogFragment.FinishDialogListener finishDialogListener = constellationDialog.listener;
                if (finishDialogListener != null) {
                    finishDialogListener.onShare();
                }
                EventLogger.logEvent(BundleFactory.bundleOf("button", "download"), "GachaEvent_GetGiftDialog_onClick");
                return;
            case 26:
                CouponListFragment couponListFragment = (CouponListFragment) this.target;
                int couponListNoValue = CouponListFragment.NO_VALUE;
                Intrinsics.checkNotNullParameter(couponListFragment, "this$0");
                couponListFragment.dismissAllowingStateLoss();
                return;
            case 27:
                DailyTaskFragment dailyTaskFragment = (DailyTaskFragment) this.target;
                String dailyTaskTag = DailyTaskFragment.TAG;
                Intrinsics.checkNotNullParameter(dailyTaskFragment, "this$0");
                // Scrolls first and then logs with page "daily".
                dailyTaskFragment.scrollToTop();
                EventLogger.logEvent(BundleFactory.bundleOf("page", "daily"), "ScrollToTop_Button_onClick");
                return;
            case 28:
                DiamondPurchaseConfirmDialog diamondConfirmDialog = (DiamondPurchaseConfirmDialog) this.target;
                int diamondConfirmDefault = DiamondPurchaseConfirmDialog.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(diamondConfirmDialog, "this$0");
                // Same order as the clear-cache dialog: confirm if a listener is set, then
                // dismiss.
                DiamondPurchaseConfirmDialog.OnConfirmListener onConfirmListener = diamondConfirmDialog.listener;
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                diamondConfirmDialog.dismissAllowingStateLoss();
                return;
        }
    }

    /**
     * Starts the activity only for a non-null intent, after logging a fixed SafeDK debug line and
     * passing the intent to BrandSafetyUtils.detectAdClick with the tag "bolts". Exceptions from
     * startActivity, such as ActivityNotFoundException, reach the caller; types 12 and 15 catch
     * it.
     */
    public static void startActivityWithSafeDk(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            context.startActivity(intent);
        }
    }
}
