/*
 * Holds client settings: the key and secret are fixed by the constructor, the rest are public
 * fields with defaults (60-second timeout, log level 6, logging off). The constructor rejects an
 * empty key or secret with IllegalArgumentException. With the literals assigned here, that check
 * passes.
 */
package com.ixvonix.lib;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class ClientConfig2 {

    @NotNull
    public final String apiKey;

    @NotNull
    public final String secret;
    public DdlHandler ddlHandler;
    public boolean logging;
    public int logLevel;
    public String name;
    public Listener3 callback = null;
    public Uri uri = null;
    public HashMap headers = new HashMap();
    public long timeoutInSec = 60;
    public ArrayList interceptors = new ArrayList();
    public Boolean enabled = Boolean.FALSE;
    public boolean verbose = false;
    public long timestamp = 0;

    /**
     * An empty class; toString writes its runtime class name when the field holds an instance.
     */
    public static final class DdlHandler {
    }

    public ClientConfig2() {
        super();
        new ArrayList();
        this.logging = false;
        this.logLevel = 6;
        String key = "YOUR_API_KEY";
        this.apiKey = key;
        String secretValue = "YOUR_SECRET";
        this.secret = secretValue;
        if (StringUtil.isNullOrEmpty(key)) {
            throw new IllegalArgumentException("apiKey can not be null or empty");
        }
        if (StringUtil.isNullOrEmpty(secretValue)) {
            throw new IllegalArgumentException("secret can not be null or empty");
        }
    }

    @NotNull
    public final String toString() {
        // Character 39 is the apostrophe that closes each quoted value.
        StringBuilder builder = TextBuilders.start("apiKey='");
        TextAppender.appendAll(builder, this.apiKey, (char) 39, ", secret='");
        builder.append(this.secret);
        builder.append((char) 39);
        // The ddlHandler and timeoutInSec parts appear only when ddlHandler is set, and the
        // timeout is written as the literal 60, not the field.
        if (this.ddlHandler != null) {
            builder.append(", ddlHandler=");
            DdlHandler ddlHandler = this.ddlHandler;
            builder.append(ddlHandler.getClass().getName());
            builder.append(", timeoutInSec=");
            ddlHandler.getClass();
            builder.append(60L);
        }
        builder.append(", logging='");
        builder.append(this.logging);
        builder.append((char) 39);
        builder.append(", logLevel='");
        // TextBuilders.finish receives the builder, logLevel and the closing apostrophe to
        // complete the text.
        return TextBuilders.finish(builder, this.logLevel, (char) 39);
    }
}
