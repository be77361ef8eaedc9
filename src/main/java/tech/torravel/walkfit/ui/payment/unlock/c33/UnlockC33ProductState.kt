/*
 * Defines the read-only display state of one subscription card: its price, price label, duration
 * text and string, badge type, and whether it sits second in the list. It exposes both the
 * displayed subscription and the first subscription of the list, because values such as the
 * annotation are worked out against that first one. The companion's rememberState builds an
 * instance from mock subscriptions through rememberUnlockC33ProductState, so it can only be called
 * from composition.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.models.testania.ScreenConfig

/**
 *  Display state of a subscription product.
 *  It contains the currently selected subscription and the first one of the list.
 */
@Stable
interface UnlockC33ProductState {

    val formattedPrice: AnnotatedString

    val durationStrId: Int

    val priceAnnotation: AnnotatedString

    val periodText: String

    val durationText: String

    val isSecondSubscription: Boolean

    val currentSubscription: ImmutableHolder<Product.Subscription>

    val badgeType: ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType

    val firstSubscription: ImmutableHolder<Product.Subscription>

    companion object {
        // The card subscription is a separate mock from the three list mocks, with DEFAULT period
        // and badge types.
        @Composable
        fun rememberState(): UnlockC33ProductState = rememberUnlockC33ProductState(
            periodType = ScreenConfig.Payment.Unlock.C33.ProductConfig.PeriodType.DEFAULT,
            badgeType = ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.DEFAULT,
            subscription = ImmutableHolder(Product.Subscription.mock()),
            subscriptions = persistentListOf(
                ImmutableHolder(Product.Subscription.mock()),
                ImmutableHolder(Product.Subscription.mock()),
                ImmutableHolder(Product.Subscription.mock()),
            ),
        )
    }
}
