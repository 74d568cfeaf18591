/*
 * Builds and shows a rate-us dialog with five star views, keeping its state in one shared
 * instance. showDialog inflates the layout and fills the star row with views tagged by MediaInfo,
 * each holding a 1-based index and a title and description from string arrays. It hands touches on
 * the row to a RatingItemBinder, wires the buttons, and replaces any held dialog with the new one.
 * The star row, hand image and hint AnimatorSet are held through weak references.
 * updateStarSelection, clearSelection and findChildAt work on the star row, and handleCancel stops
 * the animation and drops the dialog.
 */
package com.ixvonix.lib;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.activity.BaseActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.lang.ref.WeakReference;

public final class RatingPrompt implements DialogController {

    public interface Listener {
    }

    /**
     * Shared instance; the fields below hold the state of the dialog it shows.
     */
    public static final RatingPrompt instance = new RatingPrompt();

    public Listener listener = null;
    public boolean rateUsShown = false;
    public Dialog dialog = null;
    @Nullable
    public WeakReference<ViewGroup> starsContainerRef = null;
    @Nullable
    public WeakReference<ImageView> handImageRef = null;
    /** The same hint-hand image as handImageRef, for the star touch handling. */
    @Nullable
    public WeakReference<ImageView> animatedImageRef = null;
    /**
     * Why the dialog is shown (1 second app open, 2 painting finished, 3 settings); set by the
     * caller before showDialog and logged when it appears.
     */
    public int showReason = 0;

    public int selectedRating = 0;
    /** Set once the user touched a star (RatingItemBinder.bind). */
    public boolean hasClickStar = false;
    public int pendingStar = -1;
    @Nullable
    public WeakReference<AnimatorSet> animatorRef = null;


    /**
     * Five images, one for each of the five stars built in showDialog.
     */
    public final int[] imageResIds = new int[]{
            R.drawable.rate_us_dialog_img_1,
            R.drawable.rate_us_dialog_img_2,
            R.drawable.rate_us_dialog_img_3,
            R.drawable.rate_us_dialog_img_4,
            R.drawable.rate_us_dialog_img_5,
    };

    /** The star-level icons by rating, the same array as imageResIds. */
    public final int[] ratingIcons = imageResIds;


    public RatingPrompt() {
        // The shown flag starts from the stored preference and defaults to false when that was
        // never written.
        rateUsShown = PreferenceUtils.getBoolean("prefRateUsDialogShowed", false);
    }



    /** A cancelled dialog stops the hint animation and is forgotten. */
    @Override
    public final void handleCancel() {
        cancelAnimation();
        dialog = null;
    }

    public final void cancelAnimation() {
        // The reference is read and cleared before the animation is stopped, so a second call
        // finds nothing to cancel.
        final AnimatorSet animatorSet = animatorRef == null ? null : animatorRef.get();
        animatorRef = null;
        if (animatorSet != null) {
            // Listeners are removed first so that cancel and end deliver no callbacks to them.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet.end();
        }
    }


    /**
     * Selects every star whose tag index is at or below the chosen one and clears the rest; for a
     * chosen index of 3, stars 1 to 3 are selected and stars 4 and 5 are cleared. A null MediaInfo
     * leaves the row unchanged, and children without a MediaInfo tag are cleared.
     */
    public static void updateStarSelection(@NonNull RatingPrompt obj,
                                           @Nullable MediaInfo mediaInfo, @NonNull ViewGroup starsLayout) {

        if (mediaInfo == null) {
            return;
        }

        final int size = starsLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View starView = starsLayout.getChildAt(i);
            if (starView != null) {
                final Object tag = starView.getTag();
                boolean selected = (tag instanceof MediaInfo && ((MediaInfo) tag).index <= mediaInfo.index);

                // Only views whose state differs are changed.
                if (starView.isSelected() != selected) {
                    starView.setSelected(selected);
                }
            }
        }
    }

    /**
     * Nothing happens when the row was never built or has already been collected.
     */
    public final void clearSelection() {
        final ViewGroup starsLayout = starsContainerRef == null ? null : starsContainerRef.get();
        if (starsLayout == null) {
            return;
        }

        final int size = starsLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            final View starView = starsLayout.getChildAt(i);
            if (starView != null && starView.isSelected()) {
                starView.setSelected(false);
            }
        }
    }


    /**
     * Returns the first star whose hit rectangle spans x horizontally. The y passed to contains is
     * the rectangle's own top, so the vertical position plays no part. Returns null when x falls
     * outside every star, for example in the margin between two of them.
     */
    public static View findChildAt(@NonNull RatingPrompt obj, int x, @NonNull ViewGroup starsLayout) {
        final int size = starsLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View starView = starsLayout.getChildAt(i);
            Rect rect = new Rect();
            starView.getHitRect(rect);
            if (rect.contains(x, rect.top)) {
                return starView;
            }
        }
        return null;
    }





    public final void showDialog(@Nullable BaseActivity that) {
        // The instanceof test is false for null, so a null activity also returns here, as does a
        // finishing one.
        if (!(that instanceof Activity) || that.isFinishing()) {
            return;
        }

        final View contentView;
        if (that == null) {
            contentView = null;
        } else {
            final FrameLayout parent = new FrameLayout(that);
            // Inflating against a throwaway FrameLayout without attaching lets the root layout
            // parameters from the XML be resolved.
            contentView = LayoutInflater.from(that).inflate(R.layout.dialog_rate_us, parent, false);

            final View closeBtnImgView = contentView.findViewById(R.id.rate_us_close_btn_img);

            final View closeBtnHitAreaView = contentView.findViewById(R.id.rate_us_close_btn_hit_area);

            final ImageView handImageView = contentView.findViewById(R.id.rate_us_hand);
            // Both fields share one WeakReference to the hand image.
            handImageRef = animatedImageRef = new WeakReference<>(handImageView);

            final View positiveBtn = contentView.findViewById(R.id.submit);

            ViewGroup starsContainer = contentView.findViewById(R.id.rate_us_stars_container);
            // Stored even when the view is missing, in which case clearSelection sees null and
            // returns.
            starsContainerRef = new WeakReference<>(starsContainer);
            if (starsContainer != null) {

                AppCompatImageView imageView = contentView.findViewById(R.id.rate_us_main_img);
                // The background view is found by its resource name at runtime rather than through
                // a generated id.
                View bg = contentView.findViewById(that.getResources()
                        .getIdentifier("rate_us_bg", "id", that.getPackageName()));
                TextView titleView = contentView.findViewById(R.id.rate_us_title);
                TextView descView = contentView.findViewById(R.id.rate_us_description);
                View btn = contentView.findViewById(R.id.submit);

                // The binder gets this instance and the views it needs, and handles every touch on
                // the star row.
                final RatingItemBinder binder = new RatingItemBinder(this, titleView, descView, imageView, bg, btn);
                starsContainer.setOnTouchListener(binder);

                // Clearing first leaves the row holding only the stars added below.
                starsContainer.removeAllViews();
                final LayoutInflater inflater = LayoutInflater.from(that);
                final Resources resources = that.getResources();
                final int MARGIN = resources.getDimensionPixelSize(R.dimen.rate_us_star_margin);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // One LayoutParams object with equal side margins is shared by all the stars.
                layoutParams.leftMargin = layoutParams.rightMargin = MARGIN;
                int index = 0;
                String[] titles = resources.getStringArray(R.array.rate_us_title_ary);
                String[] descriptions = resources.getStringArray(R.array.rate_us_description_ary);
                // index advances only for stars that inflated, while the MediaInfo index comes
                // from i. When all five inflate, the star at position i gets titles[i] and
                // descriptions[i], so the third star gets index 3 and the entries at position 2.
                // If an array has fewer than five entries, the later stars get a null title or
                // description.
                for (int i = 0; i < 5; i++) {
                    final View starView = inflater.inflate(R.layout.view_rate_us_star, null);
                    if (starView == null) {
                        continue;
                    }

                    String title = null;
                    String description = null;
                    if (index >= 0) {
                        if (index < titles.length) {
                            title = titles[index];
                        }
                        if (index < descriptions.length) {
                            description = descriptions[index];
                        }
                    }
                    index++;
                    MediaInfo mediaInfo = new MediaInfo();
                    mediaInfo.index = i + 1;
                    mediaInfo.title = title;
                    mediaInfo.subtitle = description;

                    starView.setTag(mediaInfo);
                    starsContainer.addView(starView, layoutParams);
                }
            }

            if (positiveBtn != null) {
                // The submit button starts disabled; its clicks go through a ClickDispatcher4
                // bound to this instance.
                positiveBtn.setEnabled(false);
                positiveBtn.setOnClickListener(new ClickDispatcher4(this, 18));
            }

            if (closeBtnImgView != null) {
                closeBtnImgView.setOnTouchListener(new CloseButtonTouchListener());
            }

            if (closeBtnHitAreaView != null) {
                closeBtnHitAreaView.setOnClickListener(new DialogDismissListener(this));
            }
        }

        if (contentView != null) {
            final Dialog tmpDlg = new Dialog(that, R.style.RewardBreakDialogStyle);
            tmpDlg.setContentView(contentView);
            // Touches outside do not close the dialog, but it stays cancelable, so the back key
            // cancels it and reaches DialogCancelListener.
            tmpDlg.setCanceledOnTouchOutside(false);
            tmpDlg.setCancelable(true);
            tmpDlg.setOnShowListener(new RatingDialogShowListener(this, that));
            tmpDlg.setOnCancelListener(new DialogCancelListener(this));

            // Any dialog still held is dismissed before the new one replaces it, so this instance
            // keeps at most one open.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = tmpDlg;
        }

        if (dialog != null) {
            dialog.show();
        }
    }
}
