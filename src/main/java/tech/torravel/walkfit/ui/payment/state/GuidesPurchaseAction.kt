package tech.torravel.walkfit.ui.payment.state

import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState

internal class GuidesPurchaseAction(
    private val guidesState: BaseGuidesPaymentScreenState,
    private val walkScreenState: MutableWalkPaymentScreenState
) : () -> Unit {
    /**
     * Marks the guides payment screen as passed before the event; the event value is the literal
     * string "null".
     */
    override fun invoke() {
        guidesState.viewModel.setUserPastGuidesPaymentScreen(true)
        walkScreenState.analyticsTracker.sendPairs("guides_purchased" to "null")
    }
}
