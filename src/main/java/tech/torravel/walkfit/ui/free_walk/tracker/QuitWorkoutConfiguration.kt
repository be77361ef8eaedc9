/*
 * Fills an AlertBottomDialog configuration with the finish-free-walk title and message, a positive
 * finish button and a Cancel button. Each lambda is wrapped so its button calls the action and
 * ignores the dialog instance it receives.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import com.walkfit.weightloss.steptracker.pedometer.R

class QuitWorkoutConfiguration(
    private val onPositive: () -> Unit,
    private val onNegative: (() -> Unit)?
) : (AlertBottomDialog.Configuration) -> Unit {

    override fun invoke(configuration: AlertBottomDialog.Configuration) {
        configuration.title(R.string.dlg_finish_free_walk_title)
        configuration.message(R.string.dlg_finish_free_walk_message)
        configuration.positiveButton(
            R.string.dlg_finish_free_walk_positive,
            PositiveButtonAction(onPositive)
        )
        // onNegative may be null, in which case Cancel runs no action.
        configuration.negativeButton(
            R.string.action_cancel,
            NegativeButtonAction(onNegative)
        )
    }
}
