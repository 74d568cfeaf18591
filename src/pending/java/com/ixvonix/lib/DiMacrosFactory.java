/*
 * Dependency-injection factory in which the type chosen at construction selects which of three
 * DiMacros static methods builds the object from the DiConstructor.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class DiMacrosFactory implements ClassFactory {
    public final int type;

    public DiMacrosFactory(int type) {
        this.type = type;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        switch (this.type) {
            case 0:
                return DiMacros.s(diConstructor);
            case 1:
                return DiMacros.t(diConstructor);
            // Any type other than 0 or 1, negatives included, falls through to this branch.
            default:
                return DiMacros.u(diConstructor);
        }
    }
}
