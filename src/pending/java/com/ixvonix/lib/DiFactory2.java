/*
 * Smaato DI class factory that returns the result of one of two DiBrowserLayer factory methods,
 * picked by kind.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class DiFactory2 implements ClassFactory {
    public final int kind;

    public DiFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        // kind 0 calls DiBrowserLayer.b; 1 and every other value fall through to DiBrowserLayer.d.
        switch (kind) {
            case 0:
                return DiBrowserLayer.b(constructor);
            case 1:
            default:
                return DiBrowserLayer.d(constructor);
        }
    }
}
