/*
 * Defines the freemium paywall's view state: subscription products, a loading flag and a
 * purchase-in-progress flag, plus actions to reload, buy and restore, on top of the shared walk
 * payment state.
 */
package tech.torravel.walkfit.ui.payment.state

import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState

interface FreemiumPaymentScreenState: WalkPaymentScreenState {
    val products: PersistentList<ImmutableHolder<Product.Subscription>>
    val isLoading: Boolean

    fun reload()
    fun selectSubscription(subscription: Product.Subscription)
    fun restorePurchases()

    override val isPurchaseInProgress: Boolean
}
