/*
 * Declares what a guides payment screen exposes on top of the shared walk-payment state: a list of
 * in-app products, a purchase-in-progress query and a purchase action.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState

@Stable
interface GuidesPaymentScreenState : WalkPaymentScreenState {
    val products: PersistentList<ImmutableHolder<Product.InAppProduct>>

    fun getIsPurchaseInProgress(): Boolean

    fun purchase(product: Product.InAppProduct)
}
