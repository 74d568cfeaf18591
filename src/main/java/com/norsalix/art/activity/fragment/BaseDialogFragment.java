package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the app's dialogs: a title-less transparent style and a listener told when the dialog
 * goes away.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * When null, nobody is told of the dismiss.
     */
    @Nullable
    public DismissListener dismissListener;

    /**
     * Style 1 (STYLE_NO_TITLE) on the transparent theme. Subclasses call it from onCreate, before
     * the dialog window is built.
     */
    public void applyDialogStyle() {
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
    }

    /**
     * Turns on the full-screen flag of the host activity's window.
     */
    public void setFullScreen() {
        Activity activity = getActivity();
        // Does nothing while the fragment is not attached to an activity.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Value and mask are both 1024 (FLAG_FULLSCREEN), so only that flag is set and
                // other window flags are kept.
                window.setFlags(1024, 1024);
            }
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // The base dismiss handling runs before the listener is told.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Told once each time the dialog is dismissed.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
