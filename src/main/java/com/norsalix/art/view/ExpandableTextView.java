/*
 * Shows text cut to a line limit, followed by an ellipsis and a clickable end label, and switches
 * between the cut text and the full text when that label is clicked. setContent first lays the
 * text out off screen with buildLayout at showWidth. If the text fits within limitLine lines, it
 * is shown plainly. Otherwise the open flag picks either the cut text plus ellipsis plus label, or
 * the full text plus label. The label's ClickableSpan flips open, notifies the OnExpandListener
 * and calls setContent again with the stored content, so showWidth must be set before the first
 * setContent.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableTextView extends AppCompatTextView {

    /**
     * Inserted between the cut text and the end label; the cut margin in setContent (twice the
     * label length plus 20 characters) is what leaves it room.
     */
    @NotNull
    public String ellipsis = "......    ";
    /**
     * Content prefix shown when collapsed; computed in setContent together with collapsedHeight
     * and reused while that height stays nonzero.
     */
    @Nullable
    public String collapsedText;
    /**
     * Label shown after the full text when open; from an attribute and empty by default, in which
     * case the expanded text ends with no visible clickable label.
     */
    @NotNull
    public String openEndText;
    @NotNull
    public final Lazy moreLabel;
    @NotNull
    public final Lazy closeTextColor;
    /**
     * Line width in pixels used by buildLayout, already net of horizontal padding; 0 until set.
     */
    public int showWidth;
    /**
     * Selects which state setContent renders; changing it alone redraws nothing.
     */
    public boolean open;
    public boolean allowAnim;
    public int limitLine;

    @Nullable
    public CharSequence content;

    /**
     * Padded heights of the collapsed and expanded layouts; 0 means not yet measured for the
     * current content, which setContent uses as its cue to recompute.
     */
    public int collapsedHeight;
    public int expandedHeight;
    /**
     * Set by the first label click and never cleared here; with allowAnim true it makes every
     * later click do nothing.
     */
    public boolean userToggled;

    @Nullable
    public OnExpandListener expandCallback;

    public ExpandableTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both lazies read resources only on first use, so the context is kept until then.
        this.moreLabel = LazyKt.lazy(new MoreLabelProvider(context));
        this.openEndText = "";
        this.closeTextColor = LazyKt.lazy(new SeeMoreColorProvider(context));
        this.open = false;
        this.userToggled = false;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
            Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026eable.ExpandableTextView)");
            // Line limit defaults to 2 when the attribute is absent.
            this.setLimitLine(array.getInt(6, 2));
            // The dimension is already in pixels and is rounded with +0.5.
            int width = (int) (array.getDimension(9, 0.0f) + 0.5f);
            if (width == 0) {
                // showWidth is still 0 at this point, so without the attribute a later
                // setShowWidth call must supply the real width.
                width = this.showWidth;
            }
            // Padding is subtracted inside setShowWidth.
            this.setShowWidth(width);
            String openEndText = array.getString(7);
            if (openEndText == null) {
                openEndText = "";
            }
            this.setOpenEndText(openEndText);
            this.setOpen(array.getBoolean(4, false));
            this.setAllowAnim(array.getBoolean(0, false));
            array.recycle();
        }
    }

    private final String getCloseEndText() {
        return (String) this.moreLabel.getValue();
    }

    private final int getCloseTextColor() {
        return ((Number) this.closeTextColor.getValue()).intValue();
    }

    /**
     * Builds the end label for the current state: openEndText when open, the lazy lowercase label
     * when collapsed, both tinted with the same color. It also installs the movement method, so
     * calling it is what makes the label clickable.
     */
    private final SpannableString getEndSpannable() {
        SpannableString spannableString = new SpannableString(open ? this.openEndText : this.getCloseEndText());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.getCloseTextColor());
        // A highlight color of 0 is fully transparent, so the pressed label shows no highlight
        // box.
        this.setHighlightColor(0);
        spannableString.setSpan(new ClickableSpan() {
                @Override
                public final void onClick(@NotNull View widget) {
                    Intrinsics.checkNotNullParameter(widget, "widget");
                    // Reads open at click time, not at the time the span was built.
                    boolean expectToOpen = !open;
                    // With allowAnim false every click toggles; with allowAnim true only the first
                    // click does, because userToggled stays true after it.
                    if (!allowAnim || !userToggled) {
                        OnExpandListener listener = expandCallback;
                        if (listener != null) {
                            listener.onToggle(expectToOpen);
                        }

                        // The listener hears the state about to be entered before the rebuild;
                        // setContent then receives the same content, so the cached cut text and
                        // heights are reused.
                        userToggled = true;
                        setOpen(expectToOpen);
                        setContent(content);
                    }

                }

                @Override
                public final void updateDrawState(@NotNull TextPaint ds) {
                    Intrinsics.checkNotNullParameter(ds, "ds");
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, 0, spannableString.length(), 17);
        // LinkMovementMethod routes touches to the ClickableSpan; without it, onClick would never
        // run.
        this.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), 17);
        return spannableString;
    }

    private final void setAllowAnim(boolean allowAnim) {
        this.allowAnim = allowAnim;
    }

    private final void setLimitLine(int limitLine) {
        this.limitLine = limitLine;
    }

    private final void setOpenEndText(String openEndText) {
        this.openEndText = openEndText;
    }

    /**
     * Lays the text out off screen, using the view's paint, line spacing and showWidth, only to
     * count lines and measure height; the result is never displayed. API 28 and later use the
     * builder, which also applies the view's break strategy and hyphenation; older versions use
     * the constructor with include-padding on.
     */
    public final DynamicLayout buildLayout(SpannableStringBuilder sb) {
        DynamicLayout dynamicLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DynamicLayout.Builder builder = DynamicLayout.Builder.obtain(sb, this.getPaint(), this.showWidth);
            Intrinsics.checkNotNullExpressionValue(builder, "obtain(sb, paint, showWidth)");
            builder.setAlignment(Layout.Alignment.ALIGN_NORMAL).setBreakStrategy(this.getBreakStrategy()).setUseLineSpacingFromFallbacks(true).setHyphenationFrequency(this.getHyphenationFrequency()).setIncludePad(true).setLineSpacing(this.getLineSpacingExtra(), this.getLineSpacingMultiplier());
            dynamicLayout = builder.build();
            Intrinsics.checkNotNullExpressionValue(dynamicLayout, "{\n            val builde\u2026builder.build()\n        }");
        } else {
            dynamicLayout = new DynamicLayout(sb, this.getPaint(), this.showWidth, Layout.Alignment.ALIGN_NORMAL, this.getLineSpacingMultiplier(), this.getLineSpacingExtra(), true);
        }

        return dynamicLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            this.setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    public final void setContent(@Nullable CharSequence newContent) {
        // Cached cut text and heights are kept only when equal content is passed again, as on a
        // toggle; new content, or the first call, clears the heights.
        if (this.content == null || !Intrinsics.areEqual(this.content, newContent)) {
            this.content = newContent;
            this.collapsedHeight = 0;
            this.expandedHeight = 0;
        }

        DynamicLayout layout = this.buildLayout(new SpannableStringBuilder(newContent));
        // Within the limit the text is shown as is, with no label, so no toggle is offered.
        if (layout.getLineCount() <= this.limitLine) {
            this.setText(newContent);
        } else {
            if (!open) {
                SpannableStringBuilder sb;
                if (this.collapsedHeight == 0) {
                    // getLineEnd(limitLine) is the end offset of the line just past the limit,
                    // valid because the line count exceeds limitLine. Example: with limitLine 2
                    // and a 4-character label, tagCount is 4*2+20 = 28; a lineEnd of 90 cuts at
                    // 62, while a lineEnd of 20 is below 28 and is kept whole.
                    int lineEnd = layout.getLineEnd(this.limitLine);
                    int charCount = this.getCloseEndText().length();
                    // leave room for the ellipsis and the end label
                    int tagCount = charCount * 2 + 20;
                    int endIndex = lineEnd >= tagCount ? lineEnd - tagCount : lineEnd;
                    String collapsed = String.valueOf(newContent).substring(0, endIndex);
                    Intrinsics.checkNotNullExpressionValue(collapsed, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    this.collapsedText = collapsed;

                    sb = new SpannableStringBuilder(this.collapsedText);
                    sb.append(this.ellipsis).append(this.getEndSpannable());
                    Intrinsics.checkNotNullExpressionValue(sb, "sb");
                    // Measures the final collapsed text, ellipsis and label included; the padded
                    // height is cached, so this block runs once per content.
                    int height = this.buildLayout(sb).getHeight();
                    this.collapsedHeight = this.getPaddingTop() + height + this.getPaddingBottom();
                }

                // Leaves the current text unchanged if no cut text has been computed.
                if (this.collapsedText == null) {
                    return;
                }

                sb = new SpannableStringBuilder(this.collapsedText);
                sb.append(this.ellipsis).append(this.getEndSpannable());
                this.setText((CharSequence) sb);
            } else {
                // Expanded state: full content plus the open label, with its height measured only
                // the first time for this content.
                SpannableStringBuilder sb = new SpannableStringBuilder(newContent);
                sb.append(this.getEndSpannable());
                if (this.expandedHeight == 0) {
                    int height = this.buildLayout(sb).getHeight();
                    this.expandedHeight = this.getPaddingTop() + height + this.getPaddingBottom();
                }

                this.setText((CharSequence) sb);
            }
        }

    }

    public final void setOnExpandCallback(@NotNull OnExpandListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        expandCallback = callback;
    }

    public final void setOpen(boolean state) {
        // Only stores the state; call setContent afterwards to redraw, as the label click does.
        open = state;
    }

    public final void setShowWidth(int textWidth) {
        // Padding is read at call time, so set padding first. Example: 1080 with 24 px of padding
        // on each side stores 1032.
        showWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
    }

    public interface OnExpandListener {
        /**
         * Receives the state about to be entered, before the text is rebuilt.
         */
        void onToggle(boolean is_open);
    }

}
