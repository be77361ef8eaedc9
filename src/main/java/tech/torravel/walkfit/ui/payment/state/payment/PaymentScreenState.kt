/*
 * Declares the contract a payment screen implements. Hot SharedFlows carry purchase results,
 * validation results used for navigation, and restore errors. Persistent lists hold wrapped
 * products and purchases, and actions cover buying, selecting, dismissing and restoring.
 */
package tech.torravel.walkfit.ui.payment.state.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.SharedFlow
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseResult
import tech.torravel.fitapps_billing.domain.model.purchase.PurchaseValidationResult
import tech.torravel.fitapps_billing.domain.model.purchase.SubscriptionPurchase
import tech.torravel.fitapps_billing.domain.model.restore.RestorePurchaseResult
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.ui.payment.state.WalkBillingViewModel

/**
 * Interface for managing the state and actions related to the payment screen.
 */
@Stable
interface PaymentScreenState {

    /**
     * As a SharedFlow rather than state, collectors see only results emitted while they are
     * subscribed, unless the implementation configures a replay.
     */
    val events: SharedFlow<PurchaseResult>

    val navigationEvents: SharedFlow<PurchaseValidationResult>

    /**
     * Holds Product.Subscription items wrapped in ImmutableHolder; the in-app products are in
     * subscriptions below.
     */
    val products: PersistentList<ImmutableHolder<Product.Subscription>>

    val subscriptions: PersistentList<ImmutableHolder<Product.InAppProduct>>

    val purchases: PersistentList<ImmutableHolder<SubscriptionPurchase>>

    val errors: SharedFlow<RestorePurchaseResult>

    val billingViewModel: WalkBillingViewModel

    fun buyProduct(product: Product)

    fun selectSubscription(subscription: Product.Subscription, position: Int)

    fun dismiss()

    fun restorePurchases()

    @Composable
    fun rememberNavController(): ImmutableHolder<Product>?
}
