/*
 * Picks one of 28 loading drawables from the indicator attribute (values 0 to 27) and gives it a
 * filled, anti-aliased paint in the attribute colour. The view keeps no drawing logic of its own:
 * onDraw passes the canvas and paint to the drawable. Its lifecycle callbacks only pass codes to
 * controlAnimators: 1 on attach and when shown, 2 when hidden, 3 on detach. The laidOut flag is
 * the one piece of shared state, set by the first onLayout and read by onAttachedToWindow. With no
 * size from the parent the view measures 45 dp on each side.
 */
package im.amomo.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvonix.lib.BouncingBarsDrawable;
import com.ixvonix.lib.BounceAnimationDrawable;
import com.ixvonix.lib.BaseLoadingDrawable;
import com.ixvonix.lib.CircleBounceIndicator;
import com.ixvonix.lib.TypeFourteenIndicator;
import com.ixvonix.lib.SpinnerIndicator;
import com.ixvonix.lib.PulseAnimationProvider;
import com.ixvonix.lib.RippleCircleIndicator;
import com.ixvonix.lib.LoadingDotsDrawable2;
import com.ixvonix.lib.PulseAnimationBuilder;
import com.ixvonix.lib.RotatingTriangleLoader;
import com.ixvonix.lib.LoadingSpinnerDrawable;
import com.ixvonix.lib.Indicator;
import com.ixvonix.lib.TypeTwoIndicator;
import com.ixvonix.lib.AnimatedHost;
import com.ixvonix.lib.TypeFiveIndicator;
import com.ixvonix.lib.TypeTwentyOneIndicator;
import com.ixvonix.lib.TypeEightIndicator;
import com.ixvonix.lib.AnimatedValueHolder;
import com.ixvonix.lib.ShapeIndicator;
import com.ixvonix.lib.PulseDotsDrawable;
import com.ixvonix.lib.DotsIndicatorAnimator;
import com.ixvonix.lib.ProgressOwner;
import com.ixvonix.lib.LoadingDotsDrawable;
import com.ixvonix.lib.TypeFourIndicator;
import com.ixvonix.lib.StyleableAttrs;
import com.ixvonix.lib.ChartView;
import com.ixvonix.lib.RotatingDotsDrawable;
import com.ixvonix.lib.ThreeDotsIndicator;
import com.ixvonix.lib.TwoDotsIndicator;

import java.lang.ref.WeakReference;

/**
 * Draws a loading animation chosen by the indicator attribute and painted in indicator_color.
 * Animators are built at the first layout and then driven by attach and visibility changes.
 */
public class LoadingIndicatorView extends View {

    /**
     * Built once in the constructor and reused on every frame; the drawable receives it on each
     * draw.
     */
    public Paint paint;
    /**
     * Copied into the paint once in the constructor, so changing this field later does not change
     * the colour drawn.
     */
    public int indicatorColor;
    /**
     * Set once in the constructor from indicatorType and used by every draw and lifecycle
     * callback.
     */
    public BaseLoadingDrawable indicator;
    /**
     * The raw attribute value; only 0 to 27 have a matching case in the constructor.
     */
    public int indicatorType;
    /**
     * False until the first onLayout; it gates animator creation and the controlAnimators call on
     * attach.
     */
    public boolean laidOut;

    /**
     * Order matters: attributes are read first, then the paint, then the drawable, which gets this
     * view as host last.
     */
    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The styled attributes are read, and the array is recycled right after the two reads,
        // because nothing later needs it.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                StyleableAttrs.LoadingIndicatorView);
        // Without attributes the type is 0 and the color is -1, which as ARGB is opaque white.
        indicatorType = typedArray.getInt(StyleableAttrs.LoadingIndicatorView_indicator, 0);
        indicatorColor = typedArray.getColor(StyleableAttrs.LoadingIndicatorView_indicator_color, -1);
        typedArray.recycle();

        // FILL style and anti-aliasing apply to whatever shapes the drawable paints with it.
        paint = new Paint();
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Creating animation switch
        switch (indicatorType) {
            // 0 is also the value when the attribute is missing, so an unset indicator gets this
            // drawable.
            case 0:
                indicator = new ChartView();
                break;
            case 1:
                indicator = new LoadingDotsDrawable();
                break;
            case 2:
                indicator = new TypeTwoIndicator();
                break;
            case 3:
                indicator = new AnimatedValueHolder();
                break;
            case 4:
                indicator = new TypeFourIndicator();
                break;
            case 5:
                indicator = new TypeFiveIndicator();
                break;
            case 6:
                indicator = new RotatingDotsDrawable();
                break;
            case 7:
                indicator = new CircleBounceIndicator();
                break;
            case 8:
                indicator = new TypeEightIndicator();
                break;
            case 9:
                indicator = new TwoDotsIndicator();
                break;
            case 10:
                indicator = new BounceAnimationDrawable();
                break;
            case 11:
                indicator = new DotsIndicatorAnimator();
                break;
            case 12:
                indicator = new RippleCircleIndicator();
                break;
            case 13:
                indicator = new BouncingBarsDrawable();
                break;
            case 14:
                indicator = new TypeFourteenIndicator();
                break;
            case 15:
                indicator = new Indicator();
                break;
            case 16:
                indicator = new ThreeDotsIndicator();
                break;
            case 17:
                indicator = new LoadingDotsDrawable2();
                break;
            case 18:
                indicator = new PulseAnimationProvider();
                break;
            case 19:
                indicator = new PulseAnimationBuilder();
                break;
            case 20:
                indicator = new AnimatedHost();
                break;
            case 21:
                indicator = new TypeTwentyOneIndicator();
                break;
            case 22:
                indicator = new ShapeIndicator();
                break;
            case 23:
                indicator = new LoadingSpinnerDrawable();
                break;
            case 24:
                indicator = new RotatingTriangleLoader();
                break;
            case 25:
                indicator = new ProgressOwner();
                break;
            case 26:
                indicator = new PulseDotsDrawable();
                break;
            case 27:
                indicator = new SpinnerIndicator();
                break;
            default:
                break;
        }

        // Held weakly, so the drawable does not keep this view reachable.
        indicator.host = new WeakReference<>(this);
    }

    /**
     * Passes 1, the same code setVisibility passes when the view is made visible.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Before the first layout no animators exist yet, so nothing is controlled here.
        if (laidOut) {
            // Reached only on a second or later attach, because laidOut turns true only after a
            // layout.
            indicator.controlAnimators(1);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passes 3 on each detach, whether or not a layout has happened; no other callback passes
        // 3.
        indicator.controlAnimators(3);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // super.onDraw runs first, so the drawable paints on top of anything the base view draws.
        indicator.drawContent(canvas, paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The base layout runs before the check, so the view already has its final bounds when the
        // animators are built.
        super.onLayout(changed, left, top, right, bottom);
        // Animators are built only once, at the first layout. laidOut also gates the call in
        // onAttachedToWindow.
        if (!laidOut) {
            laidOut = true;
            // Later layouts keep these same animators, even when the view's size has changed.
            indicator.animators = indicator.createAnimators();
        }
    }

    /**
     * Each axis is measured on its own with the same rule, so a parent can fix one side and leave
     * the other at the default.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast applies to the product, so density is not truncated before multiplying. Density
        // 2.75 gives 123 px.
        int width = (int) (getContext().getResources().getDisplayMetrics().density * 45);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY takes the spec size and AT_MOST caps the default at it. UNSPECIFIED keeps the
        // default.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSpecSize);
        }

        // Same rule for height: AT_MOST 100 px at density 3 gives min(135, 100) = 100 px.
        int height = (int) (getContext().getResources().getDisplayMetrics().density * 45);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSpecSize);
        }

        // Both values are plain sizes in pixels, with no mode flags.
        setMeasuredDimension(width, height);
    }

    /**
     * Passes 2 when the view is hidden and 1 when it is shown.
     */
    @Override
    public void setVisibility(int visibility) {
        // Repeated calls with the same visibility are ignored. GONE and INVISIBLE share one path;
        // VISIBLE takes the other.
        if (getVisibility() != visibility) {
            // The view's own visibility changes first; the drawable is told after.
            super.setVisibility(visibility);
            if (visibility == GONE || visibility == INVISIBLE) {
                indicator.controlAnimators(2);
            } else {
                indicator.controlAnimators(1);
            }
        }
    }

}
