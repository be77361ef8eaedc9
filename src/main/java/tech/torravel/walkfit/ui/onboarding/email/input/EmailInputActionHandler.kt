/*
 * Two no-argument click handlers for the email step: one forwards the typed email to the continue
 * callback only when emailState is valid, and the other records a skip and advances onboarding
 * with no email.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

private class EmailInputActionHandler(
        private val emailState: EmailInputState,
        private val onContinueClickSafe: MutableState<(String) -> Unit>,
    ) : () -> Unit {
        override fun invoke() {
            if (emailState.isValid) {
                val email = emailState.text
                // The lambda is read from the MutableState at click time, so the most recently
                // assigned callback is the one called.
                onContinueClickSafe.value(email)
            }
        }
    }

private class SkipClickHandler(
        private val viewModel: EmailInputViewModel,
        private val actions: OnBoardingActionDelegate,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.trackAction("skip")
            actions.navigateNext(null)
        }
    }
