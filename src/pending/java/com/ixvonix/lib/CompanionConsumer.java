/*
 * Adapts a companion parsing step to the Consumer interface. The parser, the resource and tracker
 * lists and the companion builder are captured once. Each accepted value is passed along with them
 * to CompanionParser.f. The constructor keeps the list references it is given, so the caller and
 * every accept call share the same list objects.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;
import java.util.List;

public final class CompanionConsumer implements Consumer {
    public final RegistryXmlParser parser;
    public final List staticResources;
    public final List iframeResources;
    public final List htmlResources;
    public final List clickTrackers;
    public final Companion.Builder companionBuilder;
    public final List errorTrackers;

    public CompanionConsumer(RegistryXmlParser parser, ArrayList staticResources, List iframeResources, ArrayList htmlResources,
                             ArrayList clickTrackers, Companion.Builder companionBuilder, ArrayList errorTrackers) {
        this.parser = parser;
        this.staticResources = staticResources;
        this.iframeResources = iframeResources;
        this.htmlResources = htmlResources;
        this.clickTrackers = clickTrackers;
        this.companionBuilder = companionBuilder;
        this.errorTrackers = errorTrackers;
    }

    @Override
    public final void accept(Object value) {
        // The value must be a String; any other type throws ClassCastException before the call.
        CompanionParser.f(this.parser, this.staticResources, this.iframeResources, this.htmlResources, this.clickTrackers, this.companionBuilder, this.errorTrackers, (String) value);
    }
}
