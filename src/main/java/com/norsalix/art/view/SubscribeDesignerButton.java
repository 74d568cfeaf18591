/*
 * Implements a follow button for one designer, made of two inflated groups: a subscribe group and
 * a following group. refreshState shows one and hides the other by checking whether designerId is
 * in the string set stored under prefSubscribeDesignerIdSet. Callers must set designerId and then
 * call refreshState, and call it again whenever that set changes. Clicks on the two groups go to
 * separate handlers built with this view. The optional SubscribeListener is stored and handed out
 * through getListener.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.HeaderClickListener;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeDesignerButton extends ConstraintLayout {
    /**
     * This is null until the caller sets it. Whatever value it holds is what refreshState looks
     * for in the stored set.
     */
    @Nullable
    public String designerId;
    @Nullable
    public SubscribeListener listener;
    @NotNull
    public ViewGroup clSubscribe;
    @NotNull
    public ViewGroup clFollowing;
    public static final int DEFAULT_STATE = 0;

    /**
     * This callback is only stored and returned by getListener. This class never invokes it
     * itself.
     */
    public interface SubscribeListener {
        void onSubscribe();
    }

    public SubscribeDesignerButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_subscribe_designer_button, this, true);

        final View rawSubscribe = this.findViewById(R.id.cl_subscribe);
        Intrinsics.checkNotNullExpressionValue(rawSubscribe, "findViewById(R.id.cl_subscribe)");
        this.clSubscribe = (ViewGroup) rawSubscribe;

        final View rawFollowing = this.findViewById(R.id.cl_following);
        Intrinsics.checkNotNullExpressionValue(rawFollowing, "findViewById(R.id.cl_following)");
        this.clFollowing = (ViewGroup) rawFollowing;

        // Each group gets its own handler class, constructed with this view and a different
        // integer argument. What a click does lives in those classes.
        clSubscribe.setOnClickListener(new ClickDispatcher4(this, 22));
        // The constructor sets no initial visibility, so both groups keep their layout state until
        // refreshState first runs.
        clFollowing.setOnClickListener(new HeaderClickListener(this, 28));
    }

    public final void refreshState() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Following shows when the id is in the stored set, and subscribe shows otherwise. For
        // example, designerId "d7" with the set {"d7", "a2"} hides cl_subscribe and shows
        // cl_following.
        if (CollectionsKt.contains(PreferenceUtils.getStringSet(context, "prefSubscribeDesignerIdSet"), this.designerId)) {
            clSubscribe.setVisibility(View.GONE);
            clFollowing.setVisibility(View.VISIBLE);
        } else {
            clSubscribe.setVisibility(View.VISIBLE);
            clFollowing.setVisibility(View.GONE);
        }
    }

    @Nullable
    public final SubscribeListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable SubscribeDesignerButton.SubscribeListener subscribeListener) {
        this.listener = subscribeListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
