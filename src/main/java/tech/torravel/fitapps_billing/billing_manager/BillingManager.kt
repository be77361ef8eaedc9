package tech.torravel.fitapps_billing.billing_manager

import com.android.billingclient.api.BillingFlowParams
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.product.ProductValidationResult
import tech.torravel.fitapps_billing.domain.model.purchase.InAppProductPurchase
import tech.torravel.fitapps_billing.domain.model.purchase.Purchase
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase

/**
 * Play Billing behind suspend calls: products, owned purchases and purchase flows.
 */
interface BillingManager {

    suspend fun <T> whileConnected(block: suspend () -> T): T?

    suspend fun <T> whileConnectedOrThrow(block: suspend () -> T): T

    suspend fun purchase(product: Product)

    suspend fun getCurrencyCode(productIds: Set<String>): String?

    suspend fun loadInAppProducts(productIds: Set<String>): List<Product.InAppProduct>

    suspend fun loadSubscriptions(productIds: Set<String>): List<Product.Subscription>

    suspend fun loadInAppProductPurchases(): List<InAppProductPurchase>

    suspend fun loadSubscriptionPurchases(): List<SubscriptionPurchase>

    suspend fun loadPurchases(): List<Purchase>

    suspend fun validateProductIds(productIds: Set<String>): ProductValidationResult

    suspend fun replaceSubscription(
        purchase: Purchase,
        newSubscription: Product.Subscription,
        @BillingFlowParams.SubscriptionUpdateParams.ReplacementMode mode: Int,
    )

    suspend fun consumePurchase(purchaseToken: String)
}
