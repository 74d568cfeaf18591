/*
 * Adapts a Smaato Consumer of strings into a call to WrapperParser.j, forwarding the parser, the
 * two lists, the Wrapper builder and the error list captured at construction along with each
 * accepted string. The lists are stored by reference, not copied, so every call and the creator
 * work on the same list objects.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.List;

public final class WrapperParseConsumer implements Consumer {

    public final RegistryXmlParser parser;

    public final List wrappers;

    public final List companions;

    public final Wrapper.Builder builder;

    public final List errors;

    public WrapperParseConsumer(RegistryXmlParser parser, ArrayList wrappers, List companions, Wrapper.Builder builder, ArrayList errors) {
        this.parser = parser;
        this.wrappers = wrappers;
        this.companions = companions;
        this.builder = builder;
        this.errors = errors;
    }

    @Override
    public final void accept(Object str) {
        WrapperParser.j(this.parser, this.wrappers, this.companions, this.builder, this.errors, (String) str);
    }
}
