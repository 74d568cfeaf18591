/*
 * Adapts four different three-argument static calls to a single Consumer. The constructor fixes a
 * kind code, a target and an argument, and the value passed to accept supplies the third operand.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.HashMap;

public final class ConsumerDispatch implements Consumer {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ConsumerDispatch(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 0, 1 and 2 pick their call explicitly; any other value, negative included, falls
        // to the default branch.
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Each branch casts its operands; a target, argument or value of the wrong type fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                InterstitialCsmAdLoader.b((InterstitialCsmAdLoader) target, (Network) argument, (InterstitialCsmBaseDelegate) value);
                return;
            case 1:
                RichMediaAdContentView.d((RichMediaAdContentView) target, (RichMediaAdContentView.Callback) argument, (Whatever) value);
                return;
            case 2:
                VerificationResourceMapper.a((HashMap) target, (Verification) argument, (JavaScriptResource) value);
                return;
            default:
                RegistryXmlParser.a((String) target, (Exception) argument, (Consumer) value);
                return;
        }
    }
}
