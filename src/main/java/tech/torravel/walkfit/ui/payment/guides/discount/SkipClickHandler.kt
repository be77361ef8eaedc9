/*
 * Handles a skip click with a flag kept in Compose state. It either arms a back-press listener
 * that shows the discount sheet, or clears that listener.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.ui.payment.state.GuidesPaymentScreenState
import tech.torravel.walkfit.utils.ProductUtils

// On the first skip attempt shows the discount sheet, afterwards skips without it
class SkipClickHandler(
    val isUserTriedToSkip: MutableState<Boolean>,
    val modalBottomSheetState: MultiTypeModalBottomSheetState
) : (GuidesPaymentScreenState) -> Unit {
    override fun invoke(state: GuidesPaymentScreenState) {
        // Once the flag is set, each later click clears the back-press listener instead of arming
        // the sheet again.
        if (isUserTriedToSkip.value) {
            state.setOnBackPressListener(null)
        } else {
            // Products 1 and 2 are read as monthly and annual. If either is absent, the method
            // returns before setting the flag, so the next click tries again.
            val monthlyProduct: ImmutableHolder<*> = state.products.getOrNull(1) ?: return
            val annualProduct: ImmutableHolder<*> = state.products.getOrNull(2) ?: return
            @Suppress("UNCHECKED_CAST")
            val discount = ProductUtils.calculateInAppDiscount(monthlyProduct as ImmutableHolder<Product.InAppProduct>, annualProduct as ImmutableHolder<Product.InAppProduct>)
            // The flag is set only after the discount has been computed from both products.
            isUserTriedToSkip.value = true
            state.setOnBackPressListener(
                DiscountSheetAction(
                    modalBottomSheetState = modalBottomSheetState,
                    discountValue = discount,
                )
            )
        }
    }
}
