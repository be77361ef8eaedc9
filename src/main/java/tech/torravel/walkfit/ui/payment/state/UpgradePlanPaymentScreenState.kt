/*
 * Declares the state contract for the upgrade plan payment screen: on top of the shared payment
 * state it offers subscription plans, a flag for whether a plan change is allowed, and a plan
 * change action.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState

@Stable
public interface UpgradePlanPaymentScreenState : WalkPaymentScreenState {
    public val plans: PersistentList<ImmutableHolder<Product.Subscription>>
    public val isPlanChangeAllowed: Boolean

    /**
     * Composable, so it can only be called during composition; it returns a nullable product
     * holder.
     */
    @Composable
    public fun rememberNavControllerHolder(): ImmutableHolder<Product>?

    public fun changePlan(
        selectedPlan: Product.Subscription,
        prevPlanPrice: Int,
    )
}
