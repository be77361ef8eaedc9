/*
 * Launches two independent collectors in the given scope: errors from viewModel.errorFlow go to
 * EmailErrorCollector, and each viewModel.actions emission shows a success toast through
 * ToastCollector.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.torravel.walkfit.components_compose.EmailInputState

internal class ObEmailInputV2Screen3(
    private val viewModel: EmailInputViewModel,
    private val context: Context,
    private val emailState: EmailInputState
){
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            viewModel.errorFlow.collect(
                EmailErrorCollector(
                    context = context,
                    viewModel = viewModel,
                    emailState = emailState
                )
            )
        }
        // A separate launch is needed because collect suspends, so a second collect in the first
        // coroutine would never start.
        scope.launch {
            viewModel.actions.collect(ToastCollector(context))
        }
    }
}
