/*
 * Shows a full-screen dialog announcing an earned badge. onCreate applies the shared dialog style,
 * and onCreateView inflates the layout and builds the view binding. onViewCreated then reads the
 * badge name and icon from the arguments, fills in the text and image, and wires the confirm
 * button. The binding field is set in onCreateView and read in onViewCreated, so it relies on the
 * fragment lifecycle running them in that order. A tap on the confirm button passes the badge name
 * and this dialog to GotItClickAction, which records the badge and dismisses the dialog.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvonix.lib.ClickUtils;
import com.ixvonix.lib.DialogGetBadgeLayoutBinding;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.RobotoBlackTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeObtainedDialog extends BaseDialogFragment {

    /**
     * Assigned only in onCreateView; onViewCreated throws an uninitialized-property exception if
     * it is still null.
     */
    public DialogGetBadgeLayoutBinding binding;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the returned view is the layout root itself, not container.
        View inflate = inflater.inflate(R.layout.dialog_get_badge_layout, container, false);
        // i always holds the ID of the view being looked up at that moment, so the exception at
        // the end names the first missing one; for example, if tv_desc is absent the checks fall
        // through with i equal to R.id.tv_desc.
        int i = R.id.iv_badge_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_badge_icon);
        if (imageView != null) {
            i = R.id.iv_congratulation;
            // The congratulation and sunshine images are only checked for presence and are not
            // kept in the binding.
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_congratulation)) != null) {
                i = R.id.iv_sunshine;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_sunshine)) != null) {
                    i = R.id.tv_desc;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                    if (textView != null) {
                        i = R.id.tv_got_it;
                        RobotoBlackTextView robotoBlackTextView = (RobotoBlackTextView) ViewBindings.findChildViewById(inflate, R.id.tv_got_it);
                        if (robotoBlackTextView != null) {
                            // The cast requires the layout root to be a ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            this.binding = new DialogGetBadgeLayoutBinding(root, imageView, textView, robotoBlackTextView);
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName turns the stored ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        String badgeName;
        int int_o;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color value 0 is fully transparent, so the window background behind the layout
                // is see-through.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // -1 is MATCH_PARENT, which stretches the dialog window across the screen in
                    // both directions.
                    attributes.width = -1;
                    attributes.height = -1;
                }
            }
        }
        Bundle arguments = getArguments();
        // A missing bundle or key falls back to an empty name, which is still formatted into the
        // description and later used to build the preference key.
        if (arguments == null || (badgeName = arguments.getString("badgeName")) == null) {
            badgeName = "";
        }

        Bundle arguments2 = getArguments();
        int i = 0;
        if (arguments2 != null) {
            // Bundle.getInt returns 0 when the key is absent, the same value used when there are
            // no arguments at all.
            int_o = arguments2.getInt("badgeIconResId");
        } else {
            int_o = i;
        }
        DialogGetBadgeLayoutBinding dialogGetBadgeLayoutBinding = this.binding;
        if (dialogGetBadgeLayoutBinding != null) {
            TextView textView = dialogGetBadgeLayoutBinding.tvDesc;
            // With no attached activity the description stays null, and setText(null) leaves the
            // text view empty.
            Context activity = getActivity();
            String desc;
            if (activity != null) {
                // The badge name fills the placeholder in the localized description string.
                desc = activity.getString(R.string.daily_achieve_get_badge_desc, badgeName);
            } else {
                desc = null;
            }
            textView.setText(desc);
            dialogGetBadgeLayoutBinding.ivBadgeIcon.setImageResource(int_o);
            EventLogger.logEvent("Daily_Calendar_BadgeDialog_onCreate");
            DialogGetBadgeLayoutBinding dialogGetBadgeLayoutBinding2 = this.binding;
            if (dialogGetBadgeLayoutBinding2 != null) {
                RobotoBlackTextView robotoBlackTextView = dialogGetBadgeLayoutBinding2.tvGotIt;
                Intrinsics.checkNotNullExpressionValue(robotoBlackTextView, "binding.tvGotIt");
                // The click action receives the resolved badge name, including the empty fallback,
                // along with this dialog so it can dismiss it afterward.
                ClickUtils.bindClick(robotoBlackTextView, new GotItClickAction(badgeName, this));
                return;
            }
            // Both throwing branches run only if onCreateView never set the binding; the throw
            // null after each cannot be reached, because the Kotlin helper always throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
