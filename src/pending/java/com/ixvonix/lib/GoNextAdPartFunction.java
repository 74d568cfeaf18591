/*
 * A Kotlin function reference that calls goNextAdPartOrDismissAd on the AdPartController it is
 * bound to and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class GoNextAdPartFunction extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((AdPartController) this.receiver).goNextAdPartOrDismissAd();
        return Unit.INSTANCE;
    }

    public GoNextAdPartFunction(Object obj) {
        // The bound object must be an AdPartController, or invoke throws ClassCastException.
        super(0, obj, AdPartController.class, "goNextAdPartOrDismissAd", "goNextAdPartOrDismissAd()V", 0);
    }
}
