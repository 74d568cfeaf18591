package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The questionnaire opens the page its intent names in a web view with JavaScript on. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {

    @Test
    public void loadsTheGivenPage() {
        // The activity takes the page address from the "extra_url" extra.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuestionnaireActivity.class)
                .putExtra("extra_url", "https://survey.example/q");
        QuestionnaireActivity questionnaire = Robolectric.buildActivity(QuestionnaireActivity.class, intent).setup().get();
        // Robolectric's WebView shadow records the address rather than fetching it.
        assertEquals("https://survey.example/q", shadowOf(questionnaire.webView).getLastLoadedUrl());
        assertTrue(questionnaire.webView.getSettings().getJavaScriptEnabled());
    }
}
