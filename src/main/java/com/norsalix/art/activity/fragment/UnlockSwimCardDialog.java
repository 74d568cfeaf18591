/*
 * Shows a card preview with a color button. The preview image is either a drawable preset on the
 * instance or is loaded from the "preview_url" argument, and the "task_id" argument is passed to
 * the button's click handler and to analytics. onCreate applies the dialog style, and onCreateView
 * inflates the layout and configures the window. onViewCreated binds the views, tints the loading
 * spinner, fills the preview and starts a grow-in animation on the front view, whose listener
 * receives this dialog and the activity.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.FlipAnimationListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnlockSwimCardDialog extends BaseDialogFragment {
    public static final int defaultValue = 0;
    public View btnColor;
    @Nullable
    public Function2<? super View, ? super DialogFragment, Unit> clickCallback;
    public ProgressBar loading;
    @Nullable
    public Drawable previewDrawable;
    public ImageView preview;
    public View viewBack;
    public View viewFront;

    public UnlockSwimCardDialog() {
        super();
    }

    @Override
    public final void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        this.applyDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.dialog_unlock_swim_card, viewGroup);
        final Dialog dialog = this.getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final View viewById = view.findViewById(R.id.viewFront);
        this.viewFront = viewById;
        final View viewById2 = view.findViewById(R.id.viewBack);
        this.viewBack = viewById2;
        final View viewById3 = view.findViewById(R.id.iv_preview);
        this.preview = (ImageView) viewById3;
        final View viewById4 = view.findViewById(R.id.btn_color);
        this.btnColor = viewById4;
        final View viewById5 = view.findViewById(R.id.loading);
        this.loading = (ProgressBar) viewById5;
        final int color = this.getResources().getColor(R.color.white);
        final ProgressBar loading = this.loading;
        // The white resource color is applied to the spinner's indeterminate drawable with
        // MULTIPLY blending.
        loading.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        final BaseBundle arguments = this.getArguments();
        String string;
        // A missing bundle or a missing key becomes an empty string, so neither value is null
        // below.
        if (arguments == null || (string = arguments.getString("preview_url")) == null) {
            string = "";
        }
        final BaseBundle arguments2 = this.getArguments();
        String string2;
        if (arguments2 == null || (string2 = arguments2.getString("task_id")) == null) {
            string2 = "";
        }
        final View btnColor = this.btnColor;
        // The task id, possibly empty, is passed to the shared click dispatcher together with this
        // dialog.
        btnColor.setOnClickListener(new ClickDispatcher2(17, this, string2));
        final Drawable previewDrawable = this.previewDrawable;
        if (previewDrawable != null) {
            final ImageView preview = this.preview;
            preview.setImageDrawable(previewDrawable);
        } else if (ContextUtils.isFragmentActive(this)) {
            final ImageView preview2 = this.preview;
            Glide.with(this).load(string).into(preview2);
        }
        final View viewFront = this.viewFront;
        final FragmentActivity activity = this.getActivity();
        // Without an activity, no animation runs and the front view keeps the state it has in the
        // layout.
        if (activity != null) {
            final float fromX = 0.0f;
            final float fromY = 0.0f;
            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so with a pivot of 0.5 the view grows
            // from zero to full size on both axes around its own center, over 666 ms.
            final ScaleAnimation animation = new ScaleAnimation(fromX, 1.0f, fromY, 1.0f, 1, 0.5f, 1, 0.5f);
            animation.setDuration(666L);
            animation.setAnimationListener(new FlipAnimationListener(this, activity));
            viewFront.startAnimation(animation);
        }
        // Logged whether or not the animation ran.
        EventLogger.logEvent(BundleFactory.bundleOf("cardName", string2), "BikiniEvent_GetImageDialog_show");
    }

}
