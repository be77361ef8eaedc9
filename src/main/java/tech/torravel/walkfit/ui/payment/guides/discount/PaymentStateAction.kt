/*
 * Performs one of two calls on the held payment screen state, picked by caseIndex, as a
 * no-argument click handler.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import tech.torravel.walkfit.ui.payment.state.GuidesPaymentScreenState

// Click actions on the payment screen state, selected by caseIndex
class PaymentStateAction(
    val state: GuidesPaymentScreenState,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Index 0 and any index above 2 clear the back-press listener; 1 and 2 both add analytics
        // params.
        when (caseIndex) {
            0 -> {
                state.setOnBackPressListener(null)
            }
            1 -> {
                state.addAnalyticsParams()
            }
            2 -> {
                state.addAnalyticsParams()
            }
            else -> {
                state.setOnBackPressListener(null)
            }
        }
    }
}
