/*
 * Reacts to errors emitted into this collector: only connection errors open the no-connection
 * dialog, whose retry resends the email in emailState with a null agree value, and other errors
 * are ignored.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import android.content.Context
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.components.AlertDialogs
import tech.torravel.walkfit.components_compose.EmailInputState
import tech.torravel.walkfit.core.extensions.isConnectionError

internal class EmailErrorCollector(
    private val context: Context,
    private val viewModel: EmailInputViewModel,
    private val emailState: EmailInputState
): FlowCollector<AppError> {
    override suspend fun emit(value: AppError) {
        // Throws a cancellation exception if the collecting job was cancelled, so no dialog opens
        // after the scope has ended.
        currentCoroutineContext().ensureActive()

        // On a connection error, offer to retry sending the current email
        if (value.isConnectionError()) {
            AlertDialogs.showNoConnection(context) {
                viewModel.sendEmail(emailState.text, null)
            }
        }
    }

}
