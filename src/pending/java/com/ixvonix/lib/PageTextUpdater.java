/*
 * Runnable that switches a page from its loading state to its content. It hides the loading icon,
 * shows the content icon and the text view, fills the text from the ParserState and then logs
 * Page_text_onCreate.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class PageTextUpdater implements Runnable {
    public final AppCompatImageView loadingIcon;
    public final AppCompatImageView contentIcon;
    public final AppCompatTextView textView;
    public final ParserState page;

    public PageTextUpdater(AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, ParserState parserState) {
        this.loadingIcon = appCompatImageView;
        this.contentIcon = appCompatImageView2;
        this.textView = appCompatTextView;
        this.page = parserState;
    }

    @Override
    public final void run() {
        View loadingView = this.loadingIcon;
        if (loadingView != null) {
            // 8 is View.GONE; either icon may be null and is then skipped.
            loadingView.setVisibility(8);
        }

        View contentView = this.contentIcon;
        if (contentView != null) {
            contentView.setVisibility(0);
        }

        // Unlike the icons, the text view has no null check, so it must be supplied; these view
        // calls belong on the UI thread.
        this.textView.setVisibility(0);
        this.textView.setText((CharSequence)this.page.text);
        EventLogger.logEvent("Page_text_onCreate");
    }
}
