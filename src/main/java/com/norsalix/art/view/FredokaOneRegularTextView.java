package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.ixvonix.lib.FontUtils;
import java.lang.ref.WeakReference;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Text view in the FredokaOne-Regular font (the reward counts of the reward dialogs), loaded once
 * and shared through a weak cache like RobotoMediumTextView. FontUtils falls back to the default
 * typeface when the font file is not in the assets.
 */
public class FredokaOneRegularTextView extends AppCompatTextView {
    @Nullable
    public static WeakReference<Typeface> cachedTypeface;

    public FredokaOneRegularTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // With 0 as defStyleAttr the theme's default text view style is not applied, unlike the
        // two-argument AppCompatTextView constructor.
        this(context, attrs, 0);
    }

    public FredokaOneRegularTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cache is weak, so once no view holds the typeface it can be collected and the next
        // view loads the font again.
        Typeface cached = cachedTypeface != null ? cachedTypeface.get() : null;
        if (cached != null) {
            setTypeface(cached);
        } else {
            setTypeface(FontUtils.FontLoader.getFont(context, "FredokaOne-Regular.ttf"));
            // The typeface is read back from the view, so the cache holds exactly what the view
            // uses.
            cachedTypeface = new WeakReference<>(getTypeface());
        }
    }
}
