/*
 * Shows a list of feedback reasons with a submit button that starts disabled, and can compose a
 * feedback mail through an external mail app. A static initializer runs once per class load and
 * picks both the destination address and the reason list from FeatureFlags edition checks.
 * onCreate builds the views, gives a FeedbackAdapter a FeedbackSubmitEnabler as its selection
 * listener, then fills it with the shared reason list. sendEmail builds a SEND intent narrowed by
 * a mailto selector and starts it through safedk_Context_startActivity; the lazy subjectTitle
 * provides an English subject line.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FeedbackAdapter;
import com.ixvonix.lib.FeedbackItem;
import com.ixvonix.lib.FeedbackSubmitEnabler;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackActivity extends BaseActivity {
    static {
        String str = "";
        if (FeatureFlags.isJigsawEdition()) {
            str = "desk.north@mail.example";
        } else if (!FeatureFlags.isAgateEdition()) {
            if (!FeatureFlags.isAmberEdition()) {
                if (!FeatureFlags.isAzuriteEdition()) {
                    if (!FeatureFlags.isBerylEdition() && !FeatureFlags.isCoralEdition()) {
                        if (FeatureFlags.isCitrineEdition()) {
                            str = "desk.south@mail.example";
                        } else if (FeatureFlags.isGarnetEdition()) {
                            str = "desk.east@mail.example";
                        } else if (!FeatureFlags.isJadeEdition() && !FeatureFlags.isJasperEdition()) {
                            if (!FeatureFlags.isJetEdition() && !FeatureFlags.isKyaniteEdition()) {
                                if (FeatureFlags.isLapisEdition()) {
                                    str = "desk.west@mail.example";
                                } else if (!FeatureFlags.isMalachiteEdition()) {
                                    if (FeatureFlags.isMoonstoneEdition() || FeatureFlags.isObsidianEdition() || FeatureFlags.isOnyxEdition()) {
                                        str = "desk.center@mail.example";
                                    } else if (FeatureFlags.isOpalEdition() || FeatureFlags.isPearlEdition()) {
                                        str = "desk.south@mail.example";
                                    } else if (FeatureFlags.isPeridotEdition()) {
                                        str = "desk.center@mail.example";
                                    } else if (FeatureFlags.isQuartzEdition() || FeatureFlags.isRubyEdition()) {
                                        str = "desk.south@mail.example";
                                    } else if (!FeatureFlags.isSapphireEdition() && !FeatureFlags.isSpinelEdition()) {
                                        // When the basic-feedback flag is reached, nothing is
                                        // assigned, so that edition keeps the empty address. In
                                        // the reason-list code below, the basic-feedback flag is
                                        // tested before Jigsaw, which is the reverse of the order
                                        // used here.
                                        if (!FeatureFlags.isBasicFeedbackEdition()) {
                                            if (FeatureFlags.isTopazEdition() || FeatureFlags.isTourmalineEdition()) {
                                                str = "desk.center@mail.example";
                                            } else if (!FeatureFlags.isTurquoiseEdition() && !FeatureFlags.isZirconEdition()) {
                                                if (FeatureFlags.isEmeraldEdition() || FeatureFlags.isDiamondEdition()) {
                                                    str = "desk.harbor@mail.example";
                                                }
                                            } else {
                                                str = "desk.east@mail.example";
                                            }
                                        }
                                    } else {
                                        str = "desk.east@mail.example";
                                    }
                                } else {
                                    str = "desk.east@mail.example";
                                }
                            } else {
                                str = "desk.east@mail.example";
                            }
                        } else {
                            str = "desk.west@mail.example";
                        }
                    } else {
                        str = "desk.harbor@mail.example";
                    }
                } else {
                    str = "desk.center@mail.example";
                }
            } else {
                str = "desk.east@mail.example";
            }
        } else {
            str = "desk.south@mail.example";
        }
        feedbackEmail = str;
        // Each FeedbackItem pairs a string resource with a boolean. In every list below, the
        // leading picture, ads and price reasons carry false and the remaining reasons carry true.
        List<FeedbackItem> list;
        if (FeatureFlags.isBasicFeedbackEdition()) {
            list = CollectionsKt.listOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_others, true)});
        } else if (FeatureFlags.isJigsawEdition()) {
            // Jigsaw builds without a subscription leave out the price and ads-after-subscribing
            // reasons, so they get seven items instead of nine.
            list = FeatureFlags.isJigsawWithoutSubscription() ? CollectionsKt.listOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_ad_not_reward, true), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_jigsaw_pieces_missing, true), new FeedbackItem(R.string.feedback_others, true)}) : CollectionsKt.listOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_subscription_price_too_high, false), new FeedbackItem(R.string.feedback_ad_not_reward, true), new FeedbackItem(R.string.feedback_have_ad_after_subscribe, true), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_jigsaw_pieces_missing, true), new FeedbackItem(R.string.feedback_others, true)});
        } else if (!FeatureFlags.isCoralEdition() && !FeatureFlags.isCitrineEdition() && !FeatureFlags.isJetEdition() && !FeatureFlags.isKyaniteEdition() && !FeatureFlags.isJasperEdition() && !FeatureFlags.isJadeEdition() && !FeatureFlags.isMoonstoneEdition() && !FeatureFlags.isMalachiteEdition() && !FeatureFlags.isPearlEdition()) {
            list = CollectionsKt.mutableListOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_subscription_price_too_high, false), new FeedbackItem(R.string.feedback_ad_not_reward, true), new FeedbackItem(R.string.feedback_have_ad_after_subscribe, true), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_progress_cannot_save, true), new FeedbackItem(R.string.feedback_others, true)});
            if (!FeatureFlags.isLapisEdition() && !FeatureFlags.isGarnetEdition()) {
                list.add(new FeedbackItem(R.string.feedback_no_promotional_pics, true));
            }
        } else {
            // The excluded editions get eight items. The promotional-pictures reason is placed
            // fourth, and the hint variant of the ad-reward reason is used.
            list = CollectionsKt.listOf(new FeedbackItem[]{new FeedbackItem(R.string.feedback_pics_not_enough, false), new FeedbackItem(R.string.feedback_pics_not_attractive, false), new FeedbackItem(R.string.feedback_too_many_ads, false), new FeedbackItem(R.string.feedback_no_promotional_pics, true), new FeedbackItem(R.string.feedback_ad_not_reward_hint, true), new FeedbackItem(R.string.feedback_crash_anr, true), new FeedbackItem(R.string.feedback_progress_cannot_save, true), new FeedbackItem(R.string.feedback_others, true)});
        }
        feedbackItems = list;
    }

    // Builds the mail subject from the app name resolved in English.
    private class AppNameSupplier extends Lambda implements Function0 {
        AppNameSupplier() {
            super(0);
        }

        /**
         * The English locale list is set on the configuration, and createConfigurationContext
         * builds a context that resolves resources with it, so only this lookup is in English. For
         * example, an app name of X yields "X Feedback".
         */
        @Override
        public final Object invoke() {
            LocaleList localeList = new LocaleList(new Locale[]{Locale.ENGLISH});
            Configuration configuration = getResources().getConfiguration();
            configuration.setLocales(localeList);
            return String.format("%s Feedback", createConfigurationContext(configuration).getString(R.string.app_name));
        }
    }

    @NotNull
    public static final String                  feedbackEmail;
    @NotNull
    public static final List<FeedbackItem>      feedbackItems;
    /**
     * This field and the view fields below are assigned in onCreate and are null before that call.
     */
    public              FeedbackAdapter         adapter;
    public              RewardNotifyView        rewardNotify;
    public              RecyclerView            rvList;
    @NotNull
    public final        Lazy subjectTitle = LazyKt.lazy(new AppNameSupplier());
    public              AppCompatTextView       tvRewardTotalCoinCount;
    public              AppCompatTextView       tvSubmit;

    /**
     * The extras travel on the SEND intent, while its selector, a bare mailto SENDTO intent,
     * limits resolution to apps that handle mailto. Any exception from starting the activity, such
     * as no matching app, is caught and shown as a short toast with the toast_message_no_email_app
     * string instead of propagating.
     */
    public final void sendEmail(String address, String title, String text) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        Intent sendIntent = new Intent();
        sendIntent.setAction("android.intent.action.SEND");
        sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{address});
        sendIntent.putExtra("android.intent.extra.SUBJECT", title);
        sendIntent.putExtra("android.intent.extra.TEXT", text);
        sendIntent.setSelector(intent);
        try {
            safedk_Context_startActivity(this, sendIntent);
        } catch (Exception unused) {
            ToastHelper.Companion.makeText(this, R.string.toast_message_no_email_app, 0).show();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        // The close icon's clicks go to a ClickDispatcher built with this activity and the code
        // 11.
        View findViewById = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_close)");
        ((AppCompatImageView) findViewById).setOnClickListener(new ClickDispatcher(this, 11));
        View findViewById2 = findViewById(R.id.rv_item_list);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.rv_item_list)");
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        this.rvList = recyclerView;
        // The list uses a vertical, non-reversed linear layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(this);
        this.adapter = feedbackAdapter;
        // The selection listener is set before the adapter is installed in the list and filled.
        feedbackAdapter.selectionListener = new FeedbackSubmitEnabler(this);
        RecyclerView recyclerView2 = this.rvList;
        // This check cannot fire, because rvList was assigned just above. The same holds for the
        // adapter and tvSubmit checks below.
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        recyclerView2.setAdapter(feedbackAdapter);
        FeedbackAdapter feedbackAdapter3 = this.adapter;
        if (feedbackAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List<FeedbackItem> list = feedbackItems;
        Intrinsics.checkNotNullParameter(list, "list");
        // Previous selections are cleared before the items are swapped, so none can refer to an
        // earlier list. All rows are then redrawn.
        feedbackAdapter3.selectedItems.clear();
        feedbackAdapter3.items = list;
        feedbackAdapter3.notifyDataSetChanged();
        View findViewById3 = findViewById(R.id.tv_submit);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_submit)");
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById3;
        this.tvSubmit = appCompatTextView;
        // Submit starts disabled, and nothing in this method enables it.
        appCompatTextView.setEnabled(false);
        AppCompatTextView appCompatTextView2 = this.tvSubmit;
        if (appCompatTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubmit");
            throw null;
        }
        // Submit clicks go to a PreviewClickListener built with this activity and the code 13.
        appCompatTextView2.setOnClickListener(new PreviewClickListener(this, 13));
        View findViewById4 = findViewById(R.id.reward_notify);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.reward_notify)");
        this.rewardNotify = (RewardNotifyView) findViewById4;
        View findViewById5 = findViewById(R.id.tv_reward_total_coin_count);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tv_reward_total_coin_count)");
        this.tvRewardTotalCoinCount = (AppCompatTextView) findViewById5;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch is reported to DetectTouchUtils before normal dispatch. The superclass
        // result is returned, so touch handling itself is unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }


    /**
     * The method logs the call and returns without action for a null intent. Otherwise it passes
     * the intent to BrandSafetyUtils.detectAdClick and then starts it on the given context.
     * Exceptions from startActivity propagate to the caller, which is how sendEmail's catch
     * receives them.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }

        BrandSafetyUtils.detectAdClick(intent, "bolts");

        context.startActivity(intent);
    }
}
