/*
 * A compound play button that inflates layout_play_music_button into itself. It keeps the play
 * icon and the loading progress bar as final fields, found once in the constructor. Callers show
 * or hide these two children through the public fields. The class itself only wires click handling
 * to the icon.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PlayMusicButtonView extends ConstraintLayout {
    @NotNull
    public final AppCompatImageView playIcon ;
    @NotNull
    public final ProgressBar loadingBar ;
    public static final int DEFAULT_VALUE = 0;


    public PlayMusicButtonView(@NotNull Context context, @Nullable AttributeSet attrs2) {
        super(context, attrs2, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToRoot set to true, the inflated children sit directly inside this
        // ConstraintLayout, so the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.layout_play_music_button, this, true);

        View iv_play_music = findViewById(R.id.iv_play_music);
        // If either id is missing from the layout, construction stops with an exception. The casts
        // also throw if a child has a different type.
        Intrinsics.checkNotNullExpressionValue(iv_play_music, "findViewById(R.id.iv_play_music)");
        this.playIcon = (AppCompatImageView) iv_play_music;
        View pb_loading_music = findViewById(R.id.pb_loading_music);
        Intrinsics.checkNotNullExpressionValue(pb_loading_music, "findViewById(R.id.pb_loading_music)");
        this.loadingBar = (ProgressBar) pb_loading_music;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(DEFAULT_VALUE, DEFAULT_VALUE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setButtonOnClickListener(@NotNull View.OnClickListener listener){
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Only the icon takes the listener; the container and the loading bar get none.
        playIcon.setOnClickListener(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Touches are reported to DetectTouchUtils.viewOnTouch before normal dispatch, and the
        // normal result is returned.
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }
}
