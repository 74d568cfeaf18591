/*
 * An IOException that wraps the causing exception and exposes the response headers, as a map of
 * header names to lists of values.
 */
package com.ixvonix.lib;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpResponseException extends IOException {

    public final Map<String, List<String>> responseHeaders;

    public HttpResponseException(DataSpec spec, Uri uri, Map<String, List<String>> map, long bytesLoaded, Exception exc) {
        super(exc);
        this.responseHeaders = map;
    }
}
