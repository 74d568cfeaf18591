package com.ixvonix.lib

/**
 * Base classes for the app's ad callbacks. Every event is ignored unless a subclass overrides it;
 * the ad controller's events are handed on to the names each kind of callback uses.
 */
object AdListeners {

    /** Plain callback: closing and rewards. */
    open class Callback : AdController.Callback {
        override fun onAdLoaded() {}

        override fun onAdFailed(errorMsg: String?) {}

        override fun onAdShown() {}

        override fun onAdDismissed() {}

        override fun onAdClicked() {}

        override fun onAdClosed() {}

        override fun onUserEarnedReward(reward: Any?) {
            // Any reward is passed on as amount 1 with no type; the reward object is not read.
            onRewarded(1, null)
        }

        open fun onRewarded(amount: Int, type: String?) {}
    }

    /** Rewarded ad callback that also hears of the loaded ad. */
    open class RewardedListener : Callback() {
        /**
         * The controller calls only the no-argument onAdLoaded, which is empty, so this overload
         * is never reached from it.
         */
        open fun onAdLoaded(ad: Any?) {}
    }

    /** Callback that names load failures and rewards its own way. */
    open class AdCallback : Callback() {
        open fun onAdLoaded(ad: Any?) {}

        open fun onAdLoadFailed(errMsg: String?) {}

        open fun onRewardEarned(amount: Int, type: String?) {}

        /**
         * Every onAdFailed arrives here, including AdController.show's "no fill", so
         * onAdLoadFailed also hears show failures.
         */
        override fun onAdFailed(errorMsg: String?) {
            onAdLoadFailed(errorMsg)
        }

        override fun onRewarded(amount: Int, type: String?) {
            onRewardEarned(amount, type)
        }
    }

    /** Callback that only acts when the ad closes. */
    abstract class CloseCallback : Callback() {
        /**
         * Subclasses must implement closing; every other event stays ignored.
         */
        abstract override fun onAdClosed()
    }
}
