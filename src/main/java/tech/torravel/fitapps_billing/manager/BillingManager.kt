/*
 * Coroutine-based contract for a billing client: connect, query products and purchases, launch
 * purchase flows, then acknowledge or consume by token. Results come back as domain models,
 * while connection and purchase updates go to listeners set beforehand. Products are described by
 * the older SkuDetails type of the Play Billing library.
 */
package tech.torravel.fitapps_billing.manager

import android.app.Activity

import com.android.billingclient.api.SkuDetails

import tech.torravel.fitapps_billing.domain.model.Billing
import tech.torravel.fitapps_billing.domain.model.purchase.Purchase
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseBilling
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseData
import tech.torravel.fitapps_billing.manager.listeners.BillingConnectionListener
import tech.torravel.fitapps_billing.manager.listeners.OnPurchaseListener

interface BillingManager {

    suspend fun launchSubscriptionFlow(
        activity: Activity,
        skuDetails: SkuDetails,
    )

    /**
     * Takes the existing Purchase together with the new SkuDetails and an integer proration mode,
     * so it can switch an owned subscription to another product.
     */
    suspend fun launchBillingFlow(
        activity: Activity,
        purchase: Purchase,
        skuDetails: SkuDetails,
        prorationMode: Int,
    )

    suspend fun acknowledgePurchase(type: String): List<PurchaseData>

    suspend fun consumePurchase(token: String?)

    fun setPurchaseListener(listener: OnPurchaseListener?)

    suspend fun queryActivePurchases(): List<PurchaseBilling.InAppProduct>

    suspend fun querySubscriptions(ids: Set<String>): List<Billing.Subscription>

    suspend fun queryInAppProducts(ids: Set<String>): String?

    suspend fun refreshPurchases(): Boolean

    suspend fun restorePurchases(): List<PurchaseBilling.Subscription>

    suspend fun queryProductDetails(ids: Set<String>): List<Billing.InAppProduct>

    fun setConnectionListener(callback: BillingConnectionListener?)

    fun startConnection()

    fun endConnection()

    /**
     * Runs the block under the connection requirement; because the result is nullable, callers
     * have to handle a null outcome.
     */
    suspend fun <T> runWhenConnected(block: suspend () -> T): T?

    suspend fun querySkuDetails(ids: Set<String>): Boolean

    companion object
}
