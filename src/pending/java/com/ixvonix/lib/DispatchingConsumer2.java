/*
 * Runs one of eighteen fixed actions on the object passed to accept, chosen by the integer stored
 * at construction, so one Consumer class can serve as many small callbacks. Some branches cast the
 * handler and call an instance method on it, while others pass it to a static method. The handler
 * must have the type its branch casts to, or a ClassCastException is thrown.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class DispatchingConsumer2 implements Consumer {
   public final int dispatchType;

   /**
    * The code is not checked against the listed cases, and any value outside 0 to 16 reaches the
    * default branch.
    */
   public DispatchingConsumer2(int dispatchType_) {
      this.dispatchType = dispatchType_;
   }

   @Override
   public final void accept(Object handler) {
      switch(this.dispatchType) {
         case 0:
            DiDataCollectorLayer.h((DiRegistry)handler);
            break;
         case 1:
            DiDns.a((DiRegistry)handler);
            break;
         case 2:
            ((Runnable)handler).run();
            break;
         case 3:
            ((ViewabilityTracker)handler).trackLoaded();
            break;
         case 4:
            // In this branch the handler is itself a Consumer, handed on unchanged.
            SmaatoSdkRepository.p((Consumer)handler);
            break;
         case 5:
            ((AdContentView)handler).destroy();
            break;
         case 6:
            SmaatoSdkViewModel.a((Consumer)handler);
            break;
         case 7:
            ((InterstitialAdBaseDelegate)handler).onActivityResume();
            break;
         case 8:
            InterstitialAdBaseDelegate.i((Consumer)handler);
            break;
         // Does the same as case 2 and runs the handler as a Runnable.
         case 9:
            ((Runnable)handler).run();
            break;
         case 10:
            RichMediaLightModuleInterface.b((DiRegistry)handler);
            break;
         case 11:
            ((MraidInteractor.Callback)handler).processVisibilityParamsCheck();
            break;
         case 12:
            ((MraidInteractor.Callback)handler).processRestoreOriginalOrientation();
            break;
         case 13:
            MraidInteractor.r((MraidInteractor.Callback)handler);
            break;
         case 14:
            ((RichMediaWebView.Callback)handler).onWebViewLoaded();
            break;
         case 15:
            VideoModuleInterface.N((DiRegistry)handler);
            break;
         case 16:
            VideoModuleInterface.q((DiRegistry)handler);
            break;
         // Reached for any code not listed above, including negatives and values above 16, and
         // treats the handler as a VastElementPresenter.
         default:
            ((VastElementPresenter)handler).onConfigurationChanged();
      }

   }
}
