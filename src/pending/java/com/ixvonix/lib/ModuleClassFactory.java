/*
 * Acts as one ClassFactory type shared by many dependency-injection bindings. Each instance gets
 * an index when it is constructed. On every get, it forwards the DiConstructor to the single
 * static factory method that the index selects. Indices 0 to 24 each map to a fixed method on the
 * banner, data-collector, core, location, MVVM, viewability, UB, violation-reporter, web-view,
 * native, rich-media or video module classes. Every other value, including 25 and negative
 * numbers, falls to the final default call.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.locationaware.DiLocationAware;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.core.webview.DiWebViewLayer;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class ModuleClassFactory implements ClassFactory {
    /**
     * The index is fixed for the life of the instance, so an instance always resolves through the
     * same case.
     */
    public final int index;

    public ModuleClassFactory(final int _index) {
        index = _index;
    }

    @Override
    public final Object get(final DiConstructor _diConstructor) {
        // Cases match exact numbers, so inserting or renumbering a case changes the object
        // returned for that index.
        switch (index) {
            case 0:
                return BannerModuleInterface.b(_diConstructor);
                case 1:
                return DiDataCollectorLayer.k(_diConstructor);
                case 2:
                return DiDataCollectorLayer.d(_diConstructor);
                case 3:
                return CoreModuleInterface.A(_diConstructor);
                case 4:
                return CoreModuleInterface.c(_diConstructor);
                case 5:
                return CoreModuleInterface.F(_diConstructor);
                case 6:
                return CoreModuleInterface.i(_diConstructor);
                case 7:
                return CoreModuleInterface.n(_diConstructor);
                case 8:
                return CoreModuleInterface.s(_diConstructor);
                case 9:
                return CoreModuleInterface.g(_diConstructor);
                case 10:
                return CoreModuleInterface.E(_diConstructor);
                case 11:
                return DiLocationAware.e(_diConstructor);
                case 12:
                return MvvmCommonInterface.e(_diConstructor);
                case 13:
                return OMViewabilityPlugin.e(_diConstructor);
                case 14:
                return UbCommonInterface.e(_diConstructor);
                case 15:
                return DiAdQualityViolationReporterLayer.d(_diConstructor);
                case 16:
                return DiWebViewLayer.c(_diConstructor);
                case 17:
                return NativeModuleInterface.b(_diConstructor);
                case 18:
                return RichMediaLightModuleInterface.j(_diConstructor);
                case 19:
                return RichMediaLightModuleInterface.d(_diConstructor);
                case 20:
                return VideoModuleInterface.I(_diConstructor);
                case 21:
                return VideoModuleInterface.w(_diConstructor);
                case 22:
                return VideoModuleInterface.p(_diConstructor);
                case 23:
                return VideoModuleInterface.c(_diConstructor);
                case 24:
                return VideoModuleInterface.h(_diConstructor);
            // This branch has no range check of its own: an index of 25, 100 or -1 returns the
            // same kind of object here instead of failing.
            default:
                return VideoModuleInterface.P(_diConstructor);
        }
    }
}
