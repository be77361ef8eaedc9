package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
    val changed: Int,
    val variant: Int
) : Function2<Composer, Int, Unit>{
    /**
     * The incoming flags are not used; the call is rebuilt from the changed value captured when
     * this item was first composed.
     */
    override fun invoke(composer: Composer, flags: Int) {
        if(variant == 0) {
            // Setting bit 0 with "or 1" forces the restarted item to recompose instead of
            // skipping.
            UnlockC33Badge(badgeType, firstSubscription, subscription, modifier, composer, updateChangedFlags(changed or 1));
        } else  {
            ProductBadge(badgeType, firstSubscription, subscription, modifier, composer, updateChangedFlags(changed or 1));
        }
    }
}
