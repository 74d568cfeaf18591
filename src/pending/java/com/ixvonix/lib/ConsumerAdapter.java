/*
 * Adapts one of two fixed five-argument static calls to the single-argument Consumer interface. It
 * holds a receiver and three arguments, and accept supplies the fifth.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.List;

public final class ConsumerAdapter implements Consumer {
    /**
     * 0 selects the interstitial notification call; any other value selects the XML parser call.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;

    public ConsumerAdapter(Object receiver, Object argument1, Object argument2, Object argument3, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                // Fields are cast to the types for the chosen kind, so a wrong type throws
                // ClassCastException only when accept runs; here the accepted value must be an
                // EventListener.
                EventListenerNotifications.k((EventListenerNotifications) this.receiver, (InterstitialError) this.argument1, (String) this.argument2, (String) this.argument3, (EventListener) o);
                return;
            }
            default: {
                // For this kind the accepted value must be a String.
                ArrayXmlClassParser.c((ArrayXmlClassParser) this.receiver, (RegistryXmlParser) this.argument1, (List) this.argument2, (List) this.argument3, (String) o);
                return;
            }
        }
    }
}
