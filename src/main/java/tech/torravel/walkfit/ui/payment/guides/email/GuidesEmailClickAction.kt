/*
 * Adapts one of two click handlers to a plain () -> Unit, chosen by kind. payload and state.value
 * are cast on each invoke, so they must match the kind or a ClassCastException follows.
 */
package tech.torravel.walkfit.ui.payment.guides.email

import androidx.compose.runtime.State
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

// kind 0: close click with the sent-email state, otherwise: continue click with the continue handler state
internal class GuidesEmailClickAction(
    private val payload: Any,
    private val state: State<*>,
    private val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (payload as OnBoardingActionDelegate).run {
                    // The close event is tracked only while no email has been sent, that is while
                    // state holds null; the listener is cleared on every close.
                    if (state.value as String? == null) {
                        trackCustomEvent("%s__close__click")
                    }
                    setOnFlowFinishedListener(null)
                }
            }

            else -> {
                val emailInputState = payload as EmailInputState
                // Invalid input does nothing; valid input passes its current text to the handler,
                // which is read from state at click time.
                if (emailInputState.isValid) {
                    (state.value as (String) -> Unit)(emailInputState.text)
                }
            }
        }
    }

}
