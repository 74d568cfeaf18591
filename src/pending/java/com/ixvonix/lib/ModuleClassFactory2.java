/*
 * A dependency-injection class factory whose get call is routed to one static factory method of an
 * SDK module interface, passing the DiConstructor through. The route is chosen by the index fixed
 * at construction. Banner, core, location, MVVM, viewability, UB, interstitial, native, rewarded,
 * rich media and video modules all share this single class, so each registration only needs a
 * different index. The mapping is positional: renumbering a case changes the object produced by
 * every factory built with that index.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class ModuleClassFactory2 implements ClassFactory {
    /**
     * This field is set once in the constructor and never changed, so a given instance always
     * resolves through the same case.
     */
    public final int moduleIndex;

    public ModuleClassFactory2(int index) {this.moduleIndex = index;
    }

    @Override
    public final Object get(DiConstructor constructor) {
        // Indices 0 to 24 each have their own case. Anything else, including negatives and values
        // of 25 or more, falls through to the video module's default case.
        switch(this.moduleIndex) {
            case 0:
              return BannerModuleInterface.f(constructor);
            // Cases 1 through 8 all go to CoreModuleInterface, each through a different method.
            case 1:
              return CoreModuleInterface.o(constructor);
            case 2:
              return CoreModuleInterface.M(constructor);
            case 3:
              return  CoreModuleInterface.I(constructor);
            case 4:
              return CoreModuleInterface.N(constructor);
            case 5:
              return CoreModuleInterface.z(constructor);
            case 6:
              return CoreModuleInterface.f(constructor);
            case 7:
              return CoreModuleInterface.K(constructor);
            case 8:
              return CoreModuleInterface.m(constructor);
            case 9:
              return DiLocationAware.g(constructor);
            case 10:
              return MvvmCommonInterface.b(constructor);
            case 11:
              return MvvmCommonInterface.c(constructor);
            case 12:
              return OMViewabilityPlugin.f(constructor);
            case 13:
              return UbCommonInterface.f(constructor);
            case 14:
              return InterstitialModuleInterface.d(constructor);
            case 15:
              return NativeModuleInterface.a(constructor);
            case 16:
              return RewardedAdsModuleInterface.c(constructor);
            // Cases 17 to 19 use the rich media module, and cases 20 to 24 use the video module.
            case 17:
              return RichMediaLightModuleInterface.f(constructor);
            case 18:
              return RichMediaLightModuleInterface.h(constructor);
            case 19:
              return RichMediaLightModuleInterface.n(constructor);
            case 20:
              return  VideoModuleInterface.T(constructor);
            case 21:
              return VideoModuleInterface.r(constructor);
            case 22:
               return VideoModuleInterface.d(constructor);
            case 23:
               return VideoModuleInterface.n(constructor);
            case 24:
              return VideoModuleInterface.R(constructor);
            default:
              return VideoModuleInterface.B(constructor);
        }
    }
}
