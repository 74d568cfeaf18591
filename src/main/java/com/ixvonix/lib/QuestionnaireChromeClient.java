package com.ixvonix.lib;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norsalix.art.activity.QuestionnaireActivity;

/**
 * Shows the questionnaire page's load progress on the progress bar and hides the bar once the page
 * has loaded.
 */
public final class QuestionnaireChromeClient extends WebChromeClient {
    public final QuestionnaireActivity activity;
    public final ProgressBar progressBar;

    public QuestionnaireChromeClient(QuestionnaireActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progressBar.setProgress(newProgress);
        // 8 is View.GONE and 0 is View.VISIBLE. The bar hides at 100, and a later load that
        // reports lower progress shows it again.
        progressBar.setVisibility(newProgress >= 100 ? 8 : 0);
    }
}
