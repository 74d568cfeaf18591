package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.LoadingView;

/**
 * Views of the lucky flop's card dialog (LuckyFlopDialogFragment builds them): the revealed
 * picture, its "Go" and the loading view over the card that DiscoverFragment.onTaskClicked shows
 * while the unlock ad loads.
 */
public final class FragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView goView;
    @NonNull
    public final LoadingView cardView;

    /**
     * All four views come from the dialog's inflated layout, and none may be null.
     */
    public FragmentBinding(@NonNull View rootView, @NonNull ImageView coverView, @NonNull TextView goView, @NonNull LoadingView cardView) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.goView = goView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The dialog's layout root, holding the cover, Go and card views.
        return rootView;
    }
}
