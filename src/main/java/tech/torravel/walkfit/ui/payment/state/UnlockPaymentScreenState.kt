/*
 * Declares the state contract for the unlock payment screen: on top of the shared payment state it
 * exposes processing and trial flags, a subscription list and optional formatted text, plus select
 * and dismiss actions.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState

@Stable
public interface UnlockPaymentScreenState : WalkPaymentScreenState {
    public val isProcessing: Boolean
    public val benefits: PersistentList<ImmutableHolder<Product.Subscription>>
    /**
     * Nullable, so an implementation may provide no formatted text at all.
     */
    public val formattedText: AnnotatedString?
    public val isTrialAvailable: Boolean
    public fun selectSubscription(subscription: Product.Subscription)
    public fun dismiss()
}
