package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Title of a custom category tab: bold while its tab is selected, regular otherwise. */
public final class TabTitleTextView extends AppCompatTextView {
    public TabTitleTextView(@NotNull Context context) {
        super(context);
    }

    public TabTitleTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the typeface changes; size and colour stay as the layout set them.
     */
    public final void applySelectedStyle() {
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public final void applyUnselectedStyle() {
        setTypeface(Typeface.DEFAULT);
    }
}
