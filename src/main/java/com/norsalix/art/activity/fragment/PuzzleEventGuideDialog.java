/*
 * Presents a one-time guide popup for a puzzle event chosen by the "id" argument. onCreate
 * resolves the event and dismisses the dialog when none is found. It also dismisses the dialog
 * when the event's saved info says the guide was already shown, unless either debugging switch in
 * EventItem.Companion covers this event. onViewCreated then loads the optional background, close
 * and button images from the event, wires the close and button clicks with the event id, marks the
 * guide as shown and logs a show event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickHandler2;
import com.ixvonix.lib.ImageLoader;
import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.model.PuzzleEventSaveInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleEventGuideDialog extends BaseDialogFragment {

    @Nullable
    public GuideActionListener listener;

    public AppCompatImageView ivImage;
    public AppCompatImageView ivClose;
    public AppCompatImageView ivButton;

    @Nullable
    public PuzzleEventInfo eventInfo;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
        // Without arguments or an "id" entry, the key stays null and is passed to getEvent as it
        // is.
        String key = null;
        final Bundle args = getArguments();
        if (args != null) {
            key = args.getString("id");
        }
        eventInfo = PuzzleEventInfo.Companion.getEvent(key);
        if (eventInfo == null) {
            // Dismissing does not stop the rest of onCreate, so the code below still guards every
            // use of eventInfo against null.
            dismissAllowingStateLoss();
        }
        final PuzzleEventSaveInfo puzzleEventSaveInfo = eventInfo == null ? null : eventInfo.getPuzzleEventSaveInfo();
        // A missing save record counts as not shown, so the guide is allowed through.
        final boolean isShown = puzzleEventSaveInfo != null && puzzleEventSaveInfo.getShownGuideDialog();
        // The guide is shown only once, unless puzzle event debugging is on
        if (isShown && !EventItem.Companion.getDebuggingAllPuzzleEvent()
                && !Intrinsics.areEqual(EventItem.Companion.getDebuggingPuzzleEventKey(), key)) {
            dismissAllowingStateLoss();
            // The forced dismissal is reported both as a non-fatal exception and as an analytics
            // event, each carrying the event id and the stored shown flag.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("puzzle event " + (eventInfo == null ? null : eventInfo.getId()) + " dismiss, shownGuideDialog is " + (eventInfo == null ? null : eventInfo.getPuzzleEventSaveInfo() == null ? null : eventInfo.getPuzzleEventSaveInfo().getShownGuideDialog())));
            EventLogger.logEvent("puzzle " + (eventInfo == null ? null : eventInfo.getId()) + " isShow= " + (eventInfo == null ? null : eventInfo.getPuzzleEventSaveInfo() == null ? null : eventInfo.getPuzzleEventSaveInfo().getShownGuideDialog()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View rootView = inflater.inflate(R.layout.dialog_puzzle_event_guide, container);
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            final Window window = dialog.getWindow();
            WindowUtils.setupDialogWindow(0, window, 1);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NotNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // With no event or no event id, nothing is bound and the guide is not recorded as shown.
        if (eventInfo == null) return;
        final String eventKey = eventInfo.getId();
        if (eventKey == null) return;

        ivImage = view.findViewById(R.id.iv_image);
        ivClose = view.findViewById(R.id.iv_close);
        ivButton = view.findViewById(R.id.iv_button);

        final String bg = eventInfo.getPuzzleBgGuidePopups();
        // Each image is loaded only when the event supplies it, and a null value skips that view.
        if (bg != null) {
            ImageLoader.load(ivImage, bg, null);
        }

        final String close = eventInfo.getPuzzlePopupsCloseIcon();
        if (close != null) {
            ImageLoader.load(ivClose, close, null);
        }

        final String button = eventInfo.getPuzzleImgGuidePopups();
        if (button != null) {
            ImageLoader.load(ivButton, button, null);
        }

        // Both click handlers receive the event id, so the action they trigger refers to this
        // event.
        ivClose.setOnClickListener(new ItemClickListener(8, this, eventKey));
        ivButton.setOnClickListener(new ClickHandler2(16, this, eventKey));

        // Recording happens only after the views are bound, so a dialog that left through the
        // early returns above is never counted as shown.
        eventInfo.recordShownGuideDialog();
        EventLogger.logEvent(
                BundleFactory.bundleOf("eventKey", eventKey),
                "PuzzleEvent_GuideDialog_show"
        );
    }

    public interface GuideActionListener {
        void onAction();
    }
}
