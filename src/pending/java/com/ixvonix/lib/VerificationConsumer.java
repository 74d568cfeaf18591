/*
 * Consumer that writes a string into a VAST Verification.Builder, choosing the field by the type
 * given at construction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

public final class VerificationConsumer implements Consumer {
    public final int type;
    public final Verification.Builder builder;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // type 0 sets the verification parameters, and any other value sets the vendor. A
        // non-String argument fails the cast.
        switch (this.type) {
            case 0:
                this.builder.setVerificationParameters((String) obj);
                return;
            default:
                this.builder.setVendor((String) obj);
                return;
        }
    }

    public VerificationConsumer(Verification.Builder builder, int i) {
        this.type = i;
        this.builder = builder;
    }
}
