/*
 * Shows a guide dialog in one of two modes, chosen by the boolean "isWallpaper" argument.
 * Wallpaper mode shows the top arrow and the wallpaper list and hides the bottom arrow and the
 * share views. Share mode can move the share icon down by the "share_icon_index_y" argument.
 * onViewCreated looks up every view first, records the preference flag, wires the close and
 * checked icons, applies the mode and logs one event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.GreetGuideClickListener;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class GreetCardGuideDialog extends BaseDialogFragment {

    /**
     * The view is dereferenced without a null check, so the layout must contain iv_share or
     * onViewCreated throws NullPointerException.
     */
    public AppCompatImageView shareIconIV;
    @Nullable
    public AppCompatImageView arrowBottomIV;
    /**
     * The layout must contain tv_share, because this view is also used without a null check.
     */
    public AppCompatTextView shareTextTV;
    @Nullable
    public AppCompatImageView arrowTopIV;
    @Nullable
    public AppCompatImageView checkedIV;
    @Nullable
    public AppCompatImageView closeIV;
    @Nullable
    public AppCompatTextView wallpaperListTV;
    @Nullable
    public View wallpaperListView;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
        applyDialogStyle();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The two-argument inflate attaches the view to container when container is non-null.
        View v = inflater.inflate(R.layout.dialog_greet_card_guide, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return v;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        arrowTopIV = view.findViewById(R.id.iv_arrow_top);
        arrowBottomIV = view.findViewById(R.id.iv_arrow_bottom);

        shareIconIV = view.findViewById(R.id.iv_share);
        shareTextTV = view.findViewById(R.id.tv_share);

        checkedIV = view.findViewById(R.id.iv_checked);

        closeIV = view.findViewById(R.id.iv_close);

        wallpaperListTV = view.findViewById(R.id.tv_wallpaper_list);
        wallpaperListView = view.findViewById(R.id.view_wallpaper_list);

        // Written on every view creation, before any argument is read.
        PreferenceUtils.putBoolean(parentActivity, "prefAlreadyShowGreetGuideDialog", true);

        if (closeIV != null) {
            closeIV.setOnClickListener(new GreetGuideClickListener(this, 0));
        }

        if (checkedIV != null) {
            checkedIV.setOnClickListener(new HeaderClickListener(this, 5));
        }

        Bundle arguments = getArguments();
        // The flag defaults to false when there are no arguments or no "isWallpaper" key, which
        // selects share mode.
        boolean isWallpaper = false;
        if (arguments != null) {
            isWallpaper = arguments.getBoolean("isWallpaper", false);
        }

        // Wallpaper mode shows the top arrow and the list label and view, and hides the bottom
        // arrow and both share views.
        if (isWallpaper) {
            if (arrowTopIV != null) {
                arrowTopIV.setVisibility(View.VISIBLE);
            }
            if (wallpaperListTV != null) {
                wallpaperListTV.setVisibility(View.VISIBLE);
            }
            if (wallpaperListView != null) {
                wallpaperListView.setVisibility(View.VISIBLE);
            }
            if (arrowBottomIV != null) {
                arrowBottomIV.setVisibility(View.GONE);
            }

            shareIconIV.setVisibility(View.GONE);
            shareTextTV.setVisibility(View.GONE);
        } else {
            // Below API 24 the text keeps the size set in the layout.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                shareTextTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            }

            float f = 0f;
            Bundle arguments2 = getArguments();
            if (arguments2 != null) {
                // getFloat returns 0f for a missing key, and 0f means the layout's own top margin
                // is kept.
                f = arguments2.getFloat("share_icon_index_y");
            }

            if (f != 0f) {
                ViewGroup.LayoutParams params = shareIconIV.getLayoutParams();
                // The margin is changed only for ConstraintLayout.LayoutParams. The cast to int
                // drops the fraction, so 120.7 becomes a 120px top margin.
                ViewGroup.MarginLayoutParams marginLayoutParams = params instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) params : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.topMargin = (int) f;
                    shareIconIV.setLayoutParams(marginLayoutParams);
                }
            }
        }

        // Logged with the same event name in both modes.
        EventLogger.logEvent("TaskFinishedActivity_ShareDialog_show");
    }
}
