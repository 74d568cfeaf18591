/*
 * Reads a text style resource once into fields and turns it into a Typeface plus TextPaint
 * settings. resolveTypeface fills typeface from the family name or the typeface enum when none is
 * set. loadTypeface tries the font resource synchronously, and loadFontAsync reports through a
 * FontLoadCallback. updatePaint and applyFont use a cached font at once; otherwise they paint with
 * a fallback and start an async load. typeface and fontLoaded are shared state, and once
 * fontLoaded is true later loads return the stored typeface.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.annotation.FontRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.res.ResourcesCompat;

@RestrictTo
public final class TextAppearance {
    private static final String TAG = "TextAppearance";
    /**
     * Style flags from android:textStyle, default 0; used both when creating typefaces and, in
     * applyTypefaceToPaint, to fake the bits a typeface lacks.
     */
    public final int textStyle;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    @Nullable
    public final ColorStateList textColor;
    @Nullable
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    @FontRes
    public final int fontResId;
    /**
     * Becomes true after any load attempt ends, successful or not, and from then on loadTypeface
     * returns typeface without retrying.
     */
    public boolean fontLoaded = false;
    @Nullable
    public final String fontFamily;
    /**
     * Value of android:typeface, default 1, which resolveTypeface maps to SANS_SERIF when no
     * family name gave a typeface.
     */
    public final int typefaceStyle;
    /**
     * Null until resolved; written by resolveTypeface, loadTypeface and the async font callback.
     */
    public Typeface typeface;
    public float textSize;

    public TextAppearance(@NonNull Context context, @StyleRes int styleResId) {
        // 读取基础 TextAppearance 属性
        TypedArray obtainAttrs = context.obtainStyledAttributes(styleResId, Styleables.TextAppearance);
        // Text size is 0 when the style omits it.
        this.textSize = obtainAttrs.getDimension(Styleables.TextAppearance_android_textSize, 0);
        this.textColor = ColorResources.getColorStateList(context, obtainAttrs, Styleables.TextAppearance_android_textColor);
        ColorResources.getColorStateList(context, obtainAttrs, Styleables.TextAppearance_android_textColorHint);
        ColorResources.getColorStateList(context, obtainAttrs, Styleables.TextAppearance_android_textColorLink);
        this.textStyle = obtainAttrs.getInt(Styleables.TextAppearance_android_textStyle, 0);
        this.typefaceStyle = obtainAttrs.getInt(Styleables.TextAppearance_android_typeface, 1);
        // 读取字体资源 ID，优先 fontFamily，再 android:fontFamily，默认 0
        int fontFamilyResId = Styleables.TextAppearance_fontFamily;
        int androidFontFamilyResId = Styleables.TextAppearance_android_fontFamily;
        if (!obtainAttrs.hasValue(fontFamilyResId)) {
            fontFamilyResId = androidFontFamilyResId;
        }
        // The same attribute index feeds both this read and the string read below, so a style may
        // yield a resource id, a family name, or both.
        int fontId = obtainAttrs.getResourceId(fontFamilyResId, 0);
        this.fontResId = fontId;
        // 读取字体名称字符串，优先 fontFamily，再 android:fontFamily
        String fontFamilyString = obtainAttrs.getString(fontFamilyResId);
        this.fontFamily = fontFamilyString;
        // 读取 textAllCaps 属性（这里暂未使用）
        obtainAttrs.getBoolean(Styleables.TextAppearance_textAllCaps, false);
        // 读取阴影相关属性
        this.shadowColor = ColorResources.getColorStateList(context, obtainAttrs, Styleables.TextAppearance_android_shadowColor);
        this.shadowDx = obtainAttrs.getFloat(Styleables.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = obtainAttrs.getFloat(Styleables.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = obtainAttrs.getFloat(Styleables.TextAppearance_android_shadowRadius, 0.0f);
        // The first TypedArray is recycled before the second is obtained, and neither is used
        // after its recycle.
        obtainAttrs.recycle();
        // 读取扩展属性：letterSpacing
        TypedArray materialObtainAttrs = context.obtainStyledAttributes(
                styleResId,
                Styleables.MaterialTextAppearance);
        int letterSpacingResId = Styleables.MaterialTextAppearance_android_letterSpacing;
        // Records whether the style set the attribute at all, so an explicit 0 is still applied
        // while an absent value leaves the paint's spacing untouched.
        this.hasLetterSpacing = materialObtainAttrs.hasValue(letterSpacingResId);
        this.letterSpacing = materialObtainAttrs.getFloat(letterSpacingResId, 0.0f);
        materialObtainAttrs.recycle();
    }

    /**
     * Does nothing if typeface is already set. Otherwise it first tries fontFamily with textStyle
     * when fontFamily is non-null. Only if that yields null does it fall back to the enum mapping,
     * where any value other than 1, 2 or 3 gives DEFAULT, and then applies textStyle to the chosen
     * base.
     */
    public final void resolveTypeface() {
        if (typeface == null
                && fontFamily != null) {
            this.typeface = Typeface.create(fontFamily, textStyle);
        }

        if (typeface == null) {
            switch (typefaceStyle) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }

            this.typeface = Typeface.create(typeface, textStyle);
        }
    }


    @NonNull
    @VisibleForTesting
    public final Typeface loadTypeface(@NonNull Context context) {//ќпределение шрифта
        if (fontLoaded) {
            return typeface;
        }
        // получение пользовательского шрифта
        if (!context.isRestricted()) {//контекст не был ограничен
            try {
                // A restricted context, or a missing or unsupported font, leaves typeface as it
                // was, and resolveTypeface below supplies the fallback; any other exception is
                // logged with the family name.
                typeface = ResourcesCompat.getFont(context, fontResId);//опредеоение шрифта
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException
                     | Resources.NotFoundException e) {
            } catch (Exception e) {
                Log.d(TAG, StringBuilders.of("Error loading font ").append(fontFamily).toString(), e);
            }
        }

        resolveTypeface();
        // Set even when the resource load failed, so a failed font is not retried by later calls.
        fontLoaded = true;

        return typeface;
    }

    public final void loadFontAsync(@NonNull final Context context,
                               @NonNull final FontLoadCallback loadCallback) {
        // A cached font is applied synchronously through loadTypeface, which sets fontLoaded and
        // makes the callback below fire at once with true.
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }

        // With no font resource there is nothing to fetch, so the fallback typeface is reported
        // immediately as loaded.
        if (fontResId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            loadCallback.onFontLoaded(typeface, true);
            return;
        }

        // Reached only when fontLoaded is still false, fontResId is nonzero and no cached font
        // existed. The result then arrives later through onFontRetrieved, reported with false, or
        // through onFontLoadFailed.
        try {
            ResourcesCompat.FontCallback fontCallback =
                    new ResourcesCompat.FontCallback() {
                        @Override
                        public final void onFontRetrieved(@NonNull Typeface typeface) {
                            TextAppearance.this.typeface =
                                    Typeface.create(typeface, textStyle);
                            fontLoaded = true;
                            loadCallback.onFontLoaded(TextAppearance.this.typeface, false);
                        }

                        @Override
                        public final void onFontRetrievalFailed(int reason) {
                            fontLoaded = true;
                            loadCallback.onFontLoadFailed(reason);
                        }
                    };
            // A restricted context reports failure through the callback with reason -4 instead of
            // fetching.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, fontResId, fontCallback, null);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource reports reason 1 and any other exception reason -3, and both mark
            // the load as finished.
            fontLoaded = true;
            loadCallback.onFontLoadFailed(1);
        } catch (Exception e) {
            Log.d(
                    TAG,
                    StringBuilders.of("Error loading font ")
                            .append(fontFamily)
                            .toString(),
                    e);
            fontLoaded = true;
            loadCallback.onFontLoadFailed(-3);
        }
    }

    /**
     * True only when fontResId is nonzero, the context is not restricted and ResourcesCompat
     * already holds the font in its cache; it never starts a load.
     */
    public final boolean hasFontResource(Context context) {
        Typeface tempTypeface = null;
        if (fontResId != 0) {
            if (!context.isRestricted()) {
                tempTypeface =
                        ResourcesCompat.getCachedFont(context, fontResId);
            }
        }
        return tempTypeface != null;
    }

    public final void updatePaint(@NonNull Context context,
                             @NonNull TextPaint textPaint,
                             @NonNull FontLoadCallback loadCallback) {
        applyFont(context, textPaint, loadCallback);

        // Colors are picked for the paint's current drawableState, falling back to each list's
        // default color. Without a text color the paint gets Color.BLACK, and without a shadow
        // color the shadow layer gets color 0.
        if (this.textColor != null) {
            textPaint.setColor(textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()));
        } else {
            textPaint.setColor(Color.BLACK);
        }

        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        ColorStateList shadowColor = this.shadowColor;
        int shadowColorValue;
        if (shadowColor != null) {
            shadowColorValue = shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor());
        } else {
            shadowColorValue = 0;
        }
        textPaint.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColorValue
        );
    }
    public final void applyFont(@NonNull final Context context,@NonNull final TextPaint textPaint,
                           @NonNull final FontLoadCallback callback) {
        // With a cached font the paint gets the final typeface now. Otherwise it is painted with
        // the fallback at once, and loadFontAsync starts with a JavaFontCallback built from this
        // appearance, the paint and the caller's callback.
        if (hasFontResource(context)) {
            applyTypefaceToPaint(textPaint, loadTypeface(context));
        } else {
            resolveTypeface();
            applyTypefaceToPaint(textPaint, typeface);
            loadFontAsync(context, new JavaFontCallback(this,textPaint,callback));
        }
    }

    public final void applyTypefaceToPaint(@NonNull final TextPaint textPaint, @NonNull final Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Only style bits the typeface lacks are simulated. Example: textStyle 3 (bold and italic)
        // on a typeface whose style is 1 (bold) leaves 3 & ~1 = 2, so fake bold stays off and the
        // text is skewed by -0.25.
        final int newStyle = textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((newStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((newStyle & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        // Text size is set on every call, including 0 from a style that omitted it.
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

}
