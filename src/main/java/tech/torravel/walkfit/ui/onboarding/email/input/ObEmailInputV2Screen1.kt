/*
 * Starts collecting viewModel.actions in a caller-supplied scope, handing each emitted action to
 * an EmailInputActionCollector built with the focus manager and the onboarding action delegate.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate

internal class ObEmailInputV2Screen1(
    private val viewModel: EmailInputViewModel,
    private val focusManager: FocusManager,
    private val actionDelegate: OnBoardingActionDelegate
) {
    operator fun invoke(scope: CoroutineScope) {
        // Collection lasts until the flow completes or the scope is cancelled, and each invoke
        // call launches another collector.
        scope.launch {
            viewModel.actions.collect(
                EmailInputActionCollector(
                    focusManager = focusManager,
                    actionDelegate = actionDelegate
                )
            )
        }
    }
}
