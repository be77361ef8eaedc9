/*
 * Wraps the Play Billing client behind suspend calls that connect on demand, load product details
 * and owned purchases, consume purchases and launch purchase flows. Most public methods first call
 * refreshPurchases, which starts a connection through endConnection and suspends until the setup
 * callbacks report whether it succeeded. startConnection tears the client down again, and
 * runWhenConnected uses that to close connections it opened itself. Owned purchases come from
 * acknowledgePurchase and are joined with product details loaded by loadProducts and turned into
 * domain models by the mappers. Purchase results arrive asynchronously through onPurchasesUpdated
 * and are forwarded to purchaseListener.
 */
package tech.torravel.fitapps_billing.manager

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_billing.data.exceptions.ConsumePurchaseException
import tech.torravel.fitapps_billing.data.exceptions.LoadProductsException
import tech.torravel.fitapps_billing.domain.mapper.InAppProductBillingMapper
import tech.torravel.fitapps_billing.domain.mapper.PurchaseDataMapper
import tech.torravel.fitapps_billing.domain.mapper.SubscriptionBillingMapper
import tech.torravel.fitapps_billing.domain.model.Billing
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.purchase.Purchase
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseBilling
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseData
import tech.torravel.fitapps_billing.manager.listeners.BillingConnectionListener
import tech.torravel.fitapps_billing.manager.listeners.OnPurchaseListener
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger

internal class BillingManagerImpl(context: Context) : BillingManager,
    BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Only the application context is kept, so the long-lived billing client never holds on to an
     * Activity.
     */
    private val context: Context = context.applicationContext
    /**
     * Null until endConnection builds a client, and set back to null by startConnection;
     * requireBillingClient fails while it is null.
     */
    private var billingClient: BillingClient? = null
    /**
     * Shared between setConnectionListener and refreshPurchases, which replaces it with a one-shot
     * listener while waiting and clears it afterwards.
     */
    private var connectionListener: BillingConnectionListener? = null
    private var purchaseListener: OnPurchaseListener? = null
    private val purchaseDataMapper = PurchaseDataMapper()
    private val subscriptionMapper = SubscriptionBillingMapper()
    private val inAppProductMapper = InAppProductBillingMapper()
    /**
     * Used only by runWhenConnected, so only one guarded block at a time can open and close the
     * connection.
     */
    private val mutex: Mutex = Mutex()

    override fun startConnection() {
        // Ends the current connection and drops the client, so the next endConnection call builds
        // a fresh one.
        billingClient?.endConnection()
        billingClient = null
    }

    override fun endConnection() {
        val client = billingClient
        // Acts only when there is no client or it is disconnected; a client that is connecting or
        // connected is left alone. A disconnected client is reused, otherwise a new one is built
        // with pending purchases enabled and this object as purchase listener.
        if (client == null || client.connectionState == BillingClient.ConnectionState.DISCONNECTED) {
            (client ?: BillingClient.newBuilder(context)
                .enablePendingPurchases()
                .setListener(this)
                .build()
                .also { this.billingClient = it })
                .startConnection(this)
        }
    }

    override suspend fun refreshPurchases() = coroutineScope {
        // Returns true at once when a client exists and is not in the DISCONNECTED state, without
        // waiting for a callback.
        if (billingClient.let { it != null && it.connectionState != BillingClient.ConnectionState.DISCONNECTED }) {
            return@coroutineScope true
        }

        val resultFlow = async {
            // Suspends until one of the billing callbacks fires; the isActive checks stop a second
            // callback from resuming an already completed continuation.
            suspendCancellableCoroutine<Boolean> {
                connectionListener = object : BillingConnectionListener {
                    override fun onSetupFinished(responseCode: Int?, debugMessage: String?) {
                        if (it.isActive) {
                            // Any setup response other than OK ends the wait with false.
                            it.resume(false)
                        }
                    }

                    override fun onConnectionChanged(isConnected: Boolean) {
                        if (it.isActive) {
                            it.resume(isConnected)
                        }
                    }
                }
            }
        }
        // Starts the connection whose setup callbacks resume the listener installed above.
        endConnection()
        return@coroutineScope try {
            resultFlow.await()
        } finally {
            // Cleared on success, failure or cancellation, so later callbacks no longer reach a
            // finished waiter.
            connectionListener = null
        }
    }

    override suspend fun consumePurchase(purchaseToken: String?) {
        refreshPurchases()
        // A null token throws IllegalArgumentException, but only after the connection attempt
        // above.
        requireNotNull(purchaseToken) { "Purchase token must be set" }
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        val result = requireBillingClient().consumePurchase(params)
        // Any response code other than OK is turned into ConsumePurchaseException carrying the
        // code and debug message.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw ConsumePurchaseException(
                "Consuming purchase error. " +
                        "Response code: ${result.billingResult.responseCode}, " +
                        "message: ${result.billingResult.debugMessage}"
            )
        }
    }

    override suspend fun restorePurchases(): List<PurchaseBilling.Subscription> {
        return loadBillingPurchases(
            type = BillingClient.SkuType.SUBS,
            fetchProducts = { querySubscriptions(it) },
            createPurchase = { purchase, subscriptions -> PurchaseBilling.Subscription(purchase, subscriptions) }
        )
    }

    override suspend fun queryActivePurchases(): List<PurchaseBilling.InAppProduct> {
        return loadBillingPurchases(
            type = BillingClient.SkuType.INAPP,
            fetchProducts = { queryProductDetails(it) },
            createPurchase = { purchase, inAppProducts -> PurchaseBilling.InAppProduct(purchase, inAppProducts) }
        )
    }

    override suspend fun queryProductDetails(productIds: Set<String>): List<Billing.InAppProduct> {
        val productDetails = loadProducts(productIds, BillingClient.SkuType.INAPP)
        return inAppProductMapper.convert(productDetails)
    }

    /**
     * Reports whether every requested id was found as either an in-app product or a subscription,
     * and every subscription has a valid billing period. For ids {a, b, c}, one in-app and two
     * subscription results give 1 + 2 = 3 and a true result, provided neither subscription has an
     * INVALID period.
     */
    override suspend fun querySkuDetails(productIds: Set<String>): Boolean = coroutineScope {
        refreshPurchases()
        // Both product types are loaded concurrently and awaited together.
        val productDetailsDeferred = async { queryProductDetails(productIds) }
        val subscriptionsDeferred = async { querySubscriptions(productIds) }
        val productDetails = productDetailsDeferred.await()
        val subscriptions = subscriptionsDeferred.await()

        val skuListLoaded = (productDetails.size + subscriptions.size) == productIds.size
        return@coroutineScope skuListLoaded && subscriptions.all {
            it.billingPeriod != BillingPeriod.INVALID
        }
    }

    override suspend fun acknowledgePurchase(type: String): List<PurchaseData> {
        refreshPurchases()
        // The type decides whether the mapper treats the purchases as subscriptions.
        val isSubscription = type == BillingClient.SkuType.SUBS

        // Returns the purchases currently owned for the given type, mapped to PurchaseData.
        return requireBillingClient().queryPurchasesAsync(type)
            .purchasesList
            .map { purchaseDataMapper.map(PurchaseDataMapper.Params(it, isSubscription)) }
    }

    override suspend fun queryInAppProducts(productIds: Set<String>): String? {
        suspend fun loadCurrencyCode(skuType: String): String? =
            loadProducts(productIds, skuType).firstOrNull()?.priceCurrencyCode

        // An empty id set returns null before any connection is made.
        if (productIds.isEmpty()) return null
        refreshPurchases()

        // Takes the currency code of the first subscription result and falls back to in-app
        // products only when no subscription details come back.
        return loadCurrencyCode(BillingClient.SkuType.SUBS)
            ?: loadCurrencyCode(BillingClient.SkuType.INAPP)
    }

    override suspend fun launchBillingFlow(
        activity: Activity,
        oldPurchase: Purchase,
        newSubDetails: SkuDetails,
        replaceSkuProrationMode: Int
    ) {
        refreshPurchases()

        // The old purchase token and proration mode tell Play which subscription the new one
        // replaces.
        val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(oldPurchase.token)
            .setSubscriptionReplacementMode(replaceSkuProrationMode)
            .build()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSubscriptionUpdateParams(subscriptionUpdateParams)
            .setSkuDetails(newSubDetails)
            .build()

        // The launch result is not returned; the outcome of the purchase arrives later through
        // onPurchasesUpdated.
        requireBillingClient().launchBillingFlow(activity, billingFlowParams)
    }

    override suspend fun launchSubscriptionFlow(activity: Activity, subscriptionDetails: SkuDetails) {
        refreshPurchases()

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(subscriptionDetails)
            .build()

        requireBillingClient().launchBillingFlow(activity, billingFlowParams)
    }

    override fun setPurchaseListener(listener: OnPurchaseListener?) {
        purchaseListener = listener
    }

    override fun setConnectionListener(listener: BillingConnectionListener?) {
        connectionListener = listener
    }

    override suspend fun <T> runWhenConnected(block: suspend () -> T): T? {
        return mutex.withLock {
            // Records whether the client was already ready, so only a connection opened here is
            // closed afterwards.
            val wasConnected = billingClient?.isReady == true

            try {
                // The block runs only when the connection attempt succeeded; otherwise the result
                // is null.
                if (refreshPurchases()) {
                    block.invoke()
                } else {
                    null
                }
            } catch (e: Exception) {
                // Exceptions from connecting or from the block are logged and turned into a null
                // result instead of being rethrown.
                GlobalExceptionLogger.log(e)
                null
            } finally {
                // A connection opened only for this block is closed again
                if (wasConnected.not()) {
                    startConnection()
                }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Reports a lost connection, which also ends a pending refreshPurchases wait with false.
        connectionListener?.onConnectionChanged(false)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        when (val responseCode = result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                connectionListener?.onConnectionChanged(true)
            }
            else -> {
                connectionListener?.onSetupFinished(responseCode, result.debugMessage)
            }
        }
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: List<com.android.billingclient.api.Purchase>?
    ) {
        val purchase = when (result.responseCode) {
            // Only an OK result forwards a purchase, and only the first in the list; any other
            // code passes null with the response code.
            BillingClient.BillingResponseCode.OK -> purchases?.first()
            else -> null
        }
        purchaseListener?.onPurchaseUpdated(result.responseCode, purchase)
    }

    fun requireBillingClient(): BillingClient {
        // Throws IllegalStateException while no client exists, for example after startConnection
        // has dropped it.
        return checkNotNull(billingClient) {
            "BillingClient isn't initialized yet. Call BillingManager.connect() before"
        }
    }

    override suspend fun querySubscriptions(productIds: Set<String>): List<Billing.Subscription> =
        subscriptionMapper.convert(loadProducts(productIds, BillingClient.SkuType.SUBS))

    suspend fun loadProducts(productIds: Set<String>, skuType: String?): List<SkuDetails> {
        refreshPurchases()
        // An empty id set returns an empty list without querying, but only after the connection
        // attempt.
        if (productIds.isEmpty()) return listOf()
        requireNotNull(skuType) { "SKU type must be set" }

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productIds.toList())
            .setType(skuType)
            .build()

        val result = requireBillingClient().querySkuDetails(params)

        val resultCode = result.billingResult.responseCode

        if (resultCode == BillingClient.BillingResponseCode.OK && result.skuDetailsList != null) {
            // Keeps the order in which the product ids were requested
            return result.skuDetailsList
                ?.associateBy { productIds.indexOf(it.sku) }
                ?.toSortedMap()
                ?.values
                ?.toList()
                ?: listOf()
        } else {
            // A non-OK code or a missing details list is reported as LoadProductsException listing
            // the code, type, ids and debug message.
            val debugMessage = result.billingResult.debugMessage
            throw LoadProductsException(
                """
                Loading billing products finished with the result code: $resultCode.
                SkuType: $skuType
                Products ids: $productIds
                Debug message: $debugMessage
                """.trimIndent()
            )
        }
    }

    suspend fun <T : PurchaseBilling, B : Billing> loadBillingPurchases(
        type: String,
        fetchProducts: suspend (Set<String>) -> List<B>,
        createPurchase: (PurchaseData, List<B>) -> T
    ): List<T> {
        // Gets the owned purchases of the type, then loads details for the union of all their skus
        // in one request.
        val purchaseList = acknowledgePurchase(type)
        val productIds = purchaseList.flatMap { it.skus }.toSet()
        val products = fetchProducts.invoke(productIds)

        // Each purchase is paired only with the products whose id matches one of its skus; a sku
        // with no loaded product is dropped. For a purchase with skus [a, b] where only a was
        // loaded, the list holds just a.
        return purchaseList.map { purchase ->
            val productList: List<B> = purchase.skus.mapNotNull { productId ->
                products.find { product -> product.productId == productId }
            }
            createPurchase.invoke(purchase, productList)
        }
    }
}
