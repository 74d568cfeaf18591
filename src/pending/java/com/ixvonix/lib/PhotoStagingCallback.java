/*
 * Graph request callback that records one photo-staging outcome at a fixed index in shared arrays,
 * then counts down a latch. On success the response's "uri" string goes into uris[index]. A
 * response error, missing JSON or null uri instead builds an exception that is caught and stored
 * in result.c[index]. Callbacks given the same arrays and latch each write only their own index.
 */
package com.ixvonix.lib;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class PhotoStagingCallback implements GraphRequest.c {
    public final int index;
    public final CountDownLatch latch;
    public final r25.g result;
    public final String[] uris;

    public PhotoStagingCallback(r25.g result, String[] uris, int index, CountDownLatch latch) {
        this.result = result;
        this.uris = uris;
        this.index = index;
        this.latch = latch;
    }

    @Override
    public final void onCompleted(ll1 response) {
        try {
            FacebookRequestError facebookRequestError = response.c;
            if (facebookRequestError == null) {
                JSONObject jSONObject = response.jsonObject;
                if (jSONObject == null) {
                    throw new z51("Error staging photo.");
                }
                // optString returns an empty string, not null, when "uri" is absent, so that case
                // stores an empty uri.
                String optString = jSONObject.optString("uri");
                if (optString != null) {
                    this.uris[this.index] = optString;
                } else {
                    throw new z51("Error staging photo.");
                }
            } else {
                // When the error has no message, the generic staging text is used instead.
                String message = facebookRequestError.c();
                if (message == null) {
                    message = "Error staging photo.";
                }
                throw new a61(response, message);
            }
        } catch (Exception e) {
            this.result.c[this.index] = e;
        }
        // Reached after both success and caught failures, so a thread waiting on the latch is
        // released either way.
        this.latch.countDown();
    }
}
