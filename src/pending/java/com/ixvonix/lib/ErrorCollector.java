/*
 * Consumer bound to a shared list. With mode 0 it casts each accepted item to ParseError and
 * appends it, and with any other mode it passes the list and the item, cast to Exception, to
 * WrapperParser.f.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ErrorCollector implements Consumer {
    public final int mode;

    public ErrorCollector(List list, int i) {
        this.mode = i;
        this.errors = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // An argument that is not a ParseError fails the cast with ClassCastException
                // before anything is added.
                this.errors.add((ParseError) obj);
                return;
            default:
                WrapperParser.f(this.errors, (Exception) obj);
                return;
        }
    }

    public final List errors;
}
