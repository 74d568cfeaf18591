package com.norsalix.art.ad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.gson.Gson
import com.ixvonix.lib.AnimationHost
import com.ixvonix.lib.RewardTask
import org.json.JSONObject

/**
 * Banner slot of a screen (settings, painting, finish page). Subclasses name the ad sources tried
 * for their place through [adList]. The host adds the view to its lifecycle. No ad network fills
 * a banner in this build, so the slot stays empty and collapsed.
 */
open class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /** The ad sources tried for this banner, first to last; none unless a subclass names them. */
    open val adList: MutableList<RewardTask>
        get() = mutableListOf()

    init {
        // Starts GONE, so an empty banner takes no layout space.
        visibility = View.GONE
    }

    /**
     * Called when the ad switch changes. Nothing was loaded, so the banner stays gone either way.
     */
    fun update(enabled: Boolean) {
        // The enabled value is ignored, and the banner stays GONE either way.
        visibility = View.GONE
    }

    companion object {
        /** The "effect" of a banner's mediation config: how a native ad in the banner is drawn. */
        @JvmStatic
        fun parseEffectConfig(config: String): AnimationHost =
            Gson().fromJson(JSONObject(config).getJSONObject("effect").toString(), AnimationHost::class.java)
    }
}
