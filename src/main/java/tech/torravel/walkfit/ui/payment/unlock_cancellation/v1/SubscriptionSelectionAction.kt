/*
 * Wraps the selection of the state's first subscription option as a no-argument function, so it
 * can serve directly as a click handler; the state object is shared with the screen that created
 * it.
 */
package tech.torravel.walkfit.ui.payment.unlock_cancellation.v1

import tech.torravel.walkfit.ui.payment.state.cancellation.CancellationUnlockPaymentScreenState

class SubscriptionSelectionAction(
    val state: CancellationUnlockPaymentScreenState,
    val kind: Int
) : () -> Unit {
    // Every kind selects the first offered subscription, if there is one.
    override fun invoke() {
        when (kind) {
            // firstOrNull with safe calls turns the call into a no-op while the option list is
            // empty.
            0 ->
                state.subscriptionOptions
                    .firstOrNull()
                    ?.value
                    ?.let { state.selectSubscription(it) }

            else ->
                state.subscriptionOptions
                    .firstOrNull()
                    ?.value
                    ?.let { state.selectSubscription(it) }
        }
    }
}
