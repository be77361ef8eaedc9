/*
 * Renders PaymentBottomSheet with the argument 87 and a click handler that does nothing.
 */
package tech.torravel.walkfit.ui.payment.guides.a

import androidx.compose.runtime.Composable

@Composable
private fun DiscountBottomSheetButton() {
    PaymentBottomSheet(
        87,
        {}
    )
}
