/*
 * Supplies one of three DiMacros objects for a DiConstructor, chosen by the kind fixed at
 * construction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class MacroClassFactory2 implements ClassFactory {
    public final int kind;

    public MacroClassFactory2(int i) {
        this.kind = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Kinds 0 and 1 select h and r; every other value, negatives included, falls through to l.
        switch (this.kind) {
            case 0:
                return DiMacros.h(diConstructor);
            case 1:
                return DiMacros.r(diConstructor);
            default:
                return DiMacros.l(diConstructor);
        }
    }
}
