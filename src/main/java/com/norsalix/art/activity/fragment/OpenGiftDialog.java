/*
 * Shows a gift dialog that loads an image from a URL and logs an opening event carrying a card
 * name. imageUrl and cardName are public fields the caller sets before the view is created, and
 * onViewCreated is where they are read. Which taps the dialog reacts to depends on two
 * NetworkUtils flags. Either the whole view gets one listener, or the close icon and the "color
 * now" text each get their own, or no listener is attached at all.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.EmptyClickListener;
import com.ixvonix.lib.GiftClickListener;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class OpenGiftDialog extends BaseDialogFragment {
    public static final int DEFAULT_STATE;
    @Nullable
    public OpenGiftListener listener;
    public AppCompatImageView imageView;
    @Nullable
    public String imageUrl;
    @Nullable
    public String cardName;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_open_gift, container);
        Dialog onCreateView = getDialog();
        if (onCreateView != null) {
            Window window = onCreateView.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity parentActivity = getActivity();
        // Without an activity nothing is wired, loaded or logged, though the inflated layout is
        // still shown.
        if (parentActivity == null) {
            return;
        }

        // The full-view flag wins: when it is on, the button flag is never checked and the two
        // buttons get no listener here.
        if (NetworkUtils.isFullViewClickEnabled()) {
            view.setOnClickListener(new EmptyClickListener(this, 2));
        } else if (NetworkUtils.isButtonClickEnabled()) {
            ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new GreetingCardClickListener(this, 26));
            ((AppCompatTextView) view.findViewById(R.id.tv_color_now)).setOnClickListener(new GiftClickListener(this, 28));
        }

        View findViewById = view.findViewById(R.id.iv_open_gift);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<AppCom\u2026eView>(R.id.iv_open_gift)");
        imageView = (AppCompatImageView) findViewById;
        // Loading is skipped when no URL was given or when ContextUtils.isActivityAlive reports
        // the activity as gone, so Glide is not started on that activity.
        if (imageUrl != null && ContextUtils.isActivityAlive(parentActivity)) {
            // skipMemoryCache(true) makes Glide load the image again each time instead of reusing
            // a decoded copy kept in its memory cache.
            RequestBuilder<Drawable> requestBuilder = (RequestBuilder) Glide.with(parentActivity).load(imageUrl).skipMemoryCache(true);
            AppCompatImageView target = imageView;
            // imageView was just assigned a non-null view, so this branch only guards the
            // uninitialized-property rule.
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
                throw null;
            }

            requestBuilder.into(target);
        }
        Bundle bundle = new Bundle();
        // cardName may be null, and putString stores the null as it is, so the event can carry an
        // empty card name.
        bundle.putString("cardName", cardName);
        EventLogger.logEvent(bundle, "Facebook_BonusWindow_onCreate");
    }

    public interface OpenGiftListener {
        void onConfirm();

        void onCancel();
    }
}
