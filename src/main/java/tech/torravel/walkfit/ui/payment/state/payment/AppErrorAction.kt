/*
 * Error-sheet callback that ignores the passed bottom sheet fragment and asks the billing view
 * model to validate purchases.
 */
package tech.torravel.walkfit.ui.payment.state.payment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class AppErrorAction(
    private val screenState: MutablePaymentScreenState
) : (BottomSheetDialogFragment) -> Unit {
    override fun invoke(fragment: BottomSheetDialogFragment) {
        screenState.billingViewModel.validatePurchases()
    }
}
