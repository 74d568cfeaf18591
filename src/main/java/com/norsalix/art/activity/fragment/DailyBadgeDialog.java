/*
 * Shows a dialog with a badge image loaded from a URL given in the arguments. The nested factory
 * builds a non-cancelable instance, stores the callback and puts the URL under "image_url".
 * onCreateView inflates the layout and sets up the window. onViewCreated then wires the close
 * control, finds the badge image view and starts a Glide load into it. An event is logged after
 * setup, unless no activity is attached.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvonix.lib.ActionCallback;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DailyBadgeDialog extends BaseDialogFragment {

    /**
     * Assigned in onViewCreated just before the image load reads it.
     */
    public AppCompatImageView badgeImage;
    /**
     * Set by the factory and may be null.
     */
    @Nullable
    public ActionCallback listener;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The window setup after inflation is skipped when there is no dialog or window yet.
        View view = inflater.inflate(R.layout.dialog_unlock_daily_badge, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_calm).setOnClickListener(new ClickRouter(this, 23));
        View findViewById = view.findViewById(R.id.iv_badge);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_badge)");
        this.badgeImage = (AppCompatImageView) findViewById;
        Bundle arguments = getArguments();
        String imageUrl;
        // A missing bundle or key gives an empty URL, which skips the image load below.
        if (arguments == null || (imageUrl = arguments.getString("image_url")) == null) {
            imageUrl = "";
        }
        FragmentActivity requireActivity = getActivity();
        // With no attached activity the method returns here, before any image load or event
        // logging.
        if (requireActivity == null) {
            return;
        }
        // Loads only for a non-empty URL while ContextUtils reports the activity alive;
        // Glide.with(activity) ties the request to that activity's lifecycle.
        if (imageUrl.length() > 0 && ContextUtils.isAlive(requireActivity)) {
            RequestBuilder<Drawable> builder = Glide.with(requireActivity).load(imageUrl);
            AppCompatImageView badgeImage = this.badgeImage;
            // badgeImage was just set from findViewById, so this branch only guards an unset
            // field.
            if (badgeImage == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badgeIV");
                throw null;
            }
            builder.into(badgeImage);
        }
        EventLogger.logEvent("Daily_BadgeDialog_onCreate");
    }

    public static final class BadgeDialogFactory {
        @NotNull
        public static DailyBadgeDialog newInstance(@NotNull String imageUrl, @Nullable ActionCallback listener) {
            // The URL must be non-null; an empty string is accepted and later results in no image
            // load.
            Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
            DailyBadgeDialog dailyBadgeDialog = new DailyBadgeDialog();
            // Back presses and outside taps do not dismiss the dialog.
            dailyBadgeDialog.setCancelable(false);
            // The callback goes in a field, not in the arguments bundle, so it is not part of the
            // saved arguments.
            dailyBadgeDialog.listener = listener;
            Bundle bundle = new Bundle();
            bundle.putString("image_url", imageUrl);
            dailyBadgeDialog.setArguments(bundle);
            return dailyBadgeDialog;
        }
    }
}
