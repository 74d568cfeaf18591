package com.ixvonix.lib

/**
 * Hears of each purchase that goes through while [owner] is up and logs it.
 */
class PurchaseObserver(private val owner: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null values are skipped; each line names the owner's class.
        if (value != null) {
            AppLog.log("Purchase", "${owner.javaClass.simpleName}: $value")
        }
    }
}
