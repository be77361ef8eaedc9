/*
 * Callbacks for the onboarding guides payment screen; both classes do the same thing, clearing the
 * navigator's flow-finished listener by passing null.
 */
package tech.torravel.walkfit.ui.payment.state

internal class OnBoardingGuidesAction(
    private val state: OnBoardingGuidesPaymentScreenState
) : () -> Unit {
    override fun invoke() {
        state.navigator.setOnFlowFinishedListener(null)
    }
}

internal class OnBoardingGuidesSkipAction(
    private val state: OnBoardingGuidesPaymentScreenState
) : () -> Unit {
    override fun invoke() {
        state.navigator.setOnFlowFinishedListener(null)
    }
}
