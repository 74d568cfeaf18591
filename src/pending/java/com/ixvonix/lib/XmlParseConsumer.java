/*
 * Passes each parsed string to one of two static parser callbacks, chosen by which constructor
 * built the consumer. The first constructor sets type 0 and targets an icon-clicks builder. The
 * second sets type 1, stores a list as the target, and uses the tree-parser callback. Both
 * callbacks also receive the parser and the results and errors lists.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.IconClicks;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.ArrayList;
import java.util.List;

public final class XmlParseConsumer implements Consumer {

    public final int type;

    public final RegistryXmlParser parser;

    /**
     * Holds an IconClicks.Builder for type 0 and a list for type 1, and accept casts it to match.
     */
    public final Object target;
    public final List results;
    public final List errors;

    public XmlParseConsumer(RegistryXmlParser parser, IconClicks.Builder builder, ArrayList results, ArrayList errors) {
        this.type = 0;
        this.parser = parser;
        this.target = builder;
        this.results = results;
        this.errors = errors;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                IconClicksParser.a(this.parser, (IconClicks.Builder) this.target, this.results, this.errors, (String) obj);
                break;
            default:
                VastTreeParser.a(this.parser, this.results, this.errors, (List) this.target, (String) obj);
                break;
        }
    }

    public XmlParseConsumer(RegistryXmlParser parser, ArrayList results, ArrayList errors, ArrayList targets) {
        this.type = 1;
        this.parser = parser;
        this.results = results;
        this.errors = errors;
        this.target = targets;
    }
}
