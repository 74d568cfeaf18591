/*
 * Supplies the ad list for the native ad shown after a save finishes, building on BannerAdView.
 * With FeatureFlags off, it returns a fixed single RewardTask of type 3. Otherwise, a non-empty
 * config is parsed as JSON, preferring the "ads" array over the "concurrent" one. An empty config
 * instead takes the first ad configured for the save-finish location and attaches an effect parsed
 * from the JSON literal.
 */
package com.norsalix.art.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.AnimationHost;
import com.ixvonix.lib.AdTypes;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.FeatureFlags;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.RewardTask;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public class SaveFinishNativeAdView extends BannerAdView {

    @Override
    @NotNull
    public List<RewardTask> getAdList() {
        if (!FeatureFlags.isEnabled()) {
            return CollectionsKt.listOf(new RewardTask("", 3));
        }
        FirebaseRemoteConfigManager.InstanceProvider.getInstance();
        String config = "";
        if (!TextUtils.isEmpty(config)) {
            try {
                AnimationHost legacyAdEffect;
                // If the default effect fails to parse as well, the outer catch handles it and the
                // method returns super.getAdList().
                try {
                    legacyAdEffect = BannerAdView.parseEffectConfig("");
                } catch (Exception e) {
                    // fall back to the default effect when the configured one cannot be parsed
                    legacyAdEffect = BannerAdView.parseEffectConfig(FirebaseRemoteConfigManager.defaultNativeAdEffect);
                }
                JSONObject json = new JSONObject("");
                // The "ads" array is strict: a single entry whose type AdTypes rejects throws. The
                // outer catch reports it, and the method returns super.getAdList() instead of a
                // partial list.
                if (json.has("ads")) {
                    JSONArray adList = json.getJSONArray("ads");
                    if (adList.length() > 0) {
                        ArrayList<RewardTask> wrapperList = new ArrayList<>();
                        int length = adList.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject item = adList.getJSONObject(i);
                            String adType = item.getString("type");
                            String adId = item.getString("id");
                            Intrinsics.checkNotNullExpressionValue(adType, "adType");
                            if (!AdTypes.isValid(adType)) {
                                throw new IllegalArgumentException("Wrong adType " + adType);
                            }

                            Intrinsics.checkNotNullExpressionValue(adId, "adId");
                            RewardTask wrapper = new RewardTask(adId,
                                    AdTypes.typeOf(adType));

                            // Only "admob_native_ad" entries get the effect; no effect is assigned
                            // here for other types.
                            if (Intrinsics.areEqual("admob_native_ad", adType)) {
                                wrapper.animationHost = legacyAdEffect;
                            }

                            wrapperList.add(wrapper);
                        }

                        if (wrapperList.size() > 0) {
                            return wrapperList;
                        }
                    }
                }

                // Reached only when "ads" is absent or empty. This array is lenient: an entry with
                // a bad type is reported and skipped, so three entries with one bad type give a
                // two-task list.
                if (json.has("concurrent")) {
                    JSONArray adList2 = json.getJSONArray("concurrent");
                    if (adList2.length() > 0) {
                        ArrayList<RewardTask> wrapperList2 = new ArrayList<>();
                        int length = adList2.length();

                        for (int i = 0; i < length; ++i) {
                            JSONObject item = adList2.getJSONObject(i);
                            String adType = item.getString("type");
                            String adId = item.getString("id");
                            Intrinsics.checkNotNullExpressionValue(adType, "adType");
                            if (AdTypes.isValid(adType)) {
                                Intrinsics.checkNotNullExpressionValue(adId, "adId");
                                RewardTask wrapper2 = new RewardTask(adId,
                                        AdTypes.typeOf(adType));
                                if (Intrinsics.areEqual("admob_native_ad", adType)) {
                                    wrapper2.animationHost = legacyAdEffect;
                                }

                                wrapperList2.add(wrapper2);
                            } else {
                                Exception e = new Exception("Wrong adType " + adType);
                                ErrorReporter.report(e);
                            }
                        }

                        if (wrapperList2.size() > 0) {
                            return wrapperList2;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ErrorReporter.report(e);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }

            return super.getAdList();
        } else {
            // This effect is parsed again from the literal on every call.
            AnimationHost legacyAdEffect = BannerAdView.parseEffectConfig("{\n  \"effect\": {\n    \"heartbeat\": 0,\n    \"flash\": false,\n    \"btn_shape\": \"rect\",\n    \"btn_color\": \"#15E1F7\",\n    \"btn_radius\": 3,\n    \"bg_color\": \"#FFFFFFFF\",\n    \"title_color\": \"#FF3DA8FF\",\n    \"desc_color\": \"#FF3DA8FF\",\n    \"border_color\": \"#FFFFFFFF\",\n    \"version\": 4\n  }\n}");
            // CollectionsKt.first throws NoSuchElementException when no ad is configured for
            // "ad_location_save_finish". Otherwise only that first ad is returned, with its
            // animationHost overwritten.
            RewardTask ad = (RewardTask) CollectionsKt.first(AdLocations.getAdsForLocation("ad_location_save_finish"));
            ad.animationHost = legacyAdEffect;
            return CollectionsKt.listOf(ad);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Touches are reported to DetectTouchUtils before normal dispatch, which alone decides the
        // return value.
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public SaveFinishNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
