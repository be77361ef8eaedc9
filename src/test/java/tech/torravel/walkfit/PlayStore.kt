/*
 * Replaces Play's billing service for Robolectric: a shadow on BillingClient.Builder makes every
 * build() return an in-memory Client. That client answers product queries with generated offers,
 * reports purchases from a shared list and records the purchase flows it is asked to launch. The
 * state lives in the companion, so every Client shares it, and it stays across tests in one JVM
 * unless a test empties it. A caller must call startConnection and let the main looper run before
 * the client reports ready. Queries then answer synchronously, and calls the store doesn't model
 * throw.
 */
package tech.torravel.walkfit

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for Google Play's billing service, which Robolectric lacks (the app then fails on
 * validating its flow's products, and no paywall opens): the store knows every product the app asks
 * for (the lifetime ones as in-app products, the others as subscriptions of their id's period) at one
 * price, and holds no purchase unless a test gives it one ([subscribe]). A purchase flow the app launches
 * is kept in [billingFlows] and goes no further.
 */
@Implements(BillingClient.Builder::class)
class PlayStore {
    @Implementation
    fun build(): BillingClient = Client()

    companion object {
        val purchases = mutableListOf<Purchase>()
        // Each BillingFlowParams passed to launchBillingFlow, in call order; no purchase ever
        // follows from them.
        val billingFlows = mutableListOf<BillingFlowParams>()

        /** The user bought the subscription [productId] at [time] (epoch ms) with [token], acknowledged and renewing. */
        fun subscribe(productId: String, token: String, time: Long) {
            // Built from the raw purchase JSON, with the order id derived from the token. So
            // subscribe("pro.year", "t1", 0) gives orderId GPA.t1, and, having no "lifetime" in
            // its id, it shows only for non-in-app queries.
            purchases += Purchase(
                """{"orderId":"GPA.$token","packageName":"com.walkfit.weightloss.steptracker.pedometer","productId":"$productId","purchaseTime":$time,"purchaseState":0,"purchaseToken":"$token","quantity":1,"acknowledged":true,"autoRenewing":true}""",
                "",
            )
        }
    }
}

private class Client : BillingClient() {
    /**
     * Goes DISCONNECTED, then CONNECTING on startConnection, CONNECTED once the delayed callback
     * runs, and CLOSED on endConnection; isReady is true only while CONNECTED.
     */
    private var state = ConnectionState.DISCONNECTED
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    // As Play's client does, the set-up is answered later (once its service has bound), on the main thread.
    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTING
        // The background thread sleeps 100 ms, then posts to the main looper. Under Robolectric,
        // the state change and onBillingSetupFinished happen only when a test idles that looper
        // after the post, as a polling loop does.
        Thread {
            Thread.sleep(100)
            Handler(Looper.getMainLooper()).post {
                state = ConnectionState.CONNECTED
                listener.onBillingSetupFinished(ok)
            }
        }.start()
    }

    override fun getConnectionState(): Int = state
    override fun isReady(): Boolean = state == ConnectionState.CONNECTED
    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // The library (7.1.1) names the query's products zza() and their id and type zza(), zzb().
        val details = params.zza().map { it as QueryProductDetailsParams.Product }.mapNotNull { product ->
            val id = product.zza()
            // Lifetime ids must be asked for as INAPP and all other ids as another type. A product
            // asked for with the wrong type is dropped, so the response can be shorter than the
            // query, or empty.
            val inApp = "lifetime" in id
            if (inApp != (product.zzb() == ProductType.INAPP)) return@mapNotNull null
            // Every product costs 9990000 micros, which is 9.99 in USD, matching the formatted
            // price; the ${"$"} template puts a literal dollar sign into the string.
            val price = """"priceAmountMicros":9990000,"priceCurrencyCode":"USD","formattedPrice":"${"$"}9.99""""
            val offer = if (inApp) """"oneTimePurchaseOfferDetails":{$price}""" else {
                // The checks run in this order, so an id holding both "year" and "week" gets P1Y.
                // For example, pro.3.months gets P3M, and an id matching none, such as
                // pro.monthly, gets P1M.
                val period = when { "year" in id -> "P1Y"; "3.months" in id -> "P3M"; "week" in id -> "P1W"; else -> "P1M" }
                """"subscriptionOfferDetails":[{"offerIdToken":"offer-$id","basePlanId":"base","offerTags":[],"pricingPhases":[{$price,"billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}]}]"""
            }
            // ProductDetails is built through a non-public constructor that takes this JSON, which
            // carries the id, the queried type and the offer built above.
            ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
                .newInstance("""{"productId":"$id","type":"${product.zzb()}","title":"Plan $id (WalkFit)","name":"Plan","description":"","skuDetailsToken":"token",$offer}""")
        }
        // Answered on the caller's thread before the method returns, always with an OK result.
        listener.onProductDetailsResponse(ok, details)
    }

    // The library (7.1.1) names the query's product type zza().
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        queryPurchasesAsync(params.zza(), listener)

    /**
     * A purchase counts as in-app when the first of its products has "lifetime" in its id, and as
     * a subscription otherwise.
     */
    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok, PlayStore.purchases.filter { ("lifetime" in it.products.first()) == (type == ProductType.INAPP) })

    /**
     * Every feature is reported supported.
     */
    override fun isFeatureSupported(feature: String): BillingResult = ok
    /**
     * Returns OK and records the params, but no purchase update ever follows, so the flow goes no
     * further.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = ok.also { PlayStore.billingFlows += params }
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult = unsupported()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult = unsupported()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = unsupported()
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) = unsupported()
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = unsupported()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = unsupported()
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = unsupported()
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = unsupported()
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = unsupported()
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = unsupported()
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = unsupported()
    override fun queryPurchaseHistoryAsync(type: String, listener: PurchaseHistoryResponseListener) = unsupported()
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = unsupported()
    /**
     * Throws IllegalStateException; its Nothing type lets it stand as the result of every override
     * above, whatever that override returns.
     */
    private fun unsupported(): Nothing = error("not asked of the store in these tests")
}
