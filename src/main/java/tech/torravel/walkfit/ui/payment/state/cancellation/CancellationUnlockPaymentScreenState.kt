/*
 * Extends the shared payment screen contract with what the cancellation unlock screen shows: a
 * formatted target weight string, the subscription list wrapped in ImmutableHolder, a trial flag,
 * and a way to pick one subscription.
 */
package tech.torravel.walkfit.ui.payment.state.cancellation

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState

@Stable
interface CancellationUnlockPaymentScreenState : WalkPaymentScreenState {
    val formattedTargetWeight: String
    val subscriptionOptions: PersistentList<ImmutableHolder<Product.Subscription>>
    val isTrialAvailable: Boolean

    fun selectSubscription(subscription: Product.Subscription)
}
