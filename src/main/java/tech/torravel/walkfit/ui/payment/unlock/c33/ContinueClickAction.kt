/*
 * Behaves as a no-argument function, so the continue button can fire it without parameters; the
 * current selection is read from the Compose state when it is invoked, not when it is built.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder

// Passes the selected product on, or returns null when nothing is selected
class ContinueClickAction(
    val variant: Int,
    val selectedProductState: MutableState<ImmutableHolder<Product.Subscription>?>,
    val onContinueClick: Function1<Product.Subscription, Unit>
) : Function0<Unit?>{
    override fun invoke(): Unit? {
        val holder = selectedProductState.value
        // The Unit or null result shows whether the handler actually ran.
        return if (holder != null) {
            onContinueClick.invoke(holder.value)
            Unit
        } else {
            null
        }
    }
}
