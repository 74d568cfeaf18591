/*
 * On invoke(), gathers data from the pods in TaskListHelper.VastAdPods into one
 * TaskListHelper.AggregatedAdData. In each pod, only ads whose g() is null or blank are kept. For
 * kept ads whose h() is an h.b, values from it go to lists shared across all pods and to that
 * pod's linear list. For kept ads whose h() is an h.a, values go to that pod's companion list. The
 * two per-pod lists follow pod order.
 */
package com.ixvonix.lib;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a0;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.g;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.h;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.p;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.z;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public final class VastAdsBuilder extends r42 implements tg1 {
   public final TaskListHelper parser;
   public final TaskListHelper.VastAdPods adPods;

   @Override
   public final Object invoke() {
      TaskListHelper.VastAdPods vastAdPods = this.adPods;
      ArrayList linearTrackings = new ArrayList();
      ArrayList<z> clickTrackings = new ArrayList<>();
      ArrayList<z> customClicks = new ArrayList<>();
      ArrayList podLinearEntries = new ArrayList();
      ArrayList podCompanionEntries = new ArrayList();
      // A null adPods or null pods list still returns an AggregatedAdData, with every list empty.
      if (vastAdPods != null) {
         Iterable pods = vastAdPods.pods;
         if (pods != null) {
            Iterator podIterator = pods.iterator();

            // Each pod appends exactly one list to podLinearEntries and one to
            // podCompanionEntries, even when no ad passes, so both stay index-aligned with the
            // pods.
            while (podIterator.hasNext()) {
               List pod = (List) podIterator.next();
               ArrayList linearItems = new ArrayList();
               ArrayList companionItems = new ArrayList();
               ArrayList<g> filteredAds = new ArrayList<>();

               // keeps the ads whose g() value is missing or blank
               for (Object ad : pod) {
                  String value = ((g) ad).g();
                  boolean matches;
                  // For example, null, "" and "  " keep the ad, while "x" drops it.
                  if (value != null && !StringsKt.isBlank(value)) {
                     matches = false;
                  } else {
                     matches = true;
                  }

                  if (matches) {
                     filteredAds.add((g) ad);
                  }
               }

               for (g ad : filteredAds) {
                  h creative = ad.h();
                  // Ads whose h() is neither an h.b nor an h.a add nothing.
                  if (creative instanceof h.b) {
                     p linear = ((h.b) ad.h()).a();
                     p40.N(linear.f(), linearTrackings);
                     a0 clicks = linear.g();
                     // clickTrackings and customClicks receive values only when the h.b's a().g()
                     // is non-null.
                     if (clicks != null) {
                        p40.N(clicks.b(), clickTrackings);
                        p40.N(clicks.c(), customClicks);
                     }

                     p40.N(linear.c(), linearItems);
                  } else if (creative instanceof h.a) {
                     p40.N(((h.a) ad.h()).a(), companionItems);
                  }
               }

               podLinearEntries.add(linearItems);
               podCompanionEntries.add(companionItems);
            }
         }
      }

      // clickTrackings and customClicks, collected across every pod, are wrapped in one new a0
      // whose first argument is null.
      return new TaskListHelper.AggregatedAdData(linearTrackings, new a0(null, clickTrackings, customClicks),
              podLinearEntries, podCompanionEntries);
   }

   public VastAdsBuilder(TaskListHelper parser, TaskListHelper.VastAdPods adPods) {
      super(0);
      this.parser = parser;
      this.adPods = adPods;
   }
}
