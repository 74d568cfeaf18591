/*
 * Window insets listener for an AppBarLayout. It keeps the insets only when the layout fits system
 * windows and null otherwise. When that value differs from the one stored on the layout, it stores
 * the new value, updates whether the layout draws and requests a new layout. The received insets
 * are always returned unchanged.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Listener for applying window insets on the {@link AppBarLayout}.
 */
public final class AppBarInsetsListener implements OnApplyWindowInsetsListener {

    public final AppBarLayout appBarLayout;

    public AppBarInsetsListener(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            @NonNull View v, @NonNull WindowInsetsCompat insets) {
        AppBarLayout appBarLayout = this.appBarLayout;
        WindowInsetsCompat newInsets = ViewCompat.getFitsSystemWindows(appBarLayout)
                ? insets
                : null;

        // Comparing first means that repeated dispatches of equal insets cause no extra layout
        // pass.
        if (!ObjectsCompat.equals(appBarLayout.i, newInsets)) {
            appBarLayout.i = newInsets;
            // Drawing is enabled only when field r is non-null and the top inset is positive;
            // otherwise setWillNotDraw(true) lets the view skip onDraw.
            appBarLayout.setWillNotDraw(!(appBarLayout.r != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }

        return insets;
    }
}
