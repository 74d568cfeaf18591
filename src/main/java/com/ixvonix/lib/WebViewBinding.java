/*
 * Gives typed access to a ConstraintLayout screen holding an image, a progress bar, a text view
 * and a WebView. getRoot returns that layout to whatever attaches the screen.
 */
package com.ixvonix.lib;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsalix.art.view.RobotoTextView;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RobotoTextView textView;
    @NonNull
    public final WebView webView;

    /**
     * Takes every view already built; nothing here inflates them or checks them beyond the
     * non-null annotations.
     */
    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ProgressBar progressBar, @NonNull RobotoTextView textView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textView = textView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

}
