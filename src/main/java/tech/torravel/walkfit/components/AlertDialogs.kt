/*
 * Shows an error bottom sheet titled either as a missing network or as a general error, with an
 * optional retry button that calls the caller's callback. showError and showNoNetworkError both go
 * through show. show builds a configuration lambda, optionally dismisses the topmost alert, then
 * displays the new dialog. An IllegalStateException thrown during the lookup or display is logged
 * instead of propagating.
 */
package tech.torravel.walkfit.components

import android.content.Context
import androidx.fragment.app.FragmentActivity
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.data.NoNetworkError
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import tech.torravel.fitapps_dialog.alert.Config
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.extensions.isConnectionError

object AlertDialogs {
    fun show(
        context: Context,
        isConnectionError: Boolean,
        allowNewDialog: Boolean,
        removePreviousDialogs: Boolean,
        hasRetryButton: Boolean,
        onRetryClick: (AlertBottomDialog) -> Unit,
    ) {
        // The lambda only sets the title and, when hasRetryButton is true, the positive button; it
        // is handed to AlertBottomDialog.show to apply.
        val config: AlertBottomDialog.Configuration.() -> Unit = {
            this.config.title = Config.TextField(context.getString(if (isConnectionError) R.string.component_no_network_error_title else R.string.general_error), null)
            if (hasRetryButton) {
                this.config.positiveButton = Config.Button(context.getString(R.string.no_connection_action_retry), true, onRetryClick)
            }
        }
        try {
            val activity = context.findActivity() as FragmentActivity
            if (removePreviousDialogs) {
                // Only the topmost alert is dismissed before the new one is shown
                (activity.supportFragmentManager.fragments.lastOrNull() as? AlertBottomDialog)?.dismiss()
            }
            // The flag passed is allowNewDialog only when previous dialogs are kept:
            // allowNewDialog true with removePreviousDialogs false passes true, while any call
            // with removePreviousDialogs true passes false.
            AlertBottomDialog.show(activity, allowNewDialog && !removePreviousDialogs, config)
        } catch (e: IllegalStateException) {
            GlobalExceptionLogger.log(e)
        }
    }

    fun showError(
        context: Context,
        error: AppError,
        onRetryClick: (AlertBottomDialog) -> Unit,
    ) {
        // Always adds a retry button and replaces the topmost alert; only the title varies with
        // whether the error counts as a connection error.
        show(
            context = context,
            isConnectionError = error.isConnectionError,
            allowNewDialog = true,
            removePreviousDialogs = true,
            hasRetryButton = true,
            onRetryClick = onRetryClick,
        )
    }

    fun showNoNetworkError(
        context: Context,
        onRetryClick: (AlertBottomDialog) -> Unit,
        removePreviousDialogs: Boolean = true,
        hasRetryButton: Boolean = true,
    ) {
        // A NoNetworkError with a message-less cause is built only so the title is chosen through
        // the same isConnectionError check that showError uses.
        val error = NoNetworkError(Throwable(null as String?))
        show(
            context = context,
            isConnectionError = error.isConnectionError,
            allowNewDialog = true,
            removePreviousDialogs = removePreviousDialogs,
            hasRetryButton = hasRetryButton,
            onRetryClick = onRetryClick,
        )
    }
}
