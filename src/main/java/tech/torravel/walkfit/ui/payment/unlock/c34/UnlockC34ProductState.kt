/*
 * Defines the C34 product state as an extension of the C33 state and builds it during composition.
 * A C33 state is remembered from the config's period type and badge type together with the
 * subscriptions, then wrapped in a remembered UnlockC34ProductStateImpl. The preview state runs a
 * default config and three mock subscriptions through the same path.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.payment.unlock.c33.UnlockC33ProductState
import tech.torravel.walkfit.ui.payment.unlock.c33.rememberUnlockC33ProductState

internal interface UnlockC34ProductState : UnlockC33ProductState {
    companion object {
        /**
         * This must be composable because createUnlockC34ProductState calls remember, so it can
         * only run inside composition.
         */
        @Composable
        fun previewState(): UnlockC34ProductState = createUnlockC34ProductState(
            config = ScreenConfig.Payment.Unlock.C34.ProductConfig(),
            subscription = ImmutableHolder(Product.Subscription.mock()),
            subscriptions = persistentListOf(
                ImmutableHolder(Product.Subscription.mock()),
                ImmutableHolder(Product.Subscription.mock()),
                ImmutableHolder(Product.Subscription.mock()),
            ),
        )
    }
}

@Composable
internal fun UnlockC34ProductState.Companion.createUnlockC34ProductState(
    config: ScreenConfig.Payment.Unlock.C34.ProductConfig,
    subscription: ImmutableHolder<Product.Subscription>,
    subscriptions: PersistentList<ImmutableHolder<Product.Subscription>>,
): UnlockC34ProductState {
    val unlockC33ProductState = UnlockC33ProductState.rememberUnlockC33ProductState(
        config.periodType,
        config.badgeType,
        subscription,
        subscriptions,
    )
    // The wrapper is keyed only on the C33 state object. A new config that leaves that object
    // unchanged keeps the earlier wrapper, along with its earlier config and animation type.
    return remember(unlockC33ProductState) {
        UnlockC34ProductStateImpl(config, unlockC33ProductState)
    }
}
