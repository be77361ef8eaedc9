package tech.torravel.walkfit.ui.payment.state

/**
 * Continue advances to the next screen; the skip action passes null.
 */
class OnBoardingGuidesAction(
    private val state: OnBoardingGuidesPaymentScreenState
) : () -> Unit {
    override fun invoke() {
        state.navigator.navigateNext()
    }
}

class OnBoardingGuidesSkipAction(
    private val state: OnBoardingGuidesPaymentScreenState
) : () -> Unit {
    override fun invoke() {
        state.navigator.skip(null)
    }
}
