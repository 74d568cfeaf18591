/*
 * Lets the user pick one of three highlight-area patterns (gray, blue grid, pink grid) and marks
 * the choice that is already saved. onViewCreated finds the three item views, registers them with
 * selectionGroup, selects the item that matches the "prefHighlightAreaPattern" preference and
 * gives all three one shared click listener. The "show_gray" argument decides whether the gray
 * option is offered. The preference is read, and rewritten when its value is unknown, through the
 * application context, so when the fragment has no activity nothing beyond the close button gets
 * wired.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.collections.ArraysKt;
import com.ixvonix.lib.ActionClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.HighlightAreaSelector;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.SettingsHighlightAreaItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Highlight areas settings dialog
 */
public final class HighlightAreasSettingsDialog extends DismissAwareDialogFragment {

    public static final int DEFAULT_INT = 0;

    /**
     * Assigned in onViewCreated and null until then, so nothing may use them before the view
     * exists.
     */
    public SettingsHighlightAreaItem highlightAreaItemGray;
    public SettingsHighlightAreaItem highlightAreaItemGridBlue;
    public SettingsHighlightAreaItem highlightAreaItemGridPink;

    @NotNull
    public final HighlightAreaSelector selectionGroup = new HighlightAreaSelector();

    /** Set once the user picks an option. */
    public boolean changed;

    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Window setup runs before inflation and is skipped when there is no dialog or no window.
        final Dialog floginDialog = getDialog();
        if (floginDialog != null) {
            final Window window = floginDialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflater.inflate(R.layout.dialog_settings_highlight_areas, container);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final View findViewById = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        ((AppCompatImageView) findViewById).setOnClickListener(new HeaderClickListener(this, 6));

        final View findViewById2 = view.findViewById(R.id.highlight_area_gray);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.highlight_area_gray)");
        highlightAreaItemGray = (SettingsHighlightAreaItem) findViewById2;

        final View findViewById3 = view.findViewById(R.id.highlight_area_grid_blue);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.highlight_area_grid_blue)");
        highlightAreaItemGridBlue = (SettingsHighlightAreaItem) findViewById3;

        final View findViewById4 = view.findViewById(R.id.highlight_area_grid_pink);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.highlight_area_grid_pink)");
        highlightAreaItemGridPink = (SettingsHighlightAreaItem) findViewById4;

        // Without a host activity the method stops here: the close button already has its handler,
        // but the items get no selection, no listener and no change to the gray item's visibility.
        final Context applicationContext = getActivity() != null ? getActivity().getApplicationContext() : null;
        if(applicationContext == null)
            return;
        // Items are added in the order gray, grid blue, grid pink.
        selectionGroup.items.addAll(java.util.Arrays.asList(highlightAreaItemGray, highlightAreaItemGridBlue, highlightAreaItemGridPink));
        final Bundle bundle = getArguments();
        // "show_gray" == 1 hides the gray option
        final boolean hideGrayArea = (bundle != null ? bundle.getInt("show_gray") : 0) == 1;
        // A saved 1 selects gray, or grid blue when gray is hidden; 3 selects grid blue and 4
        // selects grid pink. For example, a saved 1 with show_gray set to 1 marks grid blue but
        // leaves the stored value at 1.
        switch (PreferenceUtils.getInt(applicationContext, 3, "prefHighlightAreaPattern")) {
            case 1:
                if(hideGrayArea){
                    selectionGroup.updateSelection(highlightAreaItemGridBlue);
                }else {
                    selectionGroup.updateSelection(highlightAreaItemGray);
                }
                break;
            case 3:
                selectionGroup.updateSelection(highlightAreaItemGridBlue);
                break;
            case 4:
                selectionGroup.updateSelection(highlightAreaItemGridPink);
                break;
            // Any other stored value falls back to grid blue, and that item's pattern value is
            // saved so that later reads match a known case.
            default:
                selectionGroup.updateSelection(highlightAreaItemGridBlue);
                PreferenceUtils.putInt(applicationContext, highlightAreaItemGridBlue.getHighlightPattern(), "prefHighlightAreaPattern");
        }
        // One listener instance serves all three items and receives this dialog and the
        // application context.
        final ActionClickListener clickListener = new ActionClickListener(5, this, applicationContext);
        highlightAreaItemGray.setOnClickListener(clickListener);
        highlightAreaItemGridBlue.setOnClickListener(clickListener);
        highlightAreaItemGridPink.setOnClickListener(clickListener);
        // GONE removes the gray row from the layout entirely; the selection above already avoided
        // marking gray when it is hidden.
        if(hideGrayArea){
            highlightAreaItemGray.setVisibility(View.GONE);
        }else {
            highlightAreaItemGray.setVisibility(View.VISIBLE);
        }
    }
}
