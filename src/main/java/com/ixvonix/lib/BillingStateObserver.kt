package com.ixvonix.lib

import androidx.lifecycle.Observer

/**
 * Watches the store's product prices for a screen ([owner]; [type] names the screen in the log).
 * Observing keeps the billing view model connected while the screen is up.
 */
class BillingStateObserver(private val owner: Any, private val type: Int = 0) : Observer<HashMap<String, Any>?>, (HashMap<String, Any>?) -> Unit {
    /**
     * LiveData updates and direct function calls share one path.
     */
    override fun onChanged(value: HashMap<String, Any>?) = invoke(value)

    override fun invoke(value: HashMap<String, Any>?) {
        // A null map is logged as 0 prices.
        AppLog.log("BillingState", "${owner.javaClass.simpleName}($type): ${value?.size ?: 0} prices")
    }
}
