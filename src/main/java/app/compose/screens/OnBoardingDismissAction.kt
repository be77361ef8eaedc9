/*
 * Logs the analytics events for an onboarding dismissal chosen by mode, then clears the delegate's
 * flow-finished listener; every branch ends with that same clearing call.
 */
package app.compose.screens

import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

class OnBoardingDismissAction(
    val delegate: OnBoardingActionDelegate,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            MODE_NEXT -> {
                delegate.trackContinueClick()
                delegate.setOnFlowFinishedListener(null)
            }

            MODE_SKIP -> {
                // Skip logs a custom click event tagged with action "skip" in place of the
                // continue click.
                delegate.trackCustomEvent("%s__button__click", Pair("action", "skip"))
                delegate.setOnFlowFinishedListener(null)
            }

            MODE_POLICY_CONSENT -> {
                // The checkbox event is logged before the continue click, so both reach the
                // tracker in this order.
                delegate.trackCustomEvent("policy_consent__checkbox_policy_consent__click")
                delegate.trackContinueClick()
                delegate.setOnFlowFinishedListener(null)
            }

            else -> {
                delegate.trackContinueClick()
                delegate.setOnFlowFinishedListener(null)
            }
        }
    }

    private companion object {
        private const val MODE_NEXT = 0
        private const val MODE_SKIP = 8
        private const val MODE_POLICY_CONSENT = 14
    }
}
