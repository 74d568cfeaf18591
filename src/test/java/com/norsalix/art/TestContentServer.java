package com.norsalix.art;

import example.service.ContentServer;

import java.io.File;
import java.io.IOException;

/**
 * One content server for the whole test run: RequestManager reads art.api.url once, so the first
 * test that needs content starts the server on a free port and names it there; it runs until the
 * JVM exits.
 */
public final class TestContentServer {
    private TestContentServer() {
    }

    /**
     * synchronized, so two threads asking at once start only one server and both see the same URL.
     */
    public static synchronized String url() throws IOException {
        String url = System.getProperty("art.api.url");
        if (url == null) {
            // Port 0 lets the system pick a free port. Content is served from stubs/content,
            // relative to the working directory.
            url = ContentServer.start(0, new File("stubs/content")).baseUrl();
            System.setProperty("art.api.url", url);
        }
        return url;
    }
}
