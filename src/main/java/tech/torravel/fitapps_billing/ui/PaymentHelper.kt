/*
 * Turns billing and subscription-manager calls into suspend operations for loading products,
 * buying or replacing a product, and restoring, validating or resolving existing purchases. Both
 * kinds of purchase go through purchaseAction, which holds the mutex, installs a fresh
 * CompletableDeferred as billingManager.purchaseLauncher, runs the launch, then waits for the
 * billing callback to complete it with a response code and purchase. The mutex lets only one
 * launcher be installed at a time. Restore, validate and resolve each load the current purchases
 * from the billing manager and hand them to smClient.
 */
package tech.torravel.fitapps_billing.ui

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import tech.torravel.fitapps_billing.billing_manager.BillingManagerImpl
import tech.torravel.fitapps_billing.domain.mapper.toInAppProductPurchase
import tech.torravel.fitapps_billing.domain.mapper.toSubscriptionPurchase
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.domain.model.restore.ResolveConflictStrategy
import tech.torravel.fitapps_billing.domain.model.restore.RestoreError
import tech.torravel.fitapps_billing.domain.model.restore.RestorePurchaseResult
import tech.torravel.fitapps_billing.domain.model.restore.RestoreResult
import tech.torravel.fitapps_billing.subs_manager.SubscriptionManagerClient

class PaymentHelper(
    val billingManager: BillingManagerImpl,
    val smClient: SubscriptionManagerClient,
) {
    val mutex = Mutex()

    // Retries the whole load on failure until the attempt limit is reached
    suspend fun loadProducts(ids: Set<String>, attempt: Int): Products =
        try {
            // Both loads run concurrently, and if either fails the other is cancelled and its
            // exception reaches the catch below.
            coroutineScope {
                val inApp = async { billingManager.loadInAppProducts(ids) }
                val subs = async { billingManager.loadSubscriptions(ids) }

                Products(
                    inAppProducts = inApp.await(),
                    subscriptions = subs.await()
                )
            }
        } catch (e: Exception) {
            // Starting at 1, attempts 1 to 5 each run the load, and the fifth failure is rethrown,
            // giving five tries in all.
            if (attempt < PURCHASES_ATTEMPTS) {
                loadProducts(ids, attempt + 1)
            } else {
                throw e
            }
        }

    suspend fun purchase(product: Product) = purchaseAction(product) {
        billingManager.purchase(product)
    }


    suspend fun restorePurchases(): RestorePurchaseResult {
        val purchases = billingManager.loadPurchases()

        // With no purchases smClient is not called, and the empty list is still returned alongside
        // the failure.
        val result = if (purchases.isEmpty()) {
            RestoreResult.Failure(message = null, error = RestoreError.NO_PURCHASES)
        } else {
            smClient.restore(purchases)
        }

        return RestorePurchaseResult(
            result = result,
            purchases = purchases
        )
    }

    suspend fun validatePurchases(): PurchaseValidationResult {
        val purchases = billingManager.loadPurchases()
        return smClient.validatePurchasesAndSyncFeatures(purchases)
    }

    suspend fun replaceSubscription(
        oldSubscription: SubscriptionPurchase,
        newSubscription: Product.Subscription,
        prorationMode: Int
    ) = purchaseAction(newSubscription) {
        billingManager.replaceSubscription(
            purchase = oldSubscription,
            newSubscription = newSubscription,
            mode = prorationMode
        )
    }

    suspend fun resolveConflict(strategy: ResolveConflictStrategy) {
        val purchases = billingManager.loadPurchases()
        smClient.resolveConflict(purchases, strategy)
    }


    suspend fun purchaseAction(
        product: Product,
        action: suspend () -> Unit
    ) = mutex.withLock {
        try {
            // A new deferred per call is installed before the action runs, so a callback that
            // arrives while the launch is still in progress is captured.
            val deferred = CompletableDeferred<Pair<Int?, Purchase?>>()

            // The billing callback completes the deferred with the response code and purchase
            billingManager.purchaseLauncher = deferred

            action()

            // Suspends until the billing callback completes the deferred, and any exception from
            // the action or the wait becomes a Failure with no code.
            val purchaseInfo = deferred.await()

            purchaseInfo.toPurchaseResult(product)
        } catch (e: Exception) {
            PurchaseResult.Failure(code = null)
        } finally {
            // Cleared on every exit so that a later callback cannot reach a deferred that is
            // already finished.
            billingManager.purchaseLauncher = null
        }
    }

    private fun Pair<Int?, Purchase?>.toPurchaseResult(product: Product): PurchaseResult {
        val code = this.first
        val purchase = this.second

        if (purchase == null) {
            return PurchaseResult.Failure(code = code)
        }

        // Only the first product of the purchase is compared, and an empty products list throws
        // here, which purchaseAction turns into a Failure with no code.
        if (product.productId != purchase.products.first()) {
            return PurchaseResult.Failure(code = code)
        }

        val productPurchase = when (product) {
            is Product.Subscription -> purchase.toSubscriptionPurchase(product)
            is Product.InAppProduct -> purchase.toInAppProductPurchase(product)
        }

        return PurchaseResult.Success(purchase = productPurchase)
    }


    data class Products(
        val subscriptions: List<Product.Subscription>,
        val inAppProducts: List<Product.InAppProduct>,
    ) {
        fun findProduct(id: String): Product? {
            // Subscriptions are searched first, so an ID present in both lists resolves to the
            // subscription.
            return findSubscription(id) ?: inAppProducts.firstOrNull { it.productId == id }
        }

        fun findSubscription(id: String) = subscriptions.firstOrNull { it.productId == id }
    }

    companion object {
        private const val PURCHASES_ATTEMPTS = 5
    }
}
