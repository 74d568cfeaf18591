/*
 * Shows a card-event popup in one of two modes chosen by the "type" argument: "video", which uses
 * the event's ad-popup artwork, or any other value, which uses its guide artwork. The factory
 * stores the event id and type "guide" as arguments. onCreate resolves the event from the id and
 * may dismiss at once. onViewCreated binds the four views, loads the mode's images, attaches click
 * listeners that receive this dialog and the event, records that the popup was shown and logs an
 * analytics event. The ad helper lives as long as the dialog: it follows onResume/onPause through
 * its isResumed flag and is released in onDestroyView.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.ClickHandler2;
import com.ixvonix.lib.ClickHandler4;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.WindowHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.CardEventSaveInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CardEventGuideDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE;
    @Nullable
    public Listener listener;
    @Nullable
    public CardEventInfo cardEventInfo;
    /**
     * The view fields are assigned in onViewCreated; every read below goes through a check that
     * throws if a field is still unassigned.
     */
    public AppCompatImageView ivImage;
    public AppCompatImageView ivClose;
    public AppCompatImageView ivButton;
    public LoadingView loadingView;
    @NotNull
    public AdLoader adHelper = AdSpaceRegistry.getHintSpace();

    static {
        DEFAULT_VALUE = 0;
    }

    public static final class Factory {
        @NotNull
        public static CardEventGuideDialog newInstance(@NotNull String eventId) {
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            CardEventGuideDialog cardEventGuideDialog = new CardEventGuideDialog();
            // With cancelable false, back presses and taps outside the dialog do not dismiss it.
            cardEventGuideDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            bundle.putString("id", eventId);
            // Type "guide" makes onCreate apply its already-shown check and makes onViewCreated
            // take the guide branch.
            bundle.putString("type", "guide");
            cardEventGuideDialog.setArguments(bundle);
            return cardEventGuideDialog;
        }
    }

    public interface Listener {
        void onCancel();

        void onConfirm();

        /** Told when the reward ad has closed. */
        void onAdFinished();
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        Boolean shownGuide;
        boolean shouldDismiss;
        CardEventSaveInfo cardEventSaveInfo;
        super.onCreate(bundle);
        applyDialogStyle();
        Bundle arguments = getArguments();
        Boolean reportShownGuide = null;
        // A missing arguments bundle gives a null id, which is passed to getEvent unchanged.
        String string = arguments != null ? arguments.getString("id") : null;
        CardEventInfo event = CardEventInfo.Companion.getEvent(string);
        this.cardEventInfo = event;
        if (event == null) {
            // dismissAllowingStateLoss does not end this method; it continues, but the null event
            // leaves shownGuide null, so none of the later checks run.
            dismissAllowingStateLoss();
        }
        CardEventInfo cardEventInfo = this.cardEventInfo;
        // shownGuide stays null when there is no event or no save info, which counts as "not yet shown"
        // because only Boolean.TRUE triggers the check below.
        if (cardEventInfo == null || (cardEventSaveInfo = cardEventInfo.getCardEventSaveInfo()) == null) {
            shownGuide = null;
        } else {
            shownGuide = Boolean.valueOf(cardEventSaveInfo.getShownGuideDialog());
        }
        // The identity check against Boolean.TRUE works because Boolean.valueOf(true) returns that
        // same cached instance.
        if (shownGuide == Boolean.TRUE) {
            Bundle arguments2 = getArguments();
            // The guide was already shown: close it unless this is the event being debugged
            if (!Intrinsics.areEqual(arguments2 != null ? arguments2.getString("type") : null, "guide") || Intrinsics.areEqual(EventItem.Companion.getDebuggingCardEventKey(), string)) {
                shouldDismiss = false;
            } else {
                shouldDismiss = true;
            }
            // Example: type "guide", id "a1", saved flag true and a debugging key of "b2" give
            // shouldDismiss true; with a debugging key of "a1", or any type other than "guide",
            // the dialog stays.
            if (shouldDismiss) {
                dismissAllowingStateLoss();
                // The dismissal is sent to Crashlytics as a non-fatal exception so it can be
                // traced, for example "card event a1 dismiss, shownGuideDialog is true"; a null id
                // or flag is appended as the text "null".
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                StringBuilder builder = FileUtils.newStringBuilder("card event ");
                CardEventInfo cardEventInfo2 = this.cardEventInfo;
                String reportEventId = null;
                if (cardEventInfo2 != null) {
                    reportEventId = cardEventInfo2.getId();
                }
                builder.append(reportEventId);
                builder.append(" dismiss, shownGuideDialog is ");
                CardEventInfo cardEventInfo3 = this.cardEventInfo;
                CardEventSaveInfo cardEventSaveInfo3;
                if (!(cardEventInfo3 == null || (cardEventSaveInfo3 = cardEventInfo3.getCardEventSaveInfo()) == null)) {
                    reportShownGuide = Boolean.valueOf(cardEventSaveInfo3.getShownGuideDialog());
                }
                builder.append(reportShownGuide);
                instance.recordException(new RuntimeException(builder.toString()));
                // A second, shorter message on the "card " prefix, such as "card a1 isShow= true",
                // goes to the app's event log.
                StringBuilder builder2 = FileUtils.newStringBuilder("card ");
                CardEventInfo cardEventInfo4 = this.cardEventInfo;
                String logEventId = null;
                Boolean logShownGuide = null;
                if (cardEventInfo4 != null) {
                    logEventId = cardEventInfo4.getId();
                }
                builder2.append(logEventId);
                builder2.append(" isShow= ");
                CardEventInfo cardEventInfo5 = this.cardEventInfo;
                if (!(cardEventInfo5 == null || (cardEventSaveInfo = cardEventInfo5.getCardEventSaveInfo()) == null)) {
                    logShownGuide = Boolean.valueOf(cardEventSaveInfo.getShownGuideDialog());
                }
                builder2.append(logShownGuide);
                EventLogger.logEvent(builder2.toString());
            }
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflating with the container as root attaches the layout to it when the container is
        // non-null and then returns the container; with a null container, the inflated layout
        // itself is returned.
        View inflate = layoutInflater.inflate(R.layout.dialog_card_event_guide, viewGroup);
        Dialog dialog = getDialog();
        // The window is set up only when both the dialog and its window exist, so a dialog with no
        // window still shows its content.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            WindowUtils.setupDialogWindow(0, window, 1);
        }
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing here, rather than in onDestroy, frees the ad helper whenever the view is torn
        // down.
        this.adHelper.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Set to false here and to true in onResume, so the flag tracks whether this dialog is in
        // the foreground.
        this.adHelper.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.adHelper.isResumed = true;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.iv_image);
        // Each lookup throws at once if the layout lacks that id, so a layout change shows up here
        // and not as a later null access.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_image)");
        this.ivImage = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_close)");
        this.ivClose = (AppCompatImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.iv_button);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.iv_button)");
        this.ivButton = (AppCompatImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.loading)");
        LoadingView loadingView2 = (LoadingView) findViewById4;
        this.loadingView = loadingView2;
        // Colour 0 is fully transparent, so the dialog's artwork shows through the loading view.
        loadingView2.setBackgroundColor(0);
        Bundle arguments = getArguments();
        AppCompatImageView appCompatImageView = null;
        // Only the exact string "video" takes this branch; a null type, "guide" or any other value
        // goes to the guide branch below.
        if (Intrinsics.areEqual(arguments != null ? arguments.getString("type") : null, "video")) {
            CardEventInfo cardEventInfo = this.cardEventInfo;
            if (cardEventInfo != null) {
                String bgAdPopups = cardEventInfo.getBgAdPopups();
                if (bgAdPopups != null) {
                    AppCompatImageView appCompatImageView2 = this.ivImage;
                    if (appCompatImageView2 == null) {
                        // The check throws, so the null assignment after it never takes effect;
                        // the field was set just above, so in practice the check passes.
                        Intrinsics.throwUninitializedPropertyAccessException("ivImage");
                        appCompatImageView2 = null;
                    }
                    ImageLoader.load(appCompatImageView2, bgAdPopups, null);
                }
                String popupsCloseIcon = cardEventInfo.getPopupsCloseIcon();
                if (popupsCloseIcon != null) {
                    AppCompatImageView appCompatImageView3 = this.ivClose;
                    if (appCompatImageView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                        appCompatImageView3 = null;
                    }
                    ImageLoader.load(appCompatImageView3, popupsCloseIcon, null);
                }
                AppCompatImageView appCompatImageView4 = this.ivButton;
                if (appCompatImageView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivButton");
                    appCompatImageView4 = null;
                }
                // A bundled default image is set first and replaced only if the event has its own
                // button icon, so the button never stays blank in this mode.
                appCompatImageView4.setImageResource(R.drawable.card_event_default_icon_ad_popups_button);
                String iconAdPopupsButton = cardEventInfo.getIconAdPopupsButton();
                if (iconAdPopupsButton != null) {
                    AppCompatImageView appCompatImageView5 = this.ivButton;
                    if (appCompatImageView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivButton");
                        appCompatImageView5 = null;
                    }
                    ImageLoader.load(appCompatImageView5, iconAdPopupsButton, null);
                }
                AppCompatImageView appCompatImageView6 = this.ivClose;
                if (appCompatImageView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                    appCompatImageView6 = null;
                }
                // Both listeners receive this dialog and the event; what each click does is
                // defined in those listener classes, not here.
                appCompatImageView6.setOnClickListener(new ActionClickListener(3, this, cardEventInfo));
                AppCompatImageView appCompatImageView7 = this.ivButton;
                if (appCompatImageView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivButton");
                } else {
                    appCompatImageView = appCompatImageView7;
                }
                appCompatImageView.setOnClickListener(new ItemClickListener(4, this, cardEventInfo));
                Bundle bundle2 = new Bundle();
                bundle2.putString("eventKey", cardEventInfo.getId());
                EventLogger.logEvent(bundle2, "CardEvent_VideoDialog_show");
                // Here the show event is logged before the shown state is recorded; the guide
                // branch does these two steps in the reverse order.
                cardEventInfo.recordShownVideoDialog();
                // Returning here keeps the guide branch from running; a video-type dialog with a
                // null event sets up nothing.
                return;
            }
            return;
        }
        // Unlike the video branch, no default button drawable is set, so with no guide icon the
        // button keeps whatever image the layout gives it.
        CardEventInfo cardEventInfo2 = this.cardEventInfo;
        if (cardEventInfo2 != null) {
            String bgGuidePopups = cardEventInfo2.getBgGuidePopups();
            if (bgGuidePopups != null) {
                AppCompatImageView appCompatImageView8 = this.ivImage;
                if (appCompatImageView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivImage");
                    appCompatImageView8 = null;
                }
                ImageLoader.load(appCompatImageView8, bgGuidePopups, null);
            }
            String popupsCloseIcon2 = cardEventInfo2.getPopupsCloseIcon();
            if (popupsCloseIcon2 != null) {
                AppCompatImageView appCompatImageView9 = this.ivClose;
                if (appCompatImageView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                    appCompatImageView9 = null;
                }
                ImageLoader.load(appCompatImageView9, popupsCloseIcon2, null);
            }
            String iconGuidePopupsButton = cardEventInfo2.getIconGuidePopupsButton();
            if (iconGuidePopupsButton != null) {
                AppCompatImageView appCompatImageView10 = this.ivButton;
                if (appCompatImageView10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivButton");
                    appCompatImageView10 = null;
                }
                ImageLoader.load(appCompatImageView10, iconGuidePopupsButton, null);
            }
            AppCompatImageView appCompatImageView11 = this.ivClose;
            if (appCompatImageView11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivClose");
                appCompatImageView11 = null;
            }
            appCompatImageView11.setOnClickListener(new ClickHandler2(8, this, cardEventInfo2));
            AppCompatImageView appCompatImageView12 = this.ivButton;
            if (appCompatImageView12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivButton");
            } else {
                appCompatImageView = appCompatImageView12;
            }
            appCompatImageView.setOnClickListener(new ClickHandler4(4, this, cardEventInfo2));
            // onCreate reads getShownGuideDialog from this event's save info on later openings to
            // decide whether to dismiss a guide-type dialog.
            cardEventInfo2.recordShownGuideDialog();
            Bundle bundle3 = new Bundle();
            bundle3.putString("eventKey", cardEventInfo2.getId());
            EventLogger.logEvent(bundle3, "CardEvent_GuideDialog_show");
        }
    }
}
