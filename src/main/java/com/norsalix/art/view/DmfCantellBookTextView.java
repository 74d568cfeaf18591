package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Title text view of the stores, meant for the DMF Cantell Book face. The face is not among the
 * app's assets, so the text shows in the default face.
 */
public final class DmfCantellBookTextView extends AppCompatTextView {
    public DmfCantellBookTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        // No typeface is set here, so the face comes only from the XML attributes and the theme.
        super(context, attributeSet);
    }
}
