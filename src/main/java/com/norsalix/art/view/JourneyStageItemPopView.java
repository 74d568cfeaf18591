/*
 * Shows one journey stage as a card: preview image, title, a progress bar with an m-of-n text,
 * start time, and an action button whose label and size depend on whether the stage is locked.
 * setJourneyStageInfo stores the stage and calls refresh, which fills every view except the
 * preview. The preview is loaded with Glide in onVisibilityChanged, once the view becomes visible
 * and its context is still alive. A theme attribute of 1 adds a 6 dp top padding.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.JourneyStageRepository;
import kotlin.math.MathKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyStageItemPopView extends ConstraintLayout {

    @NotNull
    public final AppCompatImageView previewImage;
    @NotNull
    public final AppCompatTextView titleText;
    @NotNull
    public final AppCompatTextView progressText;
    @NotNull
    public final ProgressBar progressBar;
    @NotNull
    public final AppCompatTextView startTimeText;
    @NotNull
    public final AppCompatTextView buttonText;
    @Nullable
    public JourneyStageInfo journeyStageInfo;

    public JourneyStageItemPopView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Passes 4; since 4 & 2 is 0, attrs are kept.
        this(context, attrs, 4);
    }

    // bit 2 of defaultsMask means no attrs were given
    public JourneyStageItemPopView(@NotNull Context context, @Nullable AttributeSet attrs, int defaultsMask) {
        // The super constructor and the attribute read below must see the same attrs, so the mask
        // is applied to both.
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        if ((defaultsMask & 2) != 0) {
            attrs = null;
        }
        // With attrs null, defaults apply and theme reads as 0.
        TypedArray array = context.obtainStyledAttributes(attrs, com.norsalix.art.coloring.color.number.paint.princess.R.styleable.JourneyStageItemPopView);
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026.JourneyStageItemPopView)");
        int theme = array.getInt(0, 0);

        array.recycle();
        // Inflating with attachToRoot true adds the layout's views as children, which the
        // findViewById calls below rely on; each cast must match the view type in that layout.
        LayoutInflater.from(context).inflate(R.layout.view_journey_stage_pop_item, this, true);
        Lazy repository = JourneyStageRepository.lazyInstance;

        if (theme == 1) {
            // The pixel value is rounded to a whole number before being used as padding.
            this.setPaddingRelative(0, MathKt.roundToInt(DensityUtils.dpToPx(6.0F)), 0, 0);
        }

        View view = this.findViewById(R.id.iv_stage_preview);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_stage_preview)");
        this.previewImage = (AppCompatImageView) view;
        view = this.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_title)");
        this.titleText = (AppCompatTextView) view;
        view = this.findViewById(R.id.tv_progress);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_progress)");
        this.progressText = (AppCompatTextView) view;
        view = this.findViewById(R.id.pb_complete_progress);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.pb_complete_progress)");
        this.progressBar = (ProgressBar) view;
        view = this.findViewById(R.id.tv_start_time);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_start_time)");
        this.startTimeText = (AppCompatTextView) view;
        view = this.findViewById(R.id.tv_button);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_button)");
        this.buttonText = (AppCompatTextView) view;
    }

    /**
     * Maps stages 1 to 5 to a background; any other value passes 0, which removes the background.
     */
    private final void setStage(int stage) {
        Lazy repository = JourneyStageRepository.lazyInstance;
        int background = 0;
        switch (stage) {
            case 1:
                background = R.drawable.img_pop_theme1;
                break;
            case 2:
                background = R.drawable.img_pop_theme2;
                break;
            case 3:
                background = R.drawable.img_pop_theme3;
                break;
            case 4:
                background = R.drawable.img_pop_theme4;
                break;
            case 5:
                background = R.drawable.img_pop_theme5;
                break;
            default:
                background = 0;
        }

        this.setBackgroundResource(background);
    }

    @Nullable
    public final JourneyStageInfo getJourneyStageInfo() {
        return journeyStageInfo;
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

    @Override
    public final void onVisibilityChanged(@NotNull View changedView, int visibility) {
        Intrinsics.checkNotNullParameter(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == 0) {
            JourneyStageInfo stageInfo = journeyStageInfo;
            if (stageInfo != null && ContextUtils.isAlive(this.getContext())) {
                Glide.with(this.getContext()).load(stageInfo.preview).into(this.previewImage);
            }
        }

    }

    /**
     * Does nothing while no stage is set. The bar's max is set before setProgress, which reads it
     * back for the progress text.
     */
    public final void refresh() {
        JourneyStageInfo stageInfo = journeyStageInfo;
        if (stageInfo == null) {
            return;
        }

        this.titleText.setText(stageInfo.title);
        this.progressBar.setMax(stageInfo.total);
        this.startTimeText.setText(this.getContext().getString(R.string.start_time, new Object[]{stageInfo.startTime}));
        this.setStage(stageInfo.stage);
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.setProgress(stageInfo.getProgress(context));
        Lazy repository = JourneyStageRepository.lazyInstance;
        JourneyStageInfo current = journeyStageInfo;
        // Re-reads the field, which equals stageInfo here; the lazy locked value is computed on
        // first access.
        boolean locked = current != null && ((Boolean) current.locked.getValue()).booleanValue();

        // Both branches set enabled state, text and size, so a reused view never keeps the other
        // state's look: 12 dp unlock text when locked, 18 dp action text otherwise.
        if (locked) {
            this.buttonText.setEnabled(false);
            this.buttonText.setText(this.getContext().getString(R.string.unlock));
            this.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        } else {
            this.buttonText.setEnabled(true);
            this.buttonText.setText(this.getContext().getString(R.string.christmas_promotion_store_btn_hint_action_ad));
            this.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
        }

    }

    public final void setJourneyStageInfo(@Nullable JourneyStageInfo info) {
        journeyStageInfo = info;
        this.refresh();
    }

    /**
     * Shows progress against the bar's current max; for example, 3 with a max of 10 formats
     * m_over_n with 3 and 10. The bar clamps a value above max, but the text shows the raw number.
     */
    public final void setProgress(int progress) {
        this.progressBar.setProgress(progress);
        this.progressText.setText(this.getContext().getString(R.string.m_over_n, new Object[]{progress, this.progressBar.getMax()}));
    }
}
