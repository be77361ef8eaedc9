/*
 * Holds the arguments for a subscription list and, when invoked during composition, draws either
 * the C34 product list or the C33 subscription options with identical arguments, so both share the
 * selection, configs and click callback.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockProductList

// Restarts the C33 product list (variant 0) or the C34 product list (any other variant)
class UnlockSubscriptionsComposable(
    val selectedProduct: ImmutableHolder<Product.Subscription>?,
    val subscriptions: PersistentList<Product.Subscription>,
    val productConfigs: PersistentList<ScreenConfig.Payment.Unlock.C33.ProductConfig>,
    val onProductClick: Function1<Product.Subscription, Unit>,
    val modifier: Modifier,
    val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Only variant 0 picks SubscriptionOptions; every other value, negatives included, falls
        // through to UnlockProductList.
        if(variant != 0) {
            // A null selectedProduct is passed on as it is.
            UnlockProductList(selectedProduct, subscriptions, productConfigs, onProductClick, modifier);
        } else  {
            SubscriptionOptions(selectedProduct, subscriptions, productConfigs, onProductClick, modifier);
        }
    }
}
