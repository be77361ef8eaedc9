/*
 * Turns the payment screen state into a one-argument click handler that makes the tapped
 * subscription the selected one.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.walkfit.ui.payment.state.UnlockPaymentScreenState

class ProductSelectAction(
    val paymentState: UnlockPaymentScreenState,
    val variant: Int
) : Function1<Product.Subscription, Unit>{
    override fun invoke(product: Product.Subscription) {
        paymentState.selectSubscription(product);
    }
}
