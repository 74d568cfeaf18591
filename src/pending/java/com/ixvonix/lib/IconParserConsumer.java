/*
 * Consumer that passes each string it receives, together with a parser, five lists and an icon
 * builder captured at construction, to a static IconParser method. The lists and the builder are
 * held by reference, not copied, so anything that method adds to them during parsing is seen by
 * the code that created the consumer.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.ArrayList;
import java.util.List;

public final class IconParserConsumer implements Consumer {
    public final Icon.Builder iconBuilder;
    public final List htmlResources;
    public final List icons;
    public final List iframeResources;
    public final RegistryXmlParser parser;
    public final List staticResources;
    public final List viewTrackingUrls;

    /**
     * The five lists map in order to icons, static resources, iframe resources, HTML resources and
     * view-tracking URLs; swapping two arguments sends entries to the wrong list without any
     * error.
     */
    public IconParserConsumer(RegistryXmlParser registryXmlParser, ArrayList list, ArrayList list2, ArrayList list3, ArrayList list4, ArrayList list5, Icon.Builder builder) {
        this.parser = registryXmlParser;
        this.icons = list;
        this.staticResources = list2;
        this.iframeResources = list3;
        this.htmlResources = list4;
        this.viewTrackingUrls = list5;
        this.iconBuilder = builder;
    }

    @Override
    public final void accept(Object obj) {
        // The incoming object must be a String or the cast throws.
        IconParser.b(this.parser, this.icons, this.staticResources, this.iframeResources, this.htmlResources, this.viewTrackingUrls, this.iconBuilder, (String) obj);
    }
}
