/*
 * Creates and remembers an UnlockC33ProductStateImpl for the caller's composition, reading the
 * Android Context from LocalContext.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.models.testania.ScreenConfig

@Composable
fun UnlockC33ProductState.Companion.rememberUnlockC33ProductState(
    periodType: ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType,
    badgeType: ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType,
    subscription: ImmutableHolder<Product.Subscription>,
    subscriptions: PersistentList<ImmutableHolder<Product.Subscription>>,
): UnlockC33ProductState {
    val context = LocalContext.current

    // All computation happens in the constructor, so remember keeps it from running on every
    // recomposition. The instance is rebuilt only when periodType, subscription or subscriptions
    // change.
    return remember(periodType, subscription, subscriptions) {
        UnlockC33ProductStateImpl(
            context = context,
            periodType = periodType,
            badgeType = badgeType,
            currentSubscription = subscription,
            subscriptions = subscriptions,
        )
    }
}
