/*
 * DI class factory that hands the container to one of two static module methods, chosen by a kind
 * code fixed at construction. The stored module is cast to that method's module type.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class ModuleClassFactory3 implements ClassFactory {
    public final int kind;
    public final SimpleModuleInterface module;

    public ModuleClassFactory3(SimpleModuleInterface moduleInterface, int kind) {
        this.kind = kind;
        module = moduleInterface;
    }

    @Override
    public final Object get(DiConstructor diC) {
        switch (kind) {
            case 0:
                return BannerModuleInterface.c((BannerModuleInterface) module, diC);
            // Any kind other than 0 lands here, and a module of the wrong type throws
            // ClassCastException.
            default:
                return RichMediaLightModuleInterface.m((RichMediaLightModuleInterface) module, diC);
        }
    }
}
