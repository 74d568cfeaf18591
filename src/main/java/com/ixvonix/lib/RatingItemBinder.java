/*
 * Turns touches on a row of stars into a rating: onTouch maps each down or move event's x position
 * to a child of the owner's stars container, and bind copies that child's MediaInfo tag into the
 * title, subtitle, icon and background views and records the star index on the owner. RatingPrompt
 * supplies the container, the image reference, the icon array and the star helpers. The only state
 * kept here is the last touched child.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Holds references to the views and performs binding / touch logic.
 */
public final class RatingItemBinder implements View.OnTouchListener {

    public final RatingPrompt owner;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView iconView;
    public final View backgroundView;
    public final View actionView;

    /**
     * Held weakly and compared by identity on ACTION_MOVE, so a drag rebinds only when it enters a
     * different child; it holds null when the touch lands off every star.
     */
    public WeakReference<View> lastTouchedView;

    public RatingItemBinder(RatingPrompt owner, TextView titleView, TextView subtitleView,
                             AppCompatImageView iconView, View backgroundView, View actionView) {
        this.owner = owner;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.backgroundView = backgroundView;
        this.actionView = actionView;
        this.lastTouchedView = null;
    }

    /**
     * Binds the given childView content into the dialog's views.
     */
    public final void bind(@NonNull View childView, @NonNull ViewGroup parent) {
        final Object tag = childView.getTag();
        // An untagged child still updates the star bar and clears both texts, but leaves the
        // selected rating, icon and background unchanged.
        final MediaInfo info = (tag instanceof MediaInfo) ? (MediaInfo) tag : null;

        // Update star bar according to selection/position
        RatingPrompt.updateStarSelection(owner, info, parent);

        final String title = info != null ? info.title : null;
        if (this.titleView != null) {
            this.titleView.setText(title);
        }

        final String subtitle;
        if (info != null) {
            subtitle = info.subtitle;
            // Track current hovered/selected star index
            owner.selectedRating = info.index;
            owner.hasClickStar = true;
        } else {
            subtitle = null;
        }
        if (this.subtitleView != null) {
            this.subtitleView.setText(subtitle);
        }

        // Load image and background based on feature flags and current star.
        applyRatingStyle(owner, this.iconView, this.backgroundView, info);

        // Re-enable action view on bind.
        if (this.actionView != null) {
            this.actionView.setEnabled(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Every touch, including actions that are then ignored, first stops the owner's animation
        // and clears any animation on its image.
        owner.cancelAnimation();
        // Stop the animation of the dialog's image view.
        final Reference imageRef = owner.animatedImageRef;
        final ImageView image = imageRef != null ? (ImageView) imageRef.get() : null;
        if (image != null) {
            image.clearAnimation();
        }

        final Reference parentRef = owner.starsContainerRef;
        final ViewGroup parent = parentRef != null ? (ViewGroup) parentRef.get() : null;
        if (parent == null) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final View down = RatingPrompt.findChildAt(owner, (int) event.getX(), parent);
                if (down != null) {
                    bind(down, parent);
                }
                lastTouchedView = new WeakReference<>(down);
                return true;
            case MotionEvent.ACTION_MOVE:
                final View prev = (lastTouchedView != null) ? lastTouchedView.get() : null;
                final View current = RatingPrompt.findChildAt(owner, (int) event.getX(), parent);
                // Example: dragging from star 2 into star 3 binds once on entry; further moves
                // inside star 3 find prev == current and skip binding.
                if (current != null && prev != current) {
                    bind(current, parent);
                }
                lastTouchedView = new WeakReference<>(current);
                return true;
            default:
                return false;
        }
    }

    private static void applyRatingStyle(RatingPrompt dialog, AppCompatImageView iconView, View backgroundView,
                         @Nullable MediaInfo info) {
        // Styling needs both views, a tagged MediaInfo and SHOW_RATING_ICON set to true.
        if (iconView == null || backgroundView == null || info == null || !((Boolean) FeatureFlags.SHOW_RATING_ICON.getValue())) return;

        // index is 1-based: star 1 uses ratingIcons[0], and an index of 0 or one past the array
        // length throws.
        iconView.setImageResource(dialog.ratingIcons[info.index - 1]);

        if ((Boolean) FeatureFlags.SHOW_RATING_BACKGROUND.getValue()) {
            // Stars 1 and 2 get the bad background, stars 3 and up the normal one.
            if (info.index < 3) {
                backgroundView.setBackgroundResource(R.drawable.bg_rate_us_bad);
            } else {
                backgroundView.setBackgroundResource(R.drawable.bg_rate_us);
            }
        }

        // Runs last, so with both flags on, a drawable named bg_rate_us found by name overrides
        // the bad background even for stars 1 and 2; a 0 id from getIdentifier keeps the earlier
        // background.
        if (FeatureFlags.useThemedRateBackground()) {
            final String bgName = "bg_rate_us";
            final int resId = iconView.getContext().getResources()
                    .getIdentifier(bgName, "drawable", iconView.getContext().getPackageName());
            if (resId != 0) {
                backgroundView.setBackgroundResource(resId);
            }
        }
    }
}
