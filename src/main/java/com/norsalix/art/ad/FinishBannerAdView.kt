/*
 * Supplies a banner view whose ordered ad list comes from the finish-banner remote-config JSON.
 * When that value is empty, malformed or gives no entries, it uses the parent's list instead. The
 * getter turns an "ads" array into RewardTask objects and attaches one parsed effect config to
 * native entries only. Touches also go to SafeDK's touch detection before normal dispatch.
 */
package com.norsalix.art.ad

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import com.ixvonix.lib.AdTypes
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.AnimationHost as NativeAdConfig
import com.ixvonix.lib.RewardTask
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import org.json.JSONException
import org.json.JSONObject

class FinishBannerAdView(context: Context, attrs: AttributeSet?) : BannerAdView(context, attrs, 0) {

    /**
     * Each read queries remote config again and builds a new list, so callers see the latest
     * fetched value.
     */
    override val adList: MutableList<RewardTask>
        get() {

            val manager = FirebaseRemoteConfigManager.instance
            val mediationBannerConfig = manager.getStringValue(
                "mediation_finish_banner_order_and_type",
                manager.defaults["mediation_finish_banner_order_and_type"] as String
            )
            // An empty value skips all parsing and goes straight to the parent's list.
            if (!TextUtils.isEmpty(mediationBannerConfig)) {
                try {
                    var config: NativeAdConfig
                    try {
                        // The effect config is parsed from the same string before the entries are
                        // read, even when no entry turns out to be a native ad.
                        config = parseEffectConfig(mediationBannerConfig)
                    } catch (e: Exception) {
                        // Fall back to the built-in default when the remote value can't be parsed
                        config = parseEffectConfig(FirebaseRemoteConfigManager.defaultNativeAdEffect)
                    }
                    // A malformed string throws JSONException here, which is printed and reported,
                    // and the getter then returns the parent's list.
                    val jsonObject = JSONObject(mediationBannerConfig)
                    if (jsonObject.has("ads")) {
                        val jsonArray = jsonObject.getJSONArray("ads")
                        if (jsonArray.length() > 0) {
                            val adList = mutableListOf<RewardTask>()
                            for (i in 0 until jsonArray.length()) {
                                val obj = jsonArray.getJSONObject(i)
                                // A missing "type" or "id" key makes getString throw
                                // JSONException, which is handled the same way as malformed JSON.
                                val adType = obj.getString("type")
                                val id = obj.getString("id")
                                // One invalid type rejects the whole array. The exception leaves
                                // the loop and is reported by the outer catch, and the getter
                                // returns super.adList. For types valid then "x", no partial list
                                // is kept.
                                if (!AdTypes.isValid(adType)) {
                                    throw IllegalArgumentException("Wrong adType $adType")
                                }
                                val bannerAd = RewardTask(id, AdTypes.typeOf(adType))
                                // Only AdMob native entries carry the config, and every such entry
                                // shares the same instance.
                                if ("admob_native_ad" == adType) {
                                    bannerAd.animationHost = config
                                }
                                adList.add(bannerAd)
                            }
                            if (adList.size > 0) {
                                return adList
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ErrorReporter.report(e)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }

            }
            return super.adList
        }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch is first passed with this view to SafeDK's touch tracking, then dispatched
        // normally, so the result is whatever the parent returns.
        DetectTouchUtils.viewOnTouch("bolts", this, ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Never true; measuring is always left to the parent class
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
