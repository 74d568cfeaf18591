/*
 * Exception for a server error response, whose message is built once at construction from the
 * request method, URL, response status and cached response text.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ServerErrorException
extends BadResponseException {
    @NotNull
    public final String message;

    public ServerErrorException(@NotNull ServerResponse object, @NotNull String string) {
        super(object, string);
        // The null checks run after the super call, so the base class receives the arguments
        // first.
        Intrinsics.checkNotNullParameter(object, (String)"response");
        Intrinsics.checkNotNullParameter((Object)string, (String)"cachedResponseText");
        // The message reads like Server error(GET <url>: <status>. Text: "<body>"), with the
        // response text in quotes.
        StringBuilder stringBuilder = FileUtils.newStringBuilder("Server error(");
        stringBuilder.append(object.call().request().getMethod().value);
        stringBuilder.append(' ');
        stringBuilder.append(object.call().request().getUrl());
        stringBuilder.append(": ");
        stringBuilder.append(object.status());
        stringBuilder.append(". Text: ");
        stringBuilder.append("\"");
        stringBuilder.append(string);
        stringBuilder.append("\"");
        this.message = stringBuilder.toString();
    }

    @Override
    @NotNull
    public String getMessage() {
        return this.message;
    }
}
