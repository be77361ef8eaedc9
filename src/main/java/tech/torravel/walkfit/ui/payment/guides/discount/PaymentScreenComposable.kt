/*
 * Captures the arguments of paymentScreenContent and forwards them when the instance is invoked in
 * composition.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

// Recomposition callback for paymentScreenContent
class PaymentScreenComposable(
    val isLoading: Boolean,
    val isDiscounted: Boolean,
    val oldPriceProduct: ImmutableHolder<Product.InAppProduct?>?,
    val product: ImmutableHolder<Product.InAppProduct?>?,
    val onSkipClick: () -> Unit,
    val onBuyNowClick: () -> Unit,
    val onPlusIconClick: () -> Unit,
    val isTrialAvailable: Boolean,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Either product holder may be null, and so may the product it holds; both are passed as
        // is, oldPriceProduct before product, in declaration order.
        paymentScreenContent(
            isLoading,
            isDiscounted,
            oldPriceProduct,
            product,
            onSkipClick,
            onBuyNowClick,
            onPlusIconClick,
            isTrialAvailable,
            modifier,
        )
    }
}
