/*
 * Wraps the Play Billing client behind suspend functions: every public operation first calls
 * connectAsync, which creates or reconnects the single BillingClient and suspends until the setup
 * callback resumes a continuation held in connectionListener. Product queries go through
 * loadProducts, purchase queries through queryPurchases, which loads the purchased products and
 * maps them into domain purchases, while purchase and replaceSubscription only launch the billing
 * UI. Results of that UI come back through onPurchasesUpdated into purchaseLauncher, which a
 * caller must set before launching. Two mutexes keep connects from overlapping and keep
 * whileConnected blocks from running at the same time.
 */
package tech.torravel.fitapps_billing.billing_manager

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_billing.billing_manager.listeners.BillingConnectionListener
import tech.torravel.fitapps_billing.billing_manager.models.exceptions.ConnectBillingException
import tech.torravel.fitapps_billing.data.exceptions.ConsumePurchaseException
import tech.torravel.fitapps_billing.data.exceptions.LoadProductsException
import tech.torravel.fitapps_billing.domain.mapper.InAppProductMapper
import tech.torravel.fitapps_billing.domain.mapper.SubscriptionMapper
import tech.torravel.fitapps_billing.domain.mapper.toInAppProductPurchase
import tech.torravel.fitapps_billing.domain.mapper.toSubscriptionPurchase
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.product.ProductValidationResult
import tech.torravel.fitapps_billing.domain.model.purchase.InAppProductPurchase
import tech.torravel.fitapps_billing.domain.model.purchase.Purchase
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.utils.activeActivitiesListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.android.billingclient.api.Purchase as BillingPurchase

/**
 * Acts as its own BillingClientStateListener and PurchasesUpdatedListener, so setup, disconnect
 * and purchase callbacks from the client all land back in this instance.
 */
class BillingManagerImpl(
    context: Context,
) : BillingManager, BillingClientStateListener, PurchasesUpdatedListener {
    /**
     * The application context is kept so the client never holds onto an activity passed in as
     * context.
     */
    private val context = context.applicationContext
    /**
     * Null until the first connect and again after disconnect, which makes the next connectAsync
     * build a fresh client.
     */
    private var billingClient: BillingClient? = null

    /**
     * Serializes whileConnected blocks; because Mutex isn't reentrant, a block must not call
     * whileConnected or whileConnectedOrThrow on this same instance.
     */
    private val whileConnectedMutex = Mutex()
    /**
     * Lets only one coroutine at a time check the state and start a connection, so two callers
     * never both call startConnection.
     */
    private val connectMutex = Mutex()

    // Set while connectAsync() waits for the billing setup result.
    internal var connectionListener: ConnectionListener? = null

    // Completed with the response code and purchase from onPurchasesUpdated().
    var purchaseLauncher: CompletableDeferred<Pair<Int?, BillingPurchase?>>? = null

    /**
     * Any failure, whether connecting or inside block, comes back as null instead of being thrown.
     */
    override suspend fun <T> whileConnected(block: suspend () -> T): T? {
        return try {
            whileConnectedOrThrow(block)
        } catch (@Suppress("TooGenericExceptionCaught") ignore: Throwable) {
            null
        }
    }

    override suspend fun <T> whileConnectedOrThrow(block: suspend () -> T) = whileConnectedMutex.withLock {
        // Read before connecting, so the finally step only closes a connection this call opened
        // and leaves an already open one for other users.
        val connectedBefore = billingClient?.isReady == true

        return@withLock try {
            connectAsync()
            block()
        } finally {
            if (!connectedBefore) {
                disconnect()
            }
        }
    }

    override suspend fun purchase(product: Product) {
        connectAsync()

        // The billing UI needs an activity; the weak reference to the current one is read, and the
        // call fails with IllegalStateException when it is missing or collected.
        val activity = activeActivitiesListener.currentActivityRef?.get() ?: error("no activity")

        val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(
                        product.productDetails
                            ?: error("ProductDetails can't be null")
                    )
                    .apply {
                        // Subscriptions also need an offer token; the first offer's token is used,
                        // so a product with several offers always buys the first one.
                        if (product is Product.Subscription) {
                            val offerToken = (product.productDetails ?: error("ProductDetails can't be null"))
                                .subscriptionOfferDetails
                                ?.firstOrNull()
                                ?.offerToken
                                ?: error("Offer token can't be null")
                            setOfferToken(offerToken)
                        }
                    }
                    .build()
            )

        val flowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // Only starts the flow; the outcome is delivered later to onPurchasesUpdated and then to
        // purchaseLauncher.
        getBillingClient().launchBillingFlow(activity, flowParams)
    }

    /**
     * An empty set returns null before connecting or querying anything.
     */
    override suspend fun getCurrencyCode(productIds: Set<String>): String? {
        if (productIds.isEmpty()) return null

        connectAsync()

        // Subscriptions are tried first: the currency of the first pricing phase of the first
        // offer of the first found subscription; one-time products are queried only when that
        // yields nothing.
        val oneSubscription = loadProducts(productIds, BillingClient.ProductType.SUBS).firstOrNull()
        val offerCurrencyCode: String? = oneSubscription?.let { subscription ->
            subscription.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.priceCurrencyCode
        }
        if (offerCurrencyCode != null) return offerCurrencyCode

        val oneInApp = loadProducts(productIds, BillingClient.ProductType.INAPP).firstOrNull()
        val oneProductCurrencyCode: String? = oneInApp?.oneTimePurchaseOfferDetails?.priceCurrencyCode
        if (oneProductCurrencyCode != null) return oneProductCurrencyCode

        return null
    }

    /**
     * Results keep the order of productIds because loadProducts sorts them; ids the store doesn't
     * know are left out.
     */
    override suspend fun loadInAppProducts(productIds: Set<String>): List<Product.InAppProduct> {
        val inAppProductDetails = loadProducts(productIds, BillingClient.ProductType.INAPP)
        return InAppProductMapper.map(inAppProductDetails)
    }

    override suspend fun loadSubscriptions(productIds: Set<String>): List<Product.Subscription> {
        val subscriptionDetails = loadProducts(productIds, BillingClient.ProductType.SUBS)
        return SubscriptionMapper.map(subscriptionDetails)
    }

    /**
     * Each purchase is mapped with the first of its loaded products, so a purchase none of whose
     * products could be loaded makes first() throw NoSuchElementException.
     */
    override suspend fun loadInAppProductPurchases(): List<InAppProductPurchase> {
        return queryPurchases(
            productType = BillingClient.ProductType.INAPP,
            loadItems = ::loadInAppProducts,
            toPurchase = { purchase: BillingPurchase, products: List<Product.InAppProduct> ->
                purchase.toInAppProductPurchase(products.first())
            },
        )
    }

    override suspend fun loadSubscriptionPurchases(): List<SubscriptionPurchase> {
        return queryPurchases(
            productType = BillingClient.ProductType.SUBS,
            loadItems = ::loadSubscriptions,
            toPurchase = { purchase: BillingPurchase, products: List<Product.Subscription> ->
                purchase.toSubscriptionPurchase(products.first())
            },
        )
    }

    /**
     * Runs the two queries one after the other, and subscription purchases come first in the
     * combined list.
     */
    override suspend fun loadPurchases(): List<Purchase> {
        val subscriptionPurchases = loadSubscriptionPurchases()
        val inAppProductPurchases = loadInAppProductPurchases()
        return subscriptionPurchases + inAppProductPurchases
    }

    /**
     * Connects once up front, then loads both kinds in parallel children of this scope, so a
     * failure in one cancels the other and is rethrown here.
     */
    override suspend fun validateProductIds(productIds: Set<String>): ProductValidationResult = coroutineScope {
        connectAsync()

        val inAppProducts: Deferred<List<Product.InAppProduct>> = async { loadInAppProducts(productIds) }
        val subscriptions: Deferred<List<Product.Subscription>> = async { loadSubscriptions(productIds) }

        val validInAppProducts = inAppProducts.await()

        val validSubscriptions = subscriptions.await()

        val validProductIdsCount = (validSubscriptions.size + validInAppProducts.size)
        // True when any loaded subscription has an INVALID billing period.
        val allProductIdsValid = validSubscriptions.any { it.billingPeriod == BillingPeriod.INVALID }

        // Valid only when every requested id was found as exactly one kind and no subscription has
        // an invalid period; for example three ids with two found gives 2 != 3, so false.
        val isValid = (validProductIdsCount == productIds.size) && !allProductIdsValid

        return@coroutineScope ProductValidationResult(
            validSubscriptions.map { it.productId }.toSet(),
            validInAppProducts.map { it.productId }.toSet(),
            isValid,
        )
    }

    /**
     * Replaces the old purchase, identified by its token, with newSubscription under the given
     * replacement mode, using the new subscription's first offer token.
     */
    override suspend fun replaceSubscription(
        purchase: Purchase, newSubscription: Product.Subscription, @BillingFlowParams.SubscriptionUpdateParams.ReplacementMode mode: Int,
    ) {
        connectAsync()

        val activity = activeActivitiesListener.currentActivityRef?.get() ?: error("no activity")

        val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams
            .newBuilder()
            .setOldPurchaseToken(purchase.token)
            .setSubscriptionReplacementMode(mode)
            .build()

        val billingParamsBuilder = BillingFlowParams.newBuilder()
            .setSubscriptionUpdateParams(subscriptionUpdateParams)

        val newSubProductDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                newSubscription.productDetails
                    ?: error("ProductDetails can't be null")
            )
                .apply {
                    val offerToken = (newSubscription.productDetails ?: error("ProductDetails can't be null"))
                        .subscriptionOfferDetails
                        ?.firstOrNull()
                        ?.offerToken
                        ?: error("Offer token can't be null")
                    setOfferToken(offerToken)
                }
                .build()
        )
        billingParamsBuilder.setProductDetailsParamsList(newSubProductDetailsParamsList)

        getBillingClient().launchBillingFlow(activity, billingParamsBuilder.build())
    }

    /**
     * Consumes a one-time purchase so it can be bought again; any response other than OK becomes
     * ConsumePurchaseException with the code and debug message.
     */
    override suspend fun consumePurchase(purchaseToken: String) {
        connectAsync()

        val consumeParams: ConsumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        val consumeResult: ConsumeResult = getBillingClient().consumePurchase(consumeParams)

        if (consumeResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw ConsumePurchaseException(
                "Consuming purchase error. " +
                    "Response code: ${consumeResult.billingResult.responseCode}, " +
                    "message: ${consumeResult.billingResult.debugMessage}",
            )
        }
    }

    /**
     * Queries details for all ids of one product type in a single request and throws
     * LoadProductsException on any response other than OK.
     */
    private suspend fun loadProducts(
        productIds: Set<String>,
        @BillingClient.ProductType productType: String,
    ): List<ProductDetails> {
        connectAsync()
        // Checked after connecting, so an empty set still opens a connection but sends no query.
        if (productIds.isEmpty()) return emptyList()

        val queryProductDetailsParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productIds.map { id ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(productType)
                        .build()
                },
            )
            .build()

        val queryProductDetailsResult = getBillingClient().queryProductDetails(queryProductDetailsParams)

        if (queryProductDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw LoadProductsException(
                queryProductDetailsResult.billingResult.responseCode,
                productType,
                queryProductDetailsResult.billingResult.debugMessage,
                productIds,
            )
        }

        // Each result is keyed by the position of its id in productIds and the map is sorted by
        // key; for ids [a, b] and results [b, a] the keys are 1 and 0, giving [a, b]. If two
        // results share a position, only the last is kept.
        return queryProductDetailsResult.productDetailsList.orEmpty()
            .associateBy { productIds.indexOf(it.productId) } // Sorting by indexes
            .toSortedMap()
            .values
            .toList()
    }

    /**
     * Generic over purchase and product types so in-app and subscription queries share one path:
     * query purchases of productType, load their products with loadItems, then build each result
     * with toPurchase.
     */
    private suspend fun <T : Purchase, B : Product> queryPurchases(
        @BillingClient.ProductType productType: String,
        loadItems: suspend (productIds: Set<String>) -> List<B>,
        toPurchase: (purchase: BillingPurchase, products: List<B>) -> T,
    ): List<T> {
        connectAsync()

        val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(productType)
        val queryPurchasesResult = getBillingClient().queryPurchasesAsync(queryPurchasesParams.build())

        val googlePlayPurchaseList = queryPurchasesResult.purchasesList

        // All product ids across all purchases are gathered into one set so the products are
        // loaded with a single loadItems call.
        val allPurchaseProductsIds = googlePlayPurchaseList.flatMap { it.products }.toSet()

        val loadedProductsList: List<B> = loadItems(allPurchaseProductsIds)

        // Each purchase keeps its own product order, and ids that weren't loaded are dropped, so
        // the list given to toPurchase may be empty.
        val purchases: List<T> = googlePlayPurchaseList.map { purchase ->
            val purchaseProducts: List<B> = purchase.products
                .mapNotNull { productId: String ->
                    loadedProductsList.firstOrNull { it.productId == productId }
                }
            toPurchase(purchase, purchaseProducts)
        }

        return purchases
    }

    /**
     * Returns at once when a client exists and isn't DISCONNECTED; otherwise suspends until setup
     * succeeds, and rethrows ConnectBillingException when setup reports an error or the service
     * disconnects while waiting.
     */
    private suspend fun connectAsync() {
        connectMutex.withLock {
            // Only a missing or disconnected client needs a new connection.
            val client = billingClient
            if (client == null || client.connectionState == BillingClient.ConnectionState.DISCONNECTED) {
                coroutineScope { // ensures that no child coroutine will outlive this block
                    // Started at once so the listener is set before startConnection, which answers
                    // synchronously when no billing service is on the device
                    val connectionFinished = launch(start = CoroutineStart.UNDISPATCHED) {
                        // suspendCancellableCoroutine returns when continuation.resume() or continuation.resumeWithException() is called
                        suspendCancellableCoroutine<Unit> { continuation ->
                            connectionListener = ConnectionListener(continuation)
                            continuation.invokeOnCancellation {
                                // Runs when waiting for the connection is cancelled
                                disconnect()
                                connectionListener = null
                            }
                        }
                    }

                    // Checked again inside the scope; an existing but disconnected client is
                    // reused and only a null one is replaced by a newly built client.
                    val currentClient = billingClient
                    if (currentClient == null ||
                        currentClient.connectionState == BillingClient.ConnectionState.DISCONNECTED
                    ) {
                        (
                            billingClient ?: BillingClient.newBuilder(context)
                                .enablePendingPurchases()
                                .setListener(this@BillingManagerImpl)
                                .build()
                                .also { billingClient = it }
                            ).startConnection(this@BillingManagerImpl)
                    }

                    // This line will suspend execution until connectionFinished is completed (resumed
                    // or cancelled) or until this coroutineScope is cancelled
                    try {
                        // If the continuation was resumed with an exception, the child fails, and
                        // coroutineScope rethrows that exception to the caller after the finally
                        // step runs.
                        connectionFinished.join()
                    } finally {
                        // Called when work is complete or this coroutineScope is cancelled
                        connectionListener = null
                    }
                }
            }
        }
    }

    /**
     * Ends the connection and drops the client so a later connectAsync builds a new one; it is
     * also called when a pending connect is cancelled.
     */
    internal fun disconnect() {
        billingClient?.endConnection()
        billingClient = null
    }

    /**
     * Every caller runs connectAsync first, so the error only shows when the client was dropped in
     * between, for example by a disconnect.
     */
    private fun getBillingClient(): BillingClient {
        return billingClient
            ?: error("BillingClient isn't initialized yet. Call BillingManager.connect() before")
    }

    /**
     * Resumes the continuation waiting in connectAsync; when no connect is waiting,
     * connectionListener is null and nothing happens.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                connectionListener?.onConnectionResult(true)
            }

            else -> {
                connectionListener?.continuation?.run {
                    // The isActive check and runCatching keep a second callback from failing by
                    // resuming a continuation that has already resumed.
                    if (isActive) {
                        runCatching {
                            resumeWithException(
                                ConnectBillingException(billingResult.responseCode, billingResult.debugMessage),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * While a connect is waiting, this fails it with ConnectBillingException carrying no code or
     * message; afterwards it does nothing.
     */
    override fun onBillingServiceDisconnected() {
        connectionListener?.onConnectionResult(false)
    }

    // Called by the billing client when purchases are updated.
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<BillingPurchase>?) {
        var purchase: BillingPurchase? = null
        // Only the first purchase of a successful update is passed on; for any other code the pair
        // carries that code and a null purchase.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) purchase = purchases?.first()
        // A CompletableDeferred completes only once, so later updates are ignored until a caller
        // sets a new purchaseLauncher.
        purchaseLauncher?.complete(billingResult.responseCode to purchase)
    }

    /**
     * Bridges the billing callbacks to the continuation that connectAsync suspends on; true
     * resumes it normally and false resumes it with ConnectBillingException.
     */
    internal class ConnectionListener(val continuation: CancellableContinuation<Unit>) : BillingConnectionListener {
        override fun onConnectionResult(success: Boolean) {
            // Checking isActive and wrapping in runCatching keeps a late or repeated result from
            // throwing when the continuation has already resumed or been cancelled.
            if (continuation.isActive) {
                runCatching {
                    if (success) {
                        continuation.resume(Unit) // continue execution of coroutine
                    } else {
                        continuation.resumeWithException(
                            ConnectBillingException(null, null),
                        ) // throws exception at the point of suspension
                    }
                }
            }
        }
    }
}
