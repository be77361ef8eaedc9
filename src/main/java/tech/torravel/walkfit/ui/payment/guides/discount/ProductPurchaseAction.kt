/*
 * Reads an in-app product out of an optional holder and asks the screen state to purchase it.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.ui.payment.state.GuidesPaymentScreenState

// Buys the held in-app product, if there is one
class ProductPurchaseAction(
    val holder: ImmutableHolder<*>?,
    val state: GuidesPaymentScreenState,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // A null holder or a null held value makes the click a no-op, so purchase is never called
        // with null.
        if (holder != null) {
            val product = holder.value as Product.InAppProduct?
            if (product != null) {
                state.purchase(product)
            }
        }
    }
}
