/*
 * Wraps the choice between two product item composables in a callable object that stores their
 * arguments, so invoking it during composition draws one subscription item along with the first
 * subscription and an optional badge type.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.payment.unlock.c34.ProductBadge
import tech.torravel.fitapps_billing.domain.model.product.Product

// Restarts the C33 product item (variant 0) or the C34 product item (any other variant)
class ProductContentComposable(
    val badgeType: ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType?,
    val firstSubscription: ImmutableHolder<Product.Subscription>,
    val subscription: ImmutableHolder<Product.Subscription>,
    val modifier: Modifier,
    val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Only variant 0 takes this branch, and every other value, negatives included, goes to
        // ProductBadge with the same four arguments.
        if(variant == 0) {
            UnlockC33Badge(badgeType, firstSubscription, subscription, modifier);
        } else  {
            ProductBadge(badgeType, firstSubscription, subscription, modifier);
        }
    }
}
