/*
 * Handles a view click by branching on an integer action code fixed at construction: 0 closes a
 * badge event gift dialog, 1 opens the painting task list from a badge detail fragment, 2 runs a
 * one-second animation over today's daily task image and records the task in preferences, 3 opens
 * a link while preferring the Facebook app, and any other code reports a tag click to a search
 * results adapter. The three Object fields carry per-action values that each branch casts to its
 * own types, so constructor arguments must match the action or the cast throws. Activity launches
 * go through two static helpers that log and hand the intent to BrandSafetyUtils before starting
 * it.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the three-argument constructor always sets it to 3.
     */
    public final int action;
    /**
     * Cast per branch: the badge event dialog for 0, a FragmentActivity for 1, a TodayViewHolder
     * for 2, a Context for 3, and a RecyclerView.ViewHolder otherwise.
     */
    public final Object host;
    /**
     * Cast per branch: an event id string for 0, a badge id for 1, a PaintingTaskBrief for 2, the
     * url for 3, and a PaintingTaskBrief otherwise.
     */
    public final Serializable payload;
    /**
     * Cast per branch: BadgeEventInfo for 0 (only null-checked there), the BadgeDetailFragment for
     * 1, a Context for 2, a card key for 3, and the SearchResultsAdapter otherwise.
     */
    public final Object extra;

    /**
     * Argument order differs from field order: extra is passed before payload and the action comes
     * last.
     */
    public ClickActionListener(Object host, Object extra, Serializable payload, int action) {
        this.action = action;
        this.host = host;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Any Throwable, including a ClassCastException from values that do not match the action,
        // leaves through rethrow without being wrapped.
        try {
            int action = this.action;
            switch (action) {
                case 0: {
                    com.norsalix.art.activity.fragment.BadgeEventDialog dialog =
                            (com.norsalix.art.activity.fragment.BadgeEventDialog) host;
                    BadgeEventInfo eventInfo = (BadgeEventInfo) this.extra;
                    String id = (String) this.payload;
                    // These checks throw on a null value before any side effect, so a null
                    // argument never half-runs a branch.
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    Intrinsics.checkNotNullParameter(eventInfo, "$eventInfo");
                    Intrinsics.checkNotNullParameter(id, "$id");
                    FragmentActivity context = dialog.getActivity();
                    // When the dialog is no longer attached to an activity, the click does
                    // nothing: no listener call, no dismissal and no log event.
                    if (context != null) {
                        com.norsalix.art.activity.fragment.BadgeEventDialog.DismissListener dismissListener =
                                dialog.dismissListener;
                        if (dismissListener != null) {
                            // The listener is told before the dialog is dismissed; branch 1 uses
                            // the opposite order.
                            dismissListener.onDismissed();
                        }
                        dialog.dismissAllowingStateLoss();
                        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button",
                                "go", "eventKey", id);
                        EventLogger.logEvent(bundle, "BadgeEvent_GiftDialog_onClick");
                    }
                    return;
                }
                case 1: {
                    FragmentActivity parentActivity = (FragmentActivity) host;
                    com.norsalix.art.activity.fragment.BadgeDetailFragment badgeDialog =
                            (com.norsalix.art.activity.fragment.BadgeDetailFragment) this.extra;
                    String badgeId = (String) this.payload;
                    Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");
                    Intrinsics.checkNotNullParameter(badgeDialog, "this$0");
                    Intrinsics.checkNotNullParameter(badgeId, "$badgeId");
                    // The intent carries the source tag "badge_quest" and the fragment's badge,
                    // and is started from the fragment before it is dismissed.
                    Intent intent = PaintingTaskListActivity.createIntent(parentActivity);
                    intent.putExtra("key_from", "badge_quest");
                    intent.putExtra("badge_info", badgeDialog.badge);
                    startFragmentActivity(badgeDialog, intent);
                    badgeDialog.dismissAllowingStateLoss();
                    com.norsalix.art.activity.fragment.BadgeDetailFragment.DismissListener dismissListener =
                            badgeDialog.dismissListener;
                    if (dismissListener != null) {
                        // Notified only after the activity launch and the dismissal have been
                        // requested.
                        dismissListener.onDismiss();
                    }
                    Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("button",
                            "collect_more", "badgeKey", badgeId);
                    EventLogger.logEvent(bundle, "BadgeDetailPage_Button_onClick");
                    return;
                }
                case 2: {
                    DailyTaskAdapter.TodayViewHolder holder = (DailyTaskAdapter.TodayViewHolder) host;
                    Context context = (Context) this.extra;
                    PaintingTaskBrief brief = (PaintingTaskBrief) this.payload;
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(brief, "$taskBrief");
                    // Only a BitmapDrawable yields a bitmap; any other drawable, or an empty image
                    // view, makes the click a no-op with nothing hidden, animated or saved.
                    Drawable drawable = holder.imageView.getDrawable();
                    BitmapDrawable bitmapDrawable;
                    if (drawable instanceof BitmapDrawable) {
                        bitmapDrawable = (BitmapDrawable) drawable;
                    } else {
                        bitmapDrawable = null;
                    }
                    Bitmap bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
                    if (bitmap != null) {
                        // 8 is View.GONE, so the gift button, time text and guide leave the layout
                        // before the animation starts.
                        holder.giftButton.setVisibility(8);
                        holder.timeText.setVisibility(8);
                        holder.guideView.setVisibility(8);
                        ValueHolder bitmapRef = new ValueHolder<>();
                        // A mutable ARGB_8888 copy keeps the image view's bitmap apart from the
                        // animated one; the same copy goes to blindsView and, through bitmapRef,
                        // to the end-of-animation listener.
                        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        bitmapRef.value = copy;
                        holder.blindsView.setImageBitmap(copy);
                        // Counts from 0 to 100 over 1000 ms, each update handed to
                        // ValueUpdateListener with mode 7.
                        ValueAnimator greyAnim = ValueAnimator.ofInt(new int[]{0, 100});
                        greyAnim.setDuration(1000L);
                        greyAnim.addUpdateListener(new ValueUpdateListener(holder, 7));
                        greyAnim.addListener(new DailyGiftAnimatorListener(holder, bitmapRef));
                        greyAnim.start();
                        // Today's task id and the current date as yyyy-MM-dd in the default locale
                        // are stored right after the animation starts, not when it ends.
                        PreferenceUtils.putString(context, "prefColorizeDailyTodayID", brief.getId());
                        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        Intrinsics.checkNotNullExpressionValue(date, "formatter.format(Date())");
                        PreferenceUtils.putString(context, "prefColorizeDailyGiftDate", date);
                        PaintingTaskListAdapter.TaskActionListener listener = holder.callback;
                        if (listener != null) {
                            // The callback is optional; when set it is told to scroll once the
                            // click is handled.
                            listener.onScrollEnd();
                        }
                    }
                    return;
                }
                case 3: {
                    Context context = (Context) host;
                    String url = (String) this.payload;
                    String key = (String) this.extra;
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(url, "$url");
                    Intrinsics.checkNotNullParameter(key, "$key");
                    try {
                        // Without the Facebook app the url is opened as is.
                        if (!IntentUtils.hasFacebookApp(context)) {
                            IntentUtils.openUrl(context, url);
                        } else if (StringsKt.contains(url, "permalink", false)) {
                            try {
                                Intent facebookIntent = new Intent();
                                facebookIntent.setAction("android.intent.action.VIEW");
                                facebookIntent.setData(Uri.parse(url));
                                facebookIntent.setPackage("com.facebook.katana");
                                startContextActivity(context, facebookIntent);
                            } catch (Exception e) {
                            }
                        } else if (StringsKt.contains(url, "123456789012345", false)) {
                            // The && short-circuits: the facewebmodal form is tried only if the
                            // page URI fails to open, and the plain url only if both fail.
                            if (!IntentUtils.openUrl(context, "fb://page/123456789012345") && !IntentUtils.openUrl(context, "fb://facewebmodal/f?href=" + url)) {
                                IntentUtils.openUrl(context, url);
                            }
                        } else if (!IntentUtils.openUrl(context, "fb://facewebmodal/f?href=" + url)) {
                            IntentUtils.openUrl(context, url);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Reached when an ActivityNotFoundException escapes any branch other than
                        // the permalink one, whose own catch absorbs it.
                        ToastHelper.Companion.makeText(context, R.string.toast_message_no_browser, 0).show();
                    }
                    // Logged whether or not a link actually opened.
                    Bundle bundle = BundleFactory.bundleOf("cardName", key);
                    EventLogger.logEvent(bundle, "Event_Card_onClick");
                    return;
                }
                default: {
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) host;
                    com.norsalix.art.view.SearchResultsAdapter adapter = (com.norsalix.art.view.SearchResultsAdapter) this.extra;
                    PaintingTaskBrief brief = (PaintingTaskBrief) this.payload;
                    Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(brief, "$item");
                    int pos = viewHolder.getItemViewType(); // TaskBriefHolder.position is its view type
                    boolean pos8 = false;
                    // View types 7 and 8 both report "search" (8 sets pos8, which skips the early
                    // return); any other type, for example 3, reports "recommend".
                    if (pos != 7) {
                        if (pos == 8) {
                            pos8 = true;
                        }
                        if (!pos8) {
                            (adapter.getListener()).onTaskTagClicked(brief, "recommend");
                            return;
                        }
                    }
                    (adapter.getListener()).onTaskTagClicked(brief, "search");
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Shortcut for action 3, filling the fields in the roles that branch 3 reads.
     */
    public ClickActionListener(Context context, String url, String key) {
        action = 3;
        this.host = context;
        this.payload = url;
        this.extra = key;
    }

    public static void startContextActivity(Context context, Intent intent) {
        // A null intent returns after the log line with nothing started; otherwise the intent goes
        // to BrandSafetyUtils.detectAdClick tagged "bolts" before launch, and exceptions from
        // startActivity reach the caller.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        // Same steps as startContextActivity, but the launch goes through the fragment.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    /**
     * The unchecked cast to T lets checked throwables pass without wrapping; the declared
     * RuntimeException is never returned and only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
