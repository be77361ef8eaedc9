/*
 * Shows a DiscountASheet on the held sheet state when invoked.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState

// Opens the discount bottom sheet
class DiscountSheetAction(
    val modalBottomSheetState: MultiTypeModalBottomSheetState,
    val discountValue: Double,
) : () -> Unit {
    override fun invoke() {
        // The discount is truncated toward zero, so 33.9 shows as 33.
        modalBottomSheetState.show(
            DiscountASheet(discountValue.toInt()),
            null
        )
    }
}
