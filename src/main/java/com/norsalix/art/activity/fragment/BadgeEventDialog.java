/*
 * Shows a badge-event popup in one of two modes, chosen by the "is_reward" argument: a guide popup
 * or a reward (gift) popup. The Factory builds a non-cancelable instance and stores the event id
 * and the mode in its arguments. onCreate resolves the id to a BadgeEventInfo, kept in eventInfo,
 * and dismisses the dialog when no event matches or when the guide was already shown.
 * onViewCreated reads the same arguments again, skins the background, close and button views from
 * the event's image URLs for the chosen mode, wires their click handlers and logs a show event. In
 * guide mode it also records that the guide was shown, which is the flag the onCreate check reads
 * on a later request.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickActionListener;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ClickHandler2;
import com.ixvonix.lib.ClickHandler4;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.ImageLoader;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.BadgeEventSaveInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeEventDialog extends BaseDialogFragment {
    public static final int defaultValue = 0;
    /**
     * Only ever assigned from outside this class, so it stays null until a holder sets it.
     */
    @Nullable
    public DismissListener dismissListener;
    /**
     * The four views are bound by id in onViewCreated and are null before that call.
     */
    public View vBackground;
    public View vButton;
    public View vClick;
    @Nullable
    public BadgeEventInfo eventInfo;
    public View vClose;

    public BadgeEventDialog() {
        super();
    }

    @Override
    public final void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        this.applyDialogStyle();
        final BaseBundle arguments = this.getArguments();
        String id;
        if (arguments != null) {
            id = arguments.getString("id");
        } else {
            id = null;
        }
        // getEvent receives null when there are no arguments. A null result triggers the dismissal
        // on the next line, but the rest of onCreate still runs.
        this.eventInfo = BadgeEventInfo.Companion.getEvent(id);
        if (this.eventInfo == null) {
            this.dismissAllowingStateLoss();
        }
        final BadgeEventInfo eventInfo = this.eventInfo;
        BadgeEventSaveInfo badgeEventSaveInfo;
        if (eventInfo != null) {
            badgeEventSaveInfo = eventInfo.getBadgeEventSaveInfo();
        } else {
            badgeEventSaveInfo = null;
        }
        // A guide already recorded as shown is dismissed and reported to Crashlytics and
        // analytics, since getting here means a second guide was requested. The check applies
        // to guide mode only, so a reward dialog for such an event is still shown.
        if (!(arguments != null && arguments.getBoolean("is_reward")) && badgeEventSaveInfo != null && badgeEventSaveInfo.getShownGuideDialog()) {
            // Dismissing with state loss allowed avoids an exception if state was already saved.
            // onCreate does not return here, so both reports below still run.
            this.dismissAllowingStateLoss();
            final BadgeEventSaveInfo crashSaveInfo = (eventInfo != null) ? eventInfo.getBadgeEventSaveInfo() : null;
            // With the flag set, an event id of "e1" gives the recorded message "badge event e1
            // dismiss, shownGuideDialog is true".
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException(FileUtils.newStringBuilder("badge event ")
                    .append((eventInfo != null) ? eventInfo.getId() : null)
                    .append(" dismiss, shownGuideDialog is ")
                    .append((crashSaveInfo != null) ? crashSaveInfo.getShownGuideDialog() : null)
                    .toString()));

            // Logs the same facts in shorter form for analytics, for example "badge e1 isShow=
            // true".
            final StringBuilder builder = FileUtils.newStringBuilder("badge ");
            builder.append((eventInfo != null) ? eventInfo.getId() : null);
            builder.append(" isShow= ");
            Boolean shownGuideDialog = null;
            if (eventInfo != null) {
                final BadgeEventSaveInfo logSaveInfo = eventInfo.getBadgeEventSaveInfo();
                if (logSaveInfo != null) {
                    shownGuideDialog = logSaveInfo.getShownGuideDialog();
                }
            }
            builder.append(shownGuideDialog);
            EventLogger.logEvent(builder.toString());
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // The layout is inflated with the container passed in. The dialog window is configured
        // only when both the dialog and its window exist, and this happens before the view is
        // returned.
        final View view = layoutInflater.inflate(R.layout.dialog_badge_event, viewGroup);
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final View viewById = view.findViewById(R.id.v_background);
        this.vBackground = viewById;
        final View viewById2 = view.findViewById(R.id.v_close);
        this.vClose = viewById2;
        final View viewById3 = view.findViewById(R.id.v_button);
        this.vButton = viewById3;
        final View viewById4 = view.findViewById(R.id.v_click);
        this.vClick = viewById4;
        final BaseBundle arguments = this.getArguments();
        // A missing argument bundle counts as guide mode, the same as the check in onCreate.
        final boolean isReward = arguments != null && arguments.getBoolean("is_reward");
        if (!isReward) {
            final BadgeEventInfo eventInfo = this.eventInfo;
            if (eventInfo != null) {
                final String id = eventInfo.getId();
                // Without an event or an id, nothing is skinned or wired and no show event is
                // logged.
                if (id != null) {
                    final String badgeBgPopups = eventInfo.getBadgeBgPopups();
                    // Each image is applied only when its URL is present; otherwise the view keeps
                    // the look it has in the layout.
                    if (badgeBgPopups != null) {
                        final View vBackground = this.vBackground;
                        ImageLoader.loadBackground(vBackground, badgeBgPopups);
                    }
                    final String badgeClosePopups = eventInfo.getBadgeClosePopups();
                    if (badgeClosePopups != null) {
                        final View vClose = this.vClose;
                        ImageLoader.loadBackground(vClose, badgeClosePopups);
                    }
                    final String badgePopupsBtn = eventInfo.getBadgePopupsBtn();
                    if (badgePopupsBtn != null) {
                        final View vButton = this.vButton;
                        ImageLoader.loadBackground(vButton, badgePopupsBtn);
                    }
                    final View vClose2 = this.vClose;
                    // The close view and the v_click view get separate handlers, each built with
                    // this dialog and the event id.
                    vClose2.setOnClickListener(new ClickHandler2(6, this, id));
                    final View vClick = this.vClick;
                    vClick.setOnClickListener(new ClickHandler4(2, this, id));
                    // The shown flag is recorded after the handlers are wired. onCreate reads this
                    // flag, so a later guide request for the same event is dismissed.
                    eventInfo.recordShownGuideDialog();
                    EventLogger.logEvent(BundleFactory.bundleOf("eventKey", id), "BadgeEvent_GuideDialog_show");
                }
            }
        }
        else {
            final BadgeEventInfo eventInfo2 = this.eventInfo;
            if (eventInfo2 != null) {
                final String id2 = eventInfo2.getId();
                if (id2 != null) {
                    // Reward mode uses the reward background and button images but shares the
                    // close image with guide mode.
                    final String badgeBgRewardPopups = eventInfo2.getBadgeBgRewardPopups();
                    if (badgeBgRewardPopups != null) {
                        final View vBackground2 = this.vBackground;
                        ImageLoader.loadBackground(vBackground2, badgeBgRewardPopups);
                    }
                    final String badgeClosePopups2 = eventInfo2.getBadgeClosePopups();
                    if (badgeClosePopups2 != null) {
                        final View vClose3 = this.vClose;
                        ImageLoader.loadBackground(vClose3, badgeClosePopups2);
                    }
                    final String badgeRewardPopupsBtn = eventInfo2.getBadgeRewardPopupsBtn();
                    if (badgeRewardPopupsBtn != null) {
                        final View vButton2 = this.vButton;
                        ImageLoader.loadBackground(vButton2, badgeRewardPopupsBtn);
                    }
                    final View vClose4 = this.vClose;
                    vClose4.setOnClickListener(new ClickDispatcher2(6, this, id2));
                    final View vClick2 = this.vClick;
                    // Unlike the guide branch, this click handler receives the whole event object
                    // and not only its id.
                    vClick2.setOnClickListener(new ClickActionListener(this, eventInfo2, id2, 0));
                    // No shown flag is recorded here, and reward mode skips the onCreate check, so
                    // a reward popup for the same event can appear again.
                    EventLogger.logEvent(BundleFactory.bundleOf("eventKey", id2), "BadgeEvent_GiftDialog_show");
                }
            }
        }
    }

    /**
     * Single no-argument callback type of the dismissListener field.
     */
    public interface DismissListener {
        void onDismissed();
    }

    /**
     * The two builders differ only in the is_reward flag. setCancelable(false) stops back presses
     * and outside taps from closing the dialog, so only its own controls close it.
     */
    public static final class Factory {
        @NotNull
        public static BadgeEventDialog newGuideInstance(@NotNull final String eventId) {
            final BadgeEventDialog badgeEventDialog = new BadgeEventDialog();
            badgeEventDialog.setCancelable(false);
            final Bundle arguments = new Bundle();
            arguments.putString("id", eventId);
            arguments.putBoolean("is_reward", false);
            badgeEventDialog.setArguments(arguments);
            return badgeEventDialog;
        }

        @NotNull
        public static BadgeEventDialog newRewardInstance(@NotNull final String eventId) {
            final BadgeEventDialog badgeEventDialog = new BadgeEventDialog();
            badgeEventDialog.setCancelable(false);
            final Bundle arguments = new Bundle();
            arguments.putString("id", eventId);
            arguments.putBoolean("is_reward", true);
            badgeEventDialog.setArguments(arguments);
            return badgeEventDialog;
        }
    }
}
