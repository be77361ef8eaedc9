/*
 * Coroutine-based contract for a billing client: connect, query products and purchases, launch
 * purchase flows, then acknowledge or consume by token. Results come back wrapped in DataResult,
 * while connection and purchase updates go to listeners set beforehand. Both the older SkuDetails
 * type and the newer ProductDetails type from the Play Billing library appear in its signatures.
 */
package tech.torravel.fitapps_billing.manager

import android.app.Activity

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

import tech.torravel.fitapps_billing.domain.model.purchase.Purchase
import tech.torravel.fitapps_billing.manager.listeners.BillingConnectionListener
import tech.torravel.fitapps_billing.manager.listeners.OnPurchaseListener
import tech.torravel.fitapps_core.data.DataResult

interface BillingManager {

    suspend fun launchSubscriptionFlow(
        activity: Activity,
        skuDetails: SkuDetails,
    ): DataResult<Any?>

    /**
     * Takes the existing Purchase together with the new SkuDetails and an integer proration mode,
     * so it can switch an owned subscription to another product.
     */
    suspend fun launchBillingFlow(
        activity: Activity,
        purchase: Purchase,
        skuDetails: SkuDetails,
        prorationMode: Int,
    ): DataResult<Any?>

    suspend fun acknowledgePurchase(token: String): DataResult<Any?>

    suspend fun consumePurchase(token: String): DataResult<Any?>

    fun setPurchaseListener(listener: OnPurchaseListener)

    suspend fun queryActivePurchases(): DataResult<List<Purchase>>

    suspend fun querySubscriptions(ids: Set<String>): DataResult<List<Purchase>>

    suspend fun queryInAppProducts(ids: Set<String>): DataResult<List<Purchase>>

    suspend fun refreshPurchases(): DataResult<List<Purchase>>

    suspend fun restorePurchases(): DataResult<List<Purchase>>

    suspend fun queryProductDetails(ids: Set<String>): DataResult<List<ProductDetails>>

    fun setConnectionListener(callback: BillingConnectionListener)

    fun startConnection()

    fun endConnection()

    /**
     * Runs the block under the connection requirement; because the result is nullable, callers
     * have to handle a null outcome.
     */
    suspend fun <T> runWhenConnected(block: suspend () -> T): T?

    suspend fun querySkuDetails(ids: Set<String>): DataResult<List<SkuDetails>>

    companion object
}
