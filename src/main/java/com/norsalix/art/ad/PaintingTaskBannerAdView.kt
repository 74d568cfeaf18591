/*
 * Builds the ad list for a painting-task banner from a remote-config JSON value and otherwise
 * behaves like its parent banner view. The getter first tries an "ads" array, where any invalid
 * type aborts the whole parse. It then tries a "concurrent" array, where invalid types are
 * reported and skipped. If neither gives a non-empty list, or parsing fails, the parent's list is
 * returned. Touches are passed to SafeDK before normal dispatch.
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

/**
 * attrs defaults to null, so the view can also be created in code from a Context alone.
 */
class PaintingTaskBannerAdView(context: Context, attrs: AttributeSet? = null) : BannerAdView(context, attrs, 0) {

    /**
     * Each read queries remote config again and builds a fresh list, so changes to the fetched
     * value take effect on the next read.
     */
    override val adList: MutableList<RewardTask>
        get() {
            val manager = FirebaseRemoteConfigManager.instance
            val mediationBannerConfig = manager.getStringValue(
                "mediation_banner_order_and_type",
                manager.defaults["mediation_banner_order_and_type"] as String
            )
            // An empty value skips all parsing and returns the parent's list.
            if (!TextUtils.isEmpty(mediationBannerConfig)) {
                try {
                    var config: NativeAdConfig
                    try {
                        // The effect config is parsed from the same string before either array is
                        // read, whether or not any native entries follow.
                        config = parseEffectConfig(mediationBannerConfig)
                    } catch (e: Exception) {
                        // Fall back to the built-in default when the remote value can't be parsed
                        config =  parseEffectConfig(FirebaseRemoteConfigManager.defaultNativeAdEffect)
                    }
                    // Malformed JSON throws here, which is printed and reported, and the getter
                    // falls back to the parent's list.
                    val jsonObject = JSONObject(mediationBannerConfig)
                    if (jsonObject.has("ads")) {
                        val jsonArray = jsonObject.getJSONArray("ads")
                        if (jsonArray.length() > 0) {
                            val adList = mutableListOf<RewardTask>()
                            for (i in 0 until jsonArray.length()) {
                                val obj = jsonArray.getJSONObject(i)
                                val adType = obj.getString("type")
                                val id = obj.getString("id")
                                // An invalid type throws, so the outer catch reports it and
                                // returns the parent's list without ever reading "concurrent".
                                if (!AdTypes.isValid(adType)) {
                                    throw IllegalArgumentException("Wrong adType $adType")
                                }
                                val bannerAd = RewardTask(id, AdTypes.typeOf(adType))
                                // Only AdMob native entries get the config, and every such entry
                                // shares one instance.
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
                    // Reached only when "ads" is absent or empty, because a non-empty "ads" array
                    // either returns a list or throws.
                    if (jsonObject.has("concurrent")) {
                        val jsonArray = jsonObject.getJSONArray("concurrent")
                        if (jsonArray.length() > 0) {
                            val adList = mutableListOf<RewardTask>()
                            for (i in 0 until jsonArray.length()) {
                                val obj = jsonArray.getJSONObject(i)
                                val adType = obj.getString("type")
                                val id = obj.getString("id")
                                // Unlike the "ads" branch, a bad type drops only that entry. For
                                // types valid, "x", valid, the list holds two tasks and one report
                                // is sent.
                                if (AdTypes.isValid(adType)) {
                                    val bannerAd = RewardTask(id, AdTypes.typeOf(adType))
                                    if ("admob_native_ad" == adType) {
                                        bannerAd.animationHost = config
                                    }
                                    adList.add(bannerAd)
                                } else {
                                    ErrorReporter.report(Exception("Wrong adType $adType"))
                                }
                            }
                            // If every entry was invalid, the list is empty and control falls
                            // through to the parent's list.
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
        // Each touch is first passed with this view to SafeDK's touch tracking, and the parent's
        // dispatch result is returned unchanged.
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
