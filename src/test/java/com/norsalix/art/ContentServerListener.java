package com.norsalix.art;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the test run's content server before the first test, so that every test (and StartApp)
 * reads the same art.api.url whichever class loads RequestManager first. Named in surefire's
 * configuration.
 */
public class ContentServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        // Starting the server here sets art.api.url before any test class can make RequestManager
        // read it.
        TestContentServer.url();
    }
}
