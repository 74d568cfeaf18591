/*
 * A tile for one painting task, inflated from one of two layouts chosen by the taskType XML
 * attribute. A value of 0 gives the hidden-task layout, and any other value gives the wallpaper
 * layout. setTask stores the brief and picks a preview source based on its execute status. Each
 * load shows the loading view, clears the old image, then posts a PreviewLoader2 runnable to
 * previewImage. setLock and setHighlight keep the locked and highlighted flags in step with the
 * icons. setLock branches on taskType, so taskType must match the layout that was inflated.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.PreviewLoader2;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PrincessEventTaskView extends ConstraintLayout {
    /** Read by compiled callers only to load this class; no meaning beyond that. */
    public static final int classInit = 0;

    /**
     * This is the fallback when the attribute is absent, so a tile declared without taskType gets
     * the hidden-task layout.
     */
    public static final int DEFAULT_VALUE = 0;

    public int taskType;
    @Nullable
    public PaintingTaskBrief taskBrief;
    public boolean highlighted;
    public boolean locked;
    @Nullable
    public CardView cardPreview;
    @NotNull
    public  AppCompatImageView previewImage;
    @NotNull
    public ItemLoadingView loadingView;
    @NotNull
    public AppCompatImageView lockIcon;
    @NotNull
    public AppCompatImageView highlightIcon;


    public PrincessEventTaskView(@NotNull Context context, @Nullable AttributeSet attrs2) {
        super(context, attrs2, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attrs2, R.styleable.PrincessEventTaskView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026le.PrincessEventTaskView)");

        try {
            // Index 0 is the first attribute in the PrincessEventTaskView styleable. The finally
            // block recycles the TypedArray even if reading it throws.
            this.taskType = typedArray.getInt(0, DEFAULT_VALUE);
        } finally {
            typedArray.recycle();
        }

        // For example, taskType 1 inflates layout_princess_event_task_wallpaper.
        int layoutId = taskType == 0 ? R.layout.layout_princess_event_task_hidden : R.layout.layout_princess_event_task_wallpaper;
        LayoutInflater.from(context).inflate(layoutId, this, true);

        // cardPreview is the one child looked up without a null check, so the layout may lack it;
        // setLock tests it before use.
        this.cardPreview = findViewById(R.id.card_preview);
        View iv_preview = findViewById(R.id.iv_preview);
        Intrinsics.checkNotNullExpressionValue(iv_preview, "findViewById(R.id.iv_preview)");
        this.previewImage = (AppCompatImageView) iv_preview;
        View animation_view = findViewById(R.id.animation_view);
        Intrinsics.checkNotNullExpressionValue(animation_view, "findViewById(R.id.animation_view)");
        this.loadingView = (ItemLoadingView) animation_view;
        View iv_lock = findViewById(R.id.iv_lock);
        Intrinsics.checkNotNullExpressionValue(iv_lock, "findViewById(R.id.iv_lock)");
        this.lockIcon = (AppCompatImageView) iv_lock;
        View iv_highlight = findViewById(R.id.iv_highlight);
        Intrinsics.checkNotNullExpressionValue(iv_highlight, "findViewById(R.id.iv_highlight)");
        this.highlightIcon = (AppCompatImageView) iv_highlight;
    }

    public final void loadPreview(int taskType, String previewPath) {
        // The spinner is shown and the old image cleared before the liveness check. If the check
        // fails, the tile stays blank with the spinner visible.
        loadingView.setVisibility(View.VISIBLE);
        previewImage.setImageResource(0);
        if (!ContextUtils.isActivityAlive(previewImage.getContext())) {
            return;
        }
        // post queues the loader to run on the UI thread after the current message. The processing
        // flag passed here is always false.
        previewImage.post(new PreviewLoader2(this, taskType, previewPath, false, 2));
    }

    private final void setPreview(PaintingTaskBrief PaintingTaskBrief) {
        // Each status picks a preview source. A status outside these three cases leaves the tile
        // unchanged.
        switch (PaintingTaskBrief.getExecuteStatus()) {
            case Processing:
                // An in-progress painting uses its saved preview file when that file exists,
                // loaded with the processing flag set to true. Otherwise it falls back to the
                // plain preview through loadPreview.
                String previewPath = PaintingTask.Companion.getPreviewPath(getContext(), PaintingTaskBrief.getId());
                if (FileUtils.exists(previewPath)) {
                    boolean isProcessing = PaintingTaskBrief.getExecuteStatus() == ExecuteStatus.Processing;
                    int taskType = PaintingTaskBrief.getTaskType();
                    previewImage.setImageResource(0);
                    loadingView.setVisibility(View.VISIBLE);
                    if (!ContextUtils.isActivityAlive(previewImage.getContext())) {
                        break;
                    }
                    previewImage.post(new PreviewLoader2(this, taskType, previewPath, isProcessing, 2));
                    break;
                } else {
                    String preview = PaintingTaskBrief.getPreview(false, false);
                    loadPreview(PaintingTaskBrief.getTaskType(), preview);
                }
                break;
            case Done:
                // A finished task prefers the finished preview. When getPreviewFinish returns
                // null, it uses the same plain preview as the None case.
                String previewPath2 = PaintingTaskBrief.getPreviewFinish();
                if (previewPath2 == null) {
                    previewPath2 = PaintingTaskBrief.getPreview(false, false);
                }
                loadPreview(PaintingTaskBrief.getTaskType(), previewPath2);
                break;
            case None:
                String previewPath3 = PaintingTaskBrief.getPreview(false, false);
                loadPreview(PaintingTaskBrief.getTaskType(), previewPath3);
                break;
        }
    }

    public final boolean getHighlighted() {
        return this.highlighted;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return this.taskBrief;
    }

    public final int getTaskType() {
        return this.taskType;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setHighlight(boolean highlight) {
        highlighted = highlight;
        // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
        highlightIcon.setVisibility(highlight ? View.VISIBLE : View.GONE);
    }

    public final void setLock(boolean lock) {
        locked = lock;
        // Type 0 hides the preview card and shows the lock icon while locked. Type 1 keeps the
        // lock icon and swaps its background between the locked and unlocked drawables. Any other
        // taskType only updates the flag.
        switch (taskType) {
            case 0:
                if (cardPreview != null) {
                    cardPreview.setVisibility(lock ? View.GONE : View.VISIBLE);
                }
                lockIcon.setVisibility(lock ? View.VISIBLE : View.GONE);
                break;
            case 1:
                AppCompatImageView appCompatImageView = lockIcon;
                appCompatImageView.setBackgroundResource(lock ? R.drawable.img_princess_event_task_wallpaper_lock : R.drawable.img_princess_event_task_wallpaper_unlocked);
        }
    }

    public final void setTask(@NotNull PaintingTaskBrief PaintingTaskBrief) {
        Intrinsics.checkNotNullParameter(PaintingTaskBrief, "taskBrief");
        // The brief is stored before the preview request, so getTaskBrief returns the new brief
        // while the load is still pending.
        this.taskBrief = PaintingTaskBrief;
        setPreview(PaintingTaskBrief);
    }

    public final void setTaskType(int taskType) {
        // Only the field changes. The layout stays as inflated, and later setLock calls branch on
        // the new value.
        this.taskType = taskType;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch event goes to DetectTouchUtils.viewOnTouch before the normal ConstraintLayout
        // dispatch.
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }
}
