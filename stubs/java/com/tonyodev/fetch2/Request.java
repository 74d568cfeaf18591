// Replaces com.tonyodev.fetch2.Request from Fetch 2 (not served here): a URL and the file it is saved
// to. The app's minified code reads the id as field o and writes priority (f) and network type (g) as
// the shrinker's int codes; this replacement downloads on any network in enqueue order, so f and g are
// only kept.
package com.tonyodev.fetch2;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    /** The request id: the same url and file always give the same id, as in Fetch. */
    public final int o;
    /** Priority code. */
    public int f;
    /** Network type code. */
    public int g;
    private final String url;
    private final String file;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String tag;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.o = url.hashCode() * 31 + file.hashCode();
    }

    public int getId() {
        return o;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
