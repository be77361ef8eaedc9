/*
 * Submit action that forwards the entered email and the subscription checkbox value to onSubmit as
 * SendEmailArgs, only when the email state reports itself valid.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.components_compose.EmailInputState

internal class ObEmailInputSubmitAction(
    private val emailState: EmailInputState,
    private val onSubmit: (SendEmailArgs) -> Unit,
    private val subscribedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Invalid input is ignored silently and no callback fires.
        if (emailState.isValid) {
            onSubmit(
                SendEmailArgs(
                    email = emailState.text,
                    subscribed = subscribedState.value,
                )
            )
        }
    }

}
