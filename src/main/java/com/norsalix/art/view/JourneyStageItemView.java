/*
 * Shows one journey stage as a small item: stage icon, progress icon, lock icon and a title, plus
 * an animation view. setJourneyStageInfo stores the stage and calls refresh. refresh picks the
 * stage icon for stages 1 to 5 and the progress icon for progress 0 to 6, then shows either the
 * lock icon alone or the stage and progress icons. The title is set separately through
 * setStageTitle.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvonix.lib.JourneyStageRepository;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class JourneyStageItemView extends ConstraintLayout {

    @NotNull
    public final LottieAnimationView selectAnimation;
    @NotNull
    public final AppCompatImageView lockIcon;
    @NotNull
    public final AppCompatImageView stageIcon;
    @NotNull
    public final AppCompatImageView progressIcon;
    @NotNull
    public final TextView stageTitleText;
    @Nullable
    public JourneyStageInfo journeyStageInfo;

    public JourneyStageItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Passes 4; since 4 & 2 is 0, attrs are kept.
        this(context, attrs, 4);
    }

    // bit 2 of defaultsMask means no attrs were given
    public JourneyStageItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        // Inflating with attachToRoot true makes the layout's views children of this one, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_journey_stage_item, this, true);
        View view = this.findViewById(R.id.lav_select);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.lav_select)");
        this.selectAnimation = (LottieAnimationView) view;
        view = this.findViewById(R.id.iv_lock);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_lock)");
        this.lockIcon = (AppCompatImageView) view;
        view = this.findViewById(R.id.iv_stage);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_stage)");
        this.stageIcon = (AppCompatImageView) view;
        view = this.findViewById(R.id.iv_progress);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_progress)");
        this.progressIcon = (AppCompatImageView) view;
        view = this.findViewById(R.id.tv_journey_stage);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_journey_stage)");
        this.stageTitleText = (TextView) view;
    }

    /**
     * Values outside 0 to 6 leave icon at 0, which clears the image.
     */
    private final void setProgress(int progress) {
        AppCompatImageView view = this.progressIcon;
        int icon = 0;
        switch (progress) {
            case 0:
                icon = R.drawable.ic_journey_start_0;
                break;
            case 1:
                icon = R.drawable.ic_journey_start_1;
                break;
            case 2:
                icon = R.drawable.ic_journey_start_2;
                break;
            case 3:
                icon = R.drawable.ic_journey_start_3;
                break;
            case 4:
                icon = R.drawable.ic_journey_start_4;
                break;
            case 5:
                icon = R.drawable.ic_journey_start_5;
                break;
            case 6:
                icon = R.drawable.ic_journey_start_6;
        }

        view.setImageResource(icon);
    }

    /**
     * Stages outside 1 to 5 pass 0, which clears the icon.
     */
    private final void setStage(int stage) {
        int icon = 0;
        switch (stage) {
            case 1:
                icon = R.drawable.ic_journey_theme1;
                break;
            case 2:
                icon = R.drawable.ic_journey_theme2;
                break;
            case 3:
                icon = R.drawable.ic_journey_theme3;
                break;
            case 4:
                icon = R.drawable.ic_journey_theme4;
                break;
            case 5:
                icon = R.drawable.ic_journey_theme5;
        }

        this.stageIcon.setImageResource(icon);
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

    /**
     * Makes the title visible even when no stage is set, then returns early in that case, leaving
     * the icons as they were.
     */
    public final void refresh() {
        Lazy repository = JourneyStageRepository.lazyInstance;
        this.stageTitleText.setVisibility(View.VISIBLE);
        JourneyStageInfo stageInfo = journeyStageInfo;
        if (stageInfo == null) {
            return;
        }

        this.setStage(stageInfo.stage);
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.setProgress(stageInfo.getProgress(context));
        // When locked, the stage icon is hidden with INVISIBLE, keeping its space in the layout,
        // while the progress icon is removed with GONE.
        if (((Boolean) stageInfo.locked.getValue()).booleanValue()) {
            this.lockIcon.setVisibility(View.VISIBLE);
            this.stageIcon.setVisibility(View.INVISIBLE);
            this.progressIcon.setVisibility(View.GONE);
        } else {
            this.lockIcon.setVisibility(View.GONE);
            this.stageIcon.setVisibility(View.VISIBLE);
            this.progressIcon.setVisibility(View.VISIBLE);
        }

    }

    public final void setJourneyStageInfo(@Nullable JourneyStageInfo info) {
        journeyStageInfo = info;
        this.refresh();
    }

    /**
     * refresh never sets the title, so it has to be set here.
     */
    public final void setStageTitle(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.stageTitleText.setText(text);
    }
}
