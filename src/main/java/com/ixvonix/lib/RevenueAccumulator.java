/*
 * Sums small ad revenue amounts, keeping the running total in memory and in preferences, and logs
 * them as one "Total_Ads_Revenue_001" event once they pass a threshold. It also keeps a separate
 * running total for MAX revenue and hands out a lazily built MaxAdRevenueListener. Both lazy
 * holders build their objects through the factory singletons on the first getValue and return that
 * same object afterwards.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.applovin.mediation.MaxAdRevenueListener;
import com.norsalix.art.PaintingApplication;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class RevenueAccumulator {

  /**
   * A negative marker that tells accumulateTaichiRevenue to load the cache from preferences before
   * its first use.
   */
  private static final float NOT_INITED_FLAG = -0.0001f;

  public static float cachedRevenue;

  @NotNull
  public static final Lazy trackerHolder;

  @NotNull
  public static final Lazy listenerHolder;

  static {
    cachedRevenue = NOT_INITED_FLAG;

    trackerHolder = LazyKt.lazy(TrackerFactory.INSTANCE);

    listenerHolder = LazyKt.lazy(ListenerFactory.INSTANCE);
  }

  // Adds the amount to the stored MAX revenue; after 72 hours the total is checked once and marked as reported.
  public static void reportMaxRevenue(float amount) {
    MiscHelpers.checkRange(41);
    if (StringsKt.isBlank("")) {
      return;
    }

    if (PreferenceUtils.getBoolean("prefReportedAccumulateMaxRevenue", true)) {
      return;
    }

    SharedPreferences sp = PreferenceUtils.getDefaultPrefs();
    float accumulatedRevenue = amount + sp.getFloat("prefAccumulateMaxRevenue", 0.0f);

    PaintingApplication.ApplicationHolder appInfo = PaintingApplication.appInfo;

    if (PaintingApplication.ApplicationHolder.Companion.getHoursSinceInstall() >= 72) {
      if (accumulatedRevenue >= AnalyticsSender.revenueThreshold) {
        Bundle bundle = new Bundle();
        bundle.putString("revenue", String.valueOf(accumulatedRevenue));
        MiscHelpers.checkRange(41);
      }
      PreferenceUtils.putBoolean("prefReportedAccumulateMaxRevenue", true);
      return;
    }

    // Below API 26 the total is written through PrefsCompat to "misc_prefs"; otherwise it goes to
    // the default preferences with an asynchronous apply.
    if (Build.VERSION.SDK_INT < 26) {
      SharedPreferences sp2 = PrefsCompat.getPreferences("misc_prefs");
      PrefsCompat.put("prefAccumulateMaxRevenue", accumulatedRevenue, sp2);

    } else {
      PreferenceUtils.getDefaultPrefs().edit().putFloat("prefAccumulateMaxRevenue", accumulatedRevenue).apply();
    }
  }

  // Keeps small revenue amounts in a cache and logs them together once the total exceeds 0.01.
  public static void accumulateTaichiRevenue(float amount, String currencyCode) {
    // Only the first call, while cachedRevenue still holds the negative marker, reads the
    // persisted cache; later calls work from memory.
    if (cachedRevenue < 0.0f) {
      cachedRevenue = PreferenceUtils.getPrefs(AppContext.getContext()).getFloat("TaichiTroasCache", 0.0f);
    }

    float totalRevenue = cachedRevenue + amount;
    // The float total is widened to double before comparing, so a total of exactly 0.01f (about
    // 0.0099999998) stays below the threshold. For example, a cache of 0.004 plus 0.007 gives
    // 0.011, which is logged and resets both copies of the cache to 0. A cache of 0.004 plus 0.003
    // gives 0.007, which is stored and waits.
    if (((double) totalRevenue) > 0.01d) {
      cachedRevenue = 0.0f;
      PreferenceUtils.putFloat2(AppContext.getContext(), 0.0f);

      Bundle bundle = new Bundle();
      bundle.putDouble("value", totalRevenue);
      bundle.putString("currency", currencyCode);

      EventLogger.logEvent(bundle, "Total_Ads_Revenue_001");
      return;
    }

    cachedRevenue = totalRevenue;

    PreferenceUtils.putFloat2(AppContext.getContext(), totalRevenue);
  }

  @NotNull
  public static MaxAdRevenueListener getAdRevenueListener() {
    // The first call runs ListenerFactory and later calls return the same MaxRevenueReporter; the
    // cast requires that object to implement MaxAdRevenueListener.
    return (MaxAdRevenueListener) listenerHolder.getValue();
  }
}
