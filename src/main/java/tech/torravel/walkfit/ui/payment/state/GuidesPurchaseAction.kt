package tech.torravel.walkfit.ui.payment.state

import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState

class GuidesPurchaseAction(
    private val guidesState: BaseGuidesPaymentScreenState,
    private val walkScreenState: MutableWalkPaymentScreenState
) : () -> Unit {
    /**
     * Sets processing before the event; the event value is the literal string "null".
     */
    override fun invoke() {
        guidesState.viewModel.setProcessing(true)
        walkScreenState.analyticsTracker.sendPairs("guides_purchased" to "null")
    }
}
