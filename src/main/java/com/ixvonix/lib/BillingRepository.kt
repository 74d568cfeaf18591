/*
 * Connects to a billing client, fetches product details for the configured in-app and subscription
 * SKUs, and turns verified purchases into consume or acknowledge calls. When setup reports code 0,
 * onBillingSetupFinished requests details for both SKU types and then starts queryPurchasesAsync.
 * Purchases from that query and from onPurchasesUpdated both pass through processPurchases on an
 * IO coroutine. processPurchases keeps only purchased items whose signature verifies against the
 * configured key, splits them by the consumable SKU list, and reports results to the
 * PurchaseListener. playStoreBillingClient must be assigned before connectToBillingService or any
 * query runs.
 */
package com.ixvonix.lib

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingResults
import com.android.billingclient.api.Purchase
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements both update listener interfaces so the billing client can call back into it for
 * setup, disconnection and purchase updates, while listener receives the results.
 */
class BillingRepository(
    private val context: Context,
    private val productConfig: ProductConfig,
    @JvmField val listener: PurchaseListener
) : PurchaseUpdateListener, PurchasesUpdateListener {

    /**
     * getConsumableSkus and getBase64PublicKey are read again for each purchase processed, so a
     * change to either takes effect from the next purchase checked.
     */
    interface ProductConfig {
        fun getInAppSkus(): List<String>
        fun getSubsSkus(): List<String>
        fun getConsumableSkus(): List<String>
        fun getBase64PublicKey(): String
    }



    /**
     * Being lateinit, any read before assignment throws UninitializedPropertyAccessException, and
     * connectToBillingService and every query below read it.
     */
    lateinit var playStoreBillingClient: BillingClient




    /**
     * No call here switches threads before notifying, so implementations run on the thread of the
     * billing callback or IO coroutine that triggered them.
     */
    interface PurchaseListener {
        fun onPurchasesQueried(purchases: ArrayList<*>)
        fun onSkuDetailsReceived(skuType: String, skuDetailsList: ArrayList<*>)
        fun onSkuDetailsError(error: String, code: BillingResult, skuDetailsList: ArrayList<*>?)
        fun onPurchaseAlreadyAcknowledged(purchase: Purchase)
        fun onPurchaseConsumed(purchase: Purchase)
        fun onPurchaseConsumeFailed(billingResult: BillingResult, purchase: Purchase)
        fun onNonConsumablesProcessed(purchases: List<Purchase>)
        fun onAcknowledged(billingResult: BillingResult, purchase: Purchase)
    }

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: BillingRepository? = null
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != 0) {
            val bundle = Bundle()
            bundle.putInt("c", billingResult.responseCode)
            bundle.putString("m", billingResult.debugMessage)
        }

        // Only code 0 leads to queries; any other code is only logged, and no retry is started
        // here.
        val responseCode = billingResult.responseCode
        if (responseCode != 0) {
            if (responseCode != 3) {
                Log.d("BillingRepository", billingResult.debugMessage)
            } else {
                Log.d("BillingRepository", billingResult.debugMessage)
            }
        } else {
            Log.d("BillingRepository", "onBillingSetupFinished successfully")
            // Both detail requests are sent before the purchase query, and all three complete
            // asynchronously, so their results can reach the listener in any order.
            val skusInApp = productConfig.getInAppSkus()
            querySkuDetailsAsync("inapp", skusInApp)

            val skusSubs = productConfig.getSubsSkus()
            querySkuDetailsAsync("subs", skusSubs)
            queryPurchasesAsync()
        }
    }

    /**
     * Only logs; a reconnect happens when a later callback sees code -1.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("BillingRepository", "onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>) {

        Log.d("BillingRepository", "onPurchasesUpdated billingResult responseCode " + billingResult.responseCode)
        Log.d("BillingRepository", "onPurchasesUpdated purchases  " + purchases)

        // Code -1 reconnects instead of reading purchases, 7 re-queries purchases rather than
        // using the list passed in, 0 hands the list on, and any other code is only logged.
        val responseCode = billingResult.responseCode
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode != 7) {
                    Log.i("BillingRepository", billingResult.debugMessage)
                } else {
                    Log.d("BillingRepository", billingResult.debugMessage)
                    queryPurchasesAsync()
                }
            } else if (purchases != null) {
                // toSet builds a new set, dropping duplicates and detaching the batch from the
                // caller's list before it moves to the IO coroutine.
                val purchaseSet = purchases.toSet()
                // Each call creates a fresh scope with its own Job that nothing keeps or cancels.
                CoroutineScope(Job() + Dispatchers.IO).launch {
                    processPurchases(purchaseSet)
                }
            }
        } else {
            connectToBillingService()
        }

    }

    /**
     * Called on code -1 from both onPurchasesUpdated and queryPurchasesAsync.
     */
    fun connectToBillingService() {
        Log.d("BillingRepository", "connectToPlayBillingService")
        // Nothing happens when the client is already ready; otherwise the client reports the setup
        // result through onBillingSetupFinished.
        if (!playStoreBillingClient.isReady()) {
            playStoreBillingClient.startConnection(this)
        }
    }

    fun queryPurchasesAsync() {
        CoroutineScope(Job() + Dispatchers.IO).launch {
            Log.d("BillingRepository", "queryPurchasesAsync called")
            val purchases = HashSet<Purchase>()

            // A count of 2 covers the in-app and subscription queries; when subscriptions are not
            // supported, the second count is released by hand so await still returns.
            val countDownLatch = CountDownLatch(2)

            // The in-app query runs without waiting; its callback adds to the shared set and
            // counts down once.
            playStoreBillingClient.queryPurchasesAsync(QueryPurchasesParams(QueryPurchasesParams.QueryPurchasesParamsBuilder().apply {
                value = "inapp"
            })) { _, purchaseList ->
                purchases.addAll(purchaseList)
                countDownLatch.countDown()
            }
            // Checks whether subscriptions are supported.
            val result: BillingResult = playStoreBillingClient.isFeatureSupported("subscriptions")

            var subscriptionsSupported = false
            val responseCode = result.responseCode
            // On -1 a reconnect starts, but subscriptions stay unsupported for this pass, so only
            // in-app purchases are processed.
            if (responseCode != -1) {
                if (responseCode != 0) {
                    Log.w("BillingRepository", "isSubscriptionSupported() error: " + result.debugMessage)
                } else {
                    subscriptionsSupported = true
                }
            } else {
                connectToBillingService()
            }

            if (subscriptionsSupported) {
                val params = QueryPurchasesParams.QueryPurchasesParamsBuilder().apply {
                    value = "subs"
                }
                // Uses the same set and latch as the in-app query and supplies the second
                // countdown.
                playStoreBillingClient.queryPurchasesAsync(QueryPurchasesParams(params)) { _, purchaseList ->
                    purchases.addAll(purchaseList)
                    countDownLatch.countDown()
                }
            } else {
                countDownLatch.countDown()
            }

            try {
                // await blocks an IO thread until both counts reach zero; if a query callback
                // never fires, processPurchases is never reached.
                withContext(Dispatchers.IO) {
                    countDownLatch.await()
                }

                processPurchases(purchases)
            } catch (e: InterruptedException) {
                // An interrupted wait ends the query without processing.
            }
        }

    }

    fun querySkuDetailsAsync(skuType: String, list: List<String>) {
        // Each SKU becomes a product of the given type; a "first_party" type throws on the first
        // element, while an empty list skips the mapping and reaches the isEmpty check below.
        val productList = list.map { skuDetail ->
            val productBuilder = ProductDetailsParams.Product.ProductBuilder().apply {
                productId = skuDetail
                productType = skuType
            }
            if ("first_party" == skuType) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productBuilder.productType == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            ProductDetailsParams.Product(productBuilder)
        }
        val params = ProductDetailsParams.ProductDetailsParamsBuilder()
        // Example: an empty getSubsSkus list makes the "subs" call throw here after the "inapp"
        // request has gone out, so onBillingSetupFinished never reaches queryPurchasesAsync.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // "play_pass_subs" products are left out of the same-type check, so they may be combined
        // with one other type.
        val productTypes = HashSet<String?>()
        for (product in productList) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        params.products = productList

        Log.d("BillingRepository", "querySkuDetailsAsync for $skuType")

        val productDetailsParams = ProductDetailsParams(params)
        // Every outcome, including disconnection and unsupported details, is reported through this
        // callback; only response code 0 counts as received.
        val skuDetailsCallback = BillingClient.ProductDetailsListener { billingResult, skuDetailsList ->
            if (billingResult.responseCode == 0) {
                // The list is copied into a new ArrayList before being passed to the listener.
                listener.onSkuDetailsReceived(skuType, ArrayList(skuDetailsList))
            } else {
                listener.onSkuDetailsError(skuType, billingResult, ArrayList(skuDetailsList))
            }
        }
        playStoreBillingClient.queryProductDetailsAsync(productDetailsParams, skuDetailsCallback)

    }

    private fun processPurchases(purchases: Set<Purchase>) {
        Log.d("BillingRepository", "processPurchases called")
        // Sized to the input because, at most, every purchase is kept.
        val newBatch = HashSet<Purchase>(purchases.size)

        Log.d("BillingRepository", "processPurchases newBatch content $purchases")


        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // The && short-circuit adds the purchase only when the signature verifies; an
                // exception thrown while parsing the key ends the whole batch before anything is
                // consumed or acknowledged.
                isSignatureValid(
                    purchase.originalJson,
                    purchase.signature,
                    productConfig.getBase64PublicKey()
                ) && newBatch.add(purchase)
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                // Pending purchases, and purchases in any other state, are not kept, so they are
                // neither consumed nor acknowledged.
                Log.d(
                    "BillingRepository", "Received a pending purchase of SKU: " + purchase.products
                )
            }
        }

        // A purchase is consumable only when all its products are in the consumable list; for
        // example, products [a, b] with consumables [a] lands in nonConsumables. A purchase with
        // no products counts as consumable, because containsAll of an empty list is true.
        val (consumables, nonConsumables) = newBatch.partition { purchase -> productConfig.getConsumableSkus().containsAll(purchase.products) }


        Log.d("BillingRepository", "processPurchases consumables content $consumables")
        Log.d("BillingRepository", "processPurchases non-consumables content $nonConsumables")

        Log.d("BillingRepository", "handleConsumablePurchasesAsync called")
        consumables.forEach {
            Log.d("BillingRepository", "handleConsumablePurchasesAsync foreach it is $it")
            // A null token throws and stops the loop, so later consumables,
            // onNonConsumablesProcessed and every acknowledgement in this batch are skipped.
            val purchaseToken = it.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            val consumeParams = ConsumeParams()
            consumeParams.text = purchaseToken

            // Response code 0 counts as consumed; any other code is logged and reported with the
            // purchase.
            playStoreBillingClient.consumeAsync(consumeParams) { billingResult, _ ->
                if (billingResult.responseCode == 0) {
                    listener.onPurchaseConsumed(it)
                } else {
                    Log.w("BillingRepository", "Consume purchases async fail: " + billingResult.debugMessage)
                    listener.onPurchaseConsumeFailed(billingResult, it)
                }
            }
        }


        // Called before any acknowledgement starts, with the full non-consumable list, including
        // purchases already acknowledged.
        listener.onNonConsumablesProcessed(nonConsumables)


        nonConsumables.forEach {
            // Only unacknowledged purchases are sent, and the result, success or not, goes to
            // onAcknowledged without being checked here.
            if (!it.isAcknowledged) {

                val purchaseToken = it.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                val acknowledgePurchaseParams = AcknowledgeParams()
                acknowledgePurchaseParams.purchaseToken = purchaseToken

                playStoreBillingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                    listener.onAcknowledged(billingResult, it)
                }
            } else {
                // An already acknowledged purchase triggers two calls:
                // onPurchaseAlreadyAcknowledged, then onPurchasesQueried with its product list.
                Log.d("BillingRepository", "Already acknowledge: $it.")
                listener.onPurchaseAlreadyAcknowledged(it)

                listener.onPurchasesQueried(it.products)
            }
        }
    }

    @Throws(IOException::class)
    private fun isSignatureValid(
        originalJson: String,
        signature: String,
        publicKeyBase64: String
    ): Boolean {
        // Any empty input returns false without throwing.
        if (TextUtils.isEmpty(originalJson) ||
            TextUtils.isEmpty(publicKeyBase64) ||
            TextUtils.isEmpty(signature)
        ) {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.")
            return false
        }

        val key: PublicKey
        try {
            // The key must be Base64 of an X.509-encoded RSA public key; a malformed spec becomes
            // an IOException for the caller rather than a false result, and bad Base64 in the key
            // throws IllegalArgumentException uncaught here.
            key = KeyFactory.getInstance("RSA").generatePublic(
                X509EncodedKeySpec(Base64.decode(publicKeyBase64, Base64.DEFAULT))
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val s = "Invalid key specification: $e"
            Log.w("IABUtil/Security", s)
            throw IOException(s)
        }

        val signatureBytes: ByteArray
        try {
            // Unlike bad Base64 in the key, bad Base64 in the signature only returns false.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Log.w("IABUtil/Security", "Base64 decoding failed.")
            return false
        }

        try {
            // The signature is checked over the UTF-8 bytes of the exact originalJson string, so
            // any change to that string fails verification.
            val sig = Signature.getInstance("SHA1withRSA")
            sig.initVerify(key)
            sig.update(originalJson.toByteArray(Charsets.UTF_8))
            if (!sig.verify(signatureBytes)) {
                Log.w("IABUtil/Security", "Signature verification failed...")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            Log.w("IABUtil/Security", "Invalid key specification.")
        } catch (e: SignatureException) {
            Log.w("IABUtil/Security", "Signature exception.")
        }
        // Reached only after an InvalidKeyException or SignatureException has been logged.
        return false
    }

}
